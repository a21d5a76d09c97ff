/*
 * Drives the full city-change path for a placed block weather widget. The test signs in against
 * the server Host starts, places the widget, and opens its design screen on the weather tab. It
 * then follows the city field into WeatherCityActivity, searches, picks the first result, hands
 * that result back to the design screen and saves. The view Host.placeWidget returns is then
 * polled until its city text is the searched city. The phone setup runs once for the class, and
 * the server is stopped after each test.
 */
package com.jalnezo.widget.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.widget.weather.BlockWeatherWidget;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Against the server stand-in: a city searched for on the weather design page is the city the placed widget shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class WeatherCityActivityTest {

    /** The phone's part: the framework's clock at the machine's time; Retrofit's callbacks on the main thread. */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so a started server never outlives its test.
        Host.stopServer();
    }

    @Test
    public void aCitySearchedOnTheDesignPageIsShownByTheWidget() throws Exception {
        Host.startServer(0, null);
        Context context = RuntimeEnvironment.getApplication();
        Host.signInByWeChat("wx-code");
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(BlockWeatherWidget.class, serialId, new JsonStore());

        // The design screen finds the widget by its serial id and opens on the weather tab, chosen
        // by its displayed title.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent()
                .putExtra("_widget_serial_id", serialId).putExtra("check_tab_name", context.getString(R.string.design_weather))).setup().get();
        Host.waitUntil(() -> design.findViewById(R.id.text_content) != null);
        design.findViewById(R.id.text_content).performClick();
        // Clicking the city field starts the picker for a result. The recorded intent is used
        // twice: to build the picker, and later to deliver its result back to the design screen.
        Intent pick = shadowOf(design).getNextStartedActivityForResult().intent;
        WeatherCityActivity cities = Robolectric.buildActivity(WeatherCityActivity.class, pick).setup().get();
        // Fires the toolbar's search item as a tap would, which opens the dialog read on the next
        // line.
        cities.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.search_btn, 0);
        Dialog search = ShadowDialog.getLatestDialog();
        search.<EditText>findViewById(R.id.txt_et).setText("北京");
        // The dialog's second button submits the query, and the results arrive asynchronously from
        // the server.
        search.findViewById(R.id.secondly_btn).performClick();
        RecyclerView list = cities.findViewById(R.id.city_list_view);
        // Each poll forces a 1000 by 2000 pixel measure and layout so the RecyclerView creates
        // rows for data that arrived since the last poll. The click-listener check waits until the
        // first row is bound and tappable.
        Host.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners();
        });
        list.getChildAt(0).performClick();
        // Picking a row must have set RESULT_OK on the picker before its result is forwarded.
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Robolectric does not route results between activities on its own, so the picker's result
        // intent is handed to the design screen by hand, with the original request intent.
        shadowOf(design).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // Saving from the design menu is what applies the new city to the placed widget. The
        // widget redraws later, hence the wait below.
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        Host.waitUntil(() -> {
            TextView city = widget.findViewById(R.id.weather_city_tv);
            return city != null && "北京".contentEquals(city.getText());
        });
    }
}

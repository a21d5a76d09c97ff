package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * A weather widget placed without a city is located by IP on its first update, and shows that
 * city once the fetch succeeded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class BlockWeatherWidgetTest {

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void anIpLocatedWidgetShowsItsCityAfterTheFetch() throws Exception {
        Host.startServer(0, null);
        Host.signInByWeChat("wx-code");
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(BlockWeatherWidget.class, serialId, new JsonStore());
        // The fetch runs on the widget's first update; the city it found is kept in the widget's style.
        Host.waitUntil(() -> AppWidgetCenter.get().getWidgetStyle(serialId).getTyped(null, String.class, "dw_city_name") != null);
        TextView[] city = new TextView[1];
        Host.waitUntil(() -> (city[0] = widget.findViewById(R.id.weather_city_tv)) != null && "芜湖".contentEquals(city[0].getText()));
        assertEquals("芜湖", city[0].getText().toString());
    }
}

/*
 * Opens WidgetDesignActivity on a stored favorite and follows each picker it offers through to the
 * widget's style. setUp presets consent and installs two apps labelled 笔记 and 相机, so the app lists
 * have known rows. favorite stores a style under a new serial id, and openDesign opens the design
 * screen on it. page and child reach the design pages and the dialog fragments they add. The lists
 * fill off the main thread, so tapRow keeps laying a list out until the wanted text shows, and
 * only then taps it.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.text.BlockTextWidget;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.DefaultDesignFragment;
import unnamed.JsonStore;
import unnamed.WidgetDesignFragment;

/**
 * The pickers a design screen opens: the app list and the shortcut list of the tap-action sheet,
 * the multi-app list and the app sort screen; what they pick lands in the widget's style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This is the consent value that the privacy dialog stores, as CommDialogsTest checks.
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        Host.installApp("com.example.notes", "笔记");
        Host.installApp("com.example.camera", "相机");
    }

    /** BlockTextWidget (id 30): its text's tap action picked from the app list launches that app. */
    @Test
    public void appPickedForTheTextTapIsLaunchedByThePlacedWidget() throws Exception {
        String serialId = favorite(30, new JsonStore());
        WidgetDesignActivity design = openDesign(serialId);
        // Tab 3 is selected in code, and page index 3 below is that same page.
        DefaultDesignFragment.selectTab(designFragment(design), 3);
        idle();
        WidgetDesignFragment touchPage = page(design, 3);
        // widgets[1] on that page is the text's tap-action feature.
        AbsCommLaunchFeature textTap = (AbsCommLaunchFeature) touchPage.widgets[1];
        textTap.getVb().selectAction.performClick();
        DialogFragment launchType = child(touchPage, "CommLaunchTypeDialogFragment");
        launchType.requireView().findViewById(R.id.app_list).performClick();
        DialogFragment appList = child(launchType, "AppListDialogFragment");
        // The row is found by its package name; the label checked next is 笔记, the one installed
        // for that package.
        tapRow(appList.requireView().findViewById(R.id.app_list_view), "com.example.notes");
        idle();
        assertEquals("笔记", textTap.getVb().apkLabel.getText().toString());
        // The menu action stores the style, and the widget placed next reads it back through
        // getWidgetStyle.
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        View widget = Host.placeWidget(BlockTextWidget.class, serialId, AppWidgetCenter.get().getWidgetStyle(serialId));
        widget.findViewById(R.id.title_tv).performClick();
        Host.startNextActivity();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.notes", launched.getComponent().getPackageName());
    }

    @Test
    public void shortcutPickedFromTheListBecomesTheTapAction() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] picked = new Bundle[1];
        CommLaunchTypeDialogFragment launchType = new CommLaunchTypeDialogFragment();
        // The listener keeps only the result bundle; the dialog and type arguments are ignored.
        launchType.mListener = (dialog, type, result) -> picked[0] = result;
        launchType.show(activity.getSupportFragmentManager(), "launch");
        activity.getSupportFragmentManager().executePendingTransactions();
        launchType.requireView().findViewById(R.id.app_shortcut_start).performClick();
        DialogFragment shortcuts = child(launchType, "PickShortcutDialogFragment");
        // The app's own launcher shortcuts, from its shortcuts.xml.
        tapRow(shortcuts.requireView().findViewById(R.id.recycler_view), app.getString(R.string.shortcut_force_refresh));
        assertEquals("appShortcut://" + app.getPackageName() + "/force_refresh", picked[0].getString("scheme"));
    }

    /** AppBoxWidget (id 52): its first page picks the apps it shows. */
    @Test
    public void appsTickedInTheMultiAppListAreStored() throws InterruptedException {
        WidgetDesignActivity design = openDesign(favorite(52, new JsonStore()));
        WidgetDesignFragment appsPage = page(design, 0);
        // widgets[2] on page 0 is the multi-app feature.
        CommPickMultipleAppFeature pick = (CommPickMultipleAppFeature) appsPage.widgets[2];
        assertEquals("选择应用", pick.getVb().normalTitleTv.getText().toString());
        pick.getVb().pickAppsLayout.performClick();
        DialogFragment apps = child(appsPage, "MultipleAppDialogFragment");
        RecyclerView list = apps.requireView().findViewById(R.id.app_list_view);
        tapRow(list, "相机");
        // 相机 is ticked first and 笔记 second, and the stored list follows that tap order rather than
        // the install order.
        tapRow(list, "笔记");
        apps.requireView().findViewById(R.id.save_btn).performClick();
        assertEquals(List.of("com.example.camera", "com.example.notes"), CommPickMultipleAppFeature.getPickedApps(pick.getStyle()));
    }

    @Test
    public void sortScreenStoresTheAppsInTheirNewOrder() throws InterruptedException {
        JsonStore style = new JsonStore();
        // The preset order is notes then camera, so swapping the first two rows must give camera
        // then notes.
        style.put("pick_multiple_app", "[\"com.example.notes\",\"com.example.camera\"]");
        WidgetDesignActivity design = openDesign(favorite(52, style));
        WidgetDesignFragment appsPage = page(design, 0);
        View sortButton = ((AppBoxSortFeatureView) appsPage.widgets[3]).getVb().appSortLayout;

        // Sorting is for members: a tap without membership shows the tip and opens nothing.
        sortButton.performClick();
        // Closes the tip; after this, no activity may have been started.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(shadowOf(design).getNextStartedActivity());

        RaccoonComm.init(app);
        // Stores an account with forever VIP set, which lets the second tap open the sort screen.
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setBoolVipForever(true).build().toByteArray());
        sortButton.performClick();
        Intent request = shadowOf(design).getNextStartedActivity();
        // The sort screen is built from the exact intent that the design screen started, so it
        // receives the same extras.
        SortMultipleAppActivity screen = Robolectric.buildActivity(SortMultipleAppActivity.class, request).setup().get();
        RecyclerView grid = screen.findViewById(R.id.app_list_view);
        // The layout is redone until position 1 is bound, because onMove needs both holders.
        Host.waitUntil(() -> {
            layOut(grid);
            return grid.findViewHolderForAdapterPosition(1) != null;
        });
        // A drag of the first app onto the second.
        screen.new ReorderCallback().onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save_btn, 0);
        // Hands the sort screen's result code and intent back to the design screen, and the idle
        // that follows lets the page apply them.
        shadowOf(design).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        // The order is read from widgets[3], the sort feature, whose style must now hold the
        // swapped order.
        assertEquals(List.of("com.example.camera", "com.example.notes"), CommPickMultipleAppFeature.getPickedApps(appsPage.widgets[3].getStyle()));
    }

    private static String favorite(int widgetId, JsonStore style) {
        // A new serial id on each call gives each test its own favorite.
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, widgetId, style);
        return serialId;
    }

    private WidgetDesignActivity openDesign(String serialId) {
        // The serial id extra selects which stored favorite the design screen edits.
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", serialId);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        idle();
        return design;
    }

    private static DefaultDesignFragment designFragment(WidgetDesignActivity design) {
        return (DefaultDesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
    }

    private static WidgetDesignFragment page(WidgetDesignActivity design, int index) {
        return (WidgetDesignFragment) DefaultDesignFragment.getFragments(designFragment(design)).get(index);
    }

    private static DialogFragment child(Fragment parent, String tag) {
        // Commits pending transactions first, since a dialog shown from a click may not have been
        // added yet.
        parent.getChildFragmentManager().executePendingTransactions();
        return (DialogFragment) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the list's rows (loaded off the main thread) and taps the one showing text. */
    private static void tapRow(RecyclerView list, String text) throws InterruptedException {
        // Each check lays the list out again, so rows that have arrived since the last check get
        // bound.
        Host.waitUntil(() -> {
            layOut(list);
            return Host.find(list, text) != null;
        });
        Host.tap(list, text);
    }

    private static void layOut(RecyclerView list) {
        // At 1600 px tall, twice FloatBallTest's 800, more rows are bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static void idle() {
        // Runs the main-looper tasks already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Boots MainActivity under Robolectric and checks it against the app's own data. It checks the
 * bottom bar's four labels in a fixed order and compares the Discover tab strip with the groups
 * computed from WidgetTypeEnumPlus.getAll(). After a recreate, it checks that the screen shows the
 * tab the user picked rather than the one the intent asked for.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app starts (App registers the catalogue) and the main screen shows its four tabs, with the
 * Discover tab listing the catalogue's groups in catalogue order; the tab the user chose stays
 * chosen when the screen is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsFourTabsAndCatalogueGroups() {
        // First start: the privacy policy is not accepted yet (the consent dialog shows on top).
        FloatBallSettings.prefs.putInt("privacy_policy", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The ids are listed in bar order, and each label is the first child of its item, so the
        // expected list reads left to right.
        int[] navIds = {R.id.nav_menu_discover, R.id.nav_menu_edit, R.id.nav_menu_float_ball, R.id.nav_menu_my};
        List<String> navLabels = new ArrayList<>();
        for (int id : navIds) {
            navLabels.add(((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString());
        }
        assertEquals(List.of("发现", "我的小部件", "悬浮球", "我的"), navLabels);

        // A LinkedHashSet keeps each group's first appearance and drops repeats: types in groups
        // A, B, A, C give A, B, C, matching one tab per group in catalogue order; NULL and TEST
        // groups get no tab.
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            if (type.getGroup() != WidgetGroupEnum.NULL && type.getGroup() != WidgetGroupEnum.TEST) {
                groups.add(type.getGroup().getTitle());
            }
        }
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab's title sits in its custom view under R.id.tv, not in the tab's own text.
            tabs.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString());
        }
        assertEquals(new ArrayList<>(groups), tabs);
    }

    @Test
    public void chosenTabOutlivesRecreationOfAScreenOpenedOnAnotherTab() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup();
        // The edit item is second in the bar, index 1. The intent still carries tab 3 through the
        // recreate, so reading 1 afterwards shows that the kept choice wins over the extra.
        controller.get().findViewById(R.id.nav_menu_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, controller.get().currentTab);
    }
}

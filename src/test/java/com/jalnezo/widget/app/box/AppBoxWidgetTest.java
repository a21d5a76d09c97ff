/*
 * Installs two apps with plain grey icons, places an AppBoxWidget whose style lists both package
 * names, and counts the grid's children. It then flags one package as a system app, switches the
 * style's show type with AppListShowTypeFeatureView, and places a second box from the same style,
 * which must show a single child. Native graphics mode makes the icons draw through real graphics
 * code.
 */
package com.jalnezo.widget.app.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.JsonStore;

/**
 * The apps picked for an app box show on its placed slot at the default settings (icon corner
 * radius 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppBoxWidgetTest {

    @Test
    public void appsPickedForThePlacedBoxShow() throws InterruptedException {
        // Both packages must exist in the package manager, each with an icon, before the box is
        // placed.
        for (String app : new String[] {"com.example.notes", "com.example.camera"}) {
            Host.installApp(app, app);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(app, new ColorDrawable(Color.GRAY));
        }
        JsonStore style = new JsonStore();
        // As the multi-app picker stores them.
        style.put("pick_multiple_app", "[\"com.example.notes\",\"com.example.camera\"]");
        View box = Host.placeWidget(AppBoxWidget.class, style);
        assertEquals(2, ((ViewGroup) box.findViewById(R.id.app_box_grid_view)).getChildCount());

        // With the design page's 系统 choice, a box shows only the picked system app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.camera").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        // Show type 1 is written into the same style object that the second placement then reads.
        AppListShowTypeFeatureView.Companion.apply(style, 1);
        View systemBox = Host.placeWidget(AppBoxWidget.class, style);
        // Of the two picked apps, only the flagged one passes, which gives a count of 1.
        assertEquals(1, ((ViewGroup) systemBox.findViewById(R.id.app_box_grid_view)).getChildCount());
    }
}

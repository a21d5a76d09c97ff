/*
 * Stores a previously synced role under rpgRole for a new serial id and places the 4x2 daily note
 * with an empty style. It then checks that the tip reports no bound role rather than showing the
 * stored one.
 */
package com.jalnezo.widget.mihoyo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** With its role cleared on the design page, the note shows the unbound tip, not the role synced before. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class RpgDailyNote4x2WidgetTest {

    @Test
    public void aClearedRoleShowsTheUnboundTip() throws InterruptedException {
        String serialId = ConfigProvider.newSerialId();
        // The role JSON goes into the serial id's own style store before placement, while the
        // empty JsonStore passed to placeWidget carries no role.
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("rpgRole",
                "{\"game_uid\":\"100\",\"nickname\":\"Old\",\"level\":70}");
        View widget = Host.placeWidget(RpgDailyNote4x2Widget.class, serialId, new JsonStore());

        // The tip text is compared in full, so the role stored above must not appear in it.
        assertEquals("未绑定崩坏：星穹铁道角色", ((TextView) widget.findViewById(R.id.tips_tv)).getText().toString());
    }
}

/*
 * Places a BlockTextWidget that shows one text, then stores a second text under the same serial id
 * and checks that the slot still shows the first. Opening ShortcutForceRefreshActivity with the
 * force_refresh shortcut tag must finish the activity. It must also leave the slot showing the
 * stored second text.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.text.BlockTextWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** The launcher's "force refresh" shortcut redraws the placed widgets from what is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class, Host.LauncherPackageManager.class})
public class ForceRefreshShortcutTest {

    @Test
    public void theForceRefreshShortcutRedrawsAWidgetThatMissedItsUpdate() throws InterruptedException {
        JsonStore style = new JsonStore();
        style.put("text_content", "按时吃饭");
        View slot = Host.placeWidget(BlockTextWidget.class, style);
        // The text is stored without a redraw.
        String serialId = WidgetDatabase.INSTANCE.favoriteDao().getAll().get(0).serialId;
        style.put("text_content", "早睡早起");
        // 30 is BlockTextWidget's widget id, as PickersTest notes, and the same style object now
        // holds the new text.
        AppWidgetCenter.get().saveFavorite(serialId, 30, style);
        Host.idle(20);
        assertEquals("按时吃饭", ((TextView) slot.findViewById(R.id.title_tv)).getText().toString());

        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("dialogwidget://shortcut?tag=force_refresh"));
        ShortcutForceRefreshActivity activity = Robolectric.buildActivity(ShortcutForceRefreshActivity.class, shortcut).setup().get();
        // Idles only after the activity is set up, so the refresh it starts can reach the slot
        // before the asserts.
        Host.idle(50);

        assertTrue(activity.isFinishing());
        assertEquals("早睡早起", ((TextView) slot.findViewById(R.id.title_tv)).getText().toString());
    }
}

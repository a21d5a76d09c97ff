/*
 * Places a BlockTextWidget, then opens ShortcutForceRefreshActivity with the edit-mode shortcut
 * tag and confirms in the dialog that appears. Before the shortcut, the placed view has no
 * edit_btn. After the confirm click and Host.idle(50), the activity must be finishing and a toast
 * must report the mode on. The same slot view must then hold edit_btn and choose_btn.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.text.BlockTextWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonStore;

/**
 * The launcher's "edit mode" shortcut, after its explanation on first use, puts the change and
 * edit buttons on every placed widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class, Host.LauncherPackageManager.class})
public class EditModeShortcutTest {

    @Test
    public void theEditModeShortcutPutsTheEditButtonsOnPlacedWidgets() throws InterruptedException {
        View slot = Host.placeWidget(BlockTextWidget.class, new JsonStore());
        // This baseline shows that the later non-null lookup comes from the shortcut, not from the
        // placement.
        assertNull(slot.findViewById(R.id.edit_btn));

        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("dialogwidget://shortcut?tag=widget_edit_mode"));
        ShortcutForceRefreshActivity activity = Robolectric.buildActivity(ShortcutForceRefreshActivity.class, shortcut).setup().get();
        // The dialog is read straight after setup, since the activity shows it while starting.
        Dialog explanation = ShadowDialog.getLatestDialog();
        // secondly_btn is the button labelled 编辑模式, and it switches the mode on.
        TextView start = explanation.findViewById(R.id.secondly_btn);
        assertEquals("编辑模式", start.getText().toString());
        start.performClick();
        Host.idle(50);

        assertEquals("「编辑模式」已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The slot view obtained before the shortcut is searched again, so its content must have
        // been redrawn in place.
        assertNotNull(slot.findViewById(R.id.edit_btn));
        assertNotNull(slot.findViewById(R.id.choose_btn));
    }
}

/*
 * Checks that text saved from the quick-edit dialog, opened by tapping the text block widget's
 * title, replaces that title. The test also checks that an empty entry is refused.
 */
package com.jalnezo.widget.text.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.text.BlockTextWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonStore;

/** A text typed in the quick edit opened from the text block shows on the block. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class QuickEditContextFragmentTest {

    @Test
    public void theQuickEditedTextShowsOnTheWidget() throws Exception {
        // Placed with an empty style store, so the widget starts from its default style.
        View widget = Host.placeWidget(BlockTextWidget.class, new JsonStore());

        widget.findViewById(R.id.title_tv).performClick();
        // The title tap is followed by two startNextActivity calls before the latest dialog is
        // read, so the dialog exists once both have run.
        Host.startNextActivity();
        Host.startNextActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("");
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The empty text is refused and the dialog stays open, so the second confirm below still
        // acts on the same dialog.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("早睡早起");
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The widget is read only after the host idles, so the saved text has reached its view.
        Host.idle(50);

        assertEquals("早睡早起", ((TextView) widget.findViewById(R.id.title_tv)).getText().toString());
    }
}

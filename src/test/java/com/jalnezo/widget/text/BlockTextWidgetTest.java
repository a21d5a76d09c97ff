/*
 * Checks that a text block without text of its own opens its quick edit with the default text. The
 * block is placed with an empty style, and the test taps its title. It runs the two activities
 * that follow in turn. The latest dialog's text field must hold DEF_CONTENT_TEXT.
 */
package com.jalnezo.widget.text;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonStore;

/** The quick edit opened from a text block without text of its own starts from the default text the block shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class BlockTextWidgetTest {

    @Test
    public void theQuickEditStartsFromTheTextTheBlockShows() throws Exception {
        // The empty JsonStore gives the block no text of its own, so it falls back to its default
        // text.
        View widget = Host.placeWidget(BlockTextWidget.class, new JsonStore());

        widget.findViewById(R.id.title_tv).performClick();
        // The title tap leads to two activities in turn, and the quick-edit dialog is shown only
        // after the second starts.
        Host.startNextActivity();
        Host.startNextActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(BlockTextWidget.DEF_CONTENT_TEXT, ((EditText) dialog.findViewById(R.id.txt_et)).getText().toString());
    }
}

/*
 * Handles shortcut launches whose data URI carries a tag query parameter, then closes itself. The
 * faq tag opens a help web page, force_refresh redraws all widgets, and widget_edit_mode flips an
 * edit-mode flag kept in MMKV. On the first edit-mode request an explanatory dialog appears
 * instead of the direct toggle, and the activity is not finished on that path while the dialog is
 * up. Any other tag, or a missing URI, just removes the task.
 */
package com.jalnezo.comm.widget.global.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityEmptyBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.ClickTracker;
import unnamed.DismissListener;
import unnamed.EditModeClickListener;
import unnamed.NoMoreTipsClickListener;
import unnamed.StartActivityUtils;

/**
 * @noinspection ALL
 */
public class ShortcutForceRefreshActivity extends BaseAppActivity<ActivityEmptyBinding> {

    public static final int FLAG_NONE = 0;

    /**
     * Inverts the stored change_tip_widget flag, which defaults to false, and refreshes the
     * widgets so they pick up the new state. The toast is chosen from the old value: true means
     * edit mode has just been closed, false means it has just been opened.
     */
    public static void toggleEditMode() {
        MMKV prefs = FloatBallSettings.prefs;
        boolean changeWidget = prefs.getBoolean("change_tip_widget", false);
        prefs.putBoolean("change_tip_widget", !changeWidget);
        WidgetUtils.forceRefreshWidget();
        if (changeWidget) {
            ToastUtils.show("「编辑模式」已关闭");
        } else {
            ToastUtils.show("「编辑模式」已开启");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        // Without a URI there is no tag to act on, so the task is removed at once.
        if (uri == null) {
            finishAndRemoveTask();
            return;
        }

        String tag = uri.getQueryParameter("tag");
        if ("faq".equals(tag)) {
            // 常见问题
            ClickTracker.track();
            StartActivityUtils.openWebPage(this, "https://docs.example/faq", null);
            finishAndRemoveTask();
        } else if ("force_refresh".equals(tag)) {
            WidgetUtils.forceRefreshWidget();
            finishAndRemoveTask();
        } else if ("widget_edit_mode".equals(tag)) {
            MMKV prefs = FloatBallSettings.prefs;
            // first_change_tip_widget defaults to true, so the dialog appears until something
            // stores false; this method only reads the flag.
            if (prefs.getBoolean("first_change_tip_widget", true)) {
                CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
                dialog.setTitle(com.chenying.huawei.dialogwidget.R.string.tips)
                        .setCancelable(true)
                        .setMessage("启动「编辑模式」后，桌面中所有的小组件右上角会出现「更换功能」、「编辑」按钮，可方便对小组件进行更换&编辑操作。")
                        .setFirstBtn("不再提示", new NoMoreTipsClickListener())
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                        .setSecondlyBtn("编辑模式", new EditModeClickListener())
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                        .setOnDismissListener(new DismissListener((byte) 9, this))
                        .show();
                // Applied after show() so the long multi-sentence explanation is start-aligned.
                dialog.getMsgTextView().setGravity(Gravity.START);
            } else {
                // Later requests skip the dialog, toggle immediately and close.
                toggleEditMode();
                finishAndRemoveTask();
            }
        } else {
            // Unknown tags are ignored; the activity just closes.
            finishAndRemoveTask();
        }
    }
}

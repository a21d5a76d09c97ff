/*
 * Sends a click to one of several unrelated widget actions, picked by a byte code and given two
 * untyped objects whose real types depend on that code. Each case casts param and param2 to the
 * types it expects. A listener built with the wrong pair for its kind therefore throws
 * ClassCastException on click. Several cases open a CommAlertDialog whose buttons hand off to
 * other byte-coded listeners such as MultiActionHandler, DialogActionHandler and
 * DesignSettleListener. Other cases start activities through the fragment or activity that was
 * passed in.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.ShortcutsParseUtils;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;
import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;
import com.jalnezo.widget.quick.start.feature.QuickSortFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

public final class WidgetClickListener implements View.OnClickListener {
    /**
     * Chooses the switch case. Codes without a case, such as 0, 1, 3, 5, 7 or 10, make the click
     * do nothing.
     */
    public final byte kind;

    public final Object param;
    public final Object param2;

    public WidgetClickListener(Object param, Object param2, byte kind) {
        this.kind = kind;

        this.param = param;
        this.param2 = param2;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // param is the checkbox and param2 is the feature; KaoGongTip4Feature does the
                // toggling.
                KaoGongTip4Feature.toggleCheckBox((CheckBox) param, (KaoGongTip4Feature) param2, view);
                break;
            case 4:
                KaoGongTip4Feature.showAddQuestionDialog((KaoGongTip4Feature) param, (JsonStore) param2, view);
                break;
            // 确认选择音乐应用
            case 6:
                MusicAppActivity.AppListAdapter adapter = (MusicAppActivity.AppListAdapter) param;
                MusicAppActivity.AppEntry item = (MusicAppActivity.AppEntry) param2;
                // The message puts the picked app's name into a format string. Confirming goes to
                // MultiActionHandler kind 2 with the adapter's context and the entry. The message
                // text of the shown dialog is then made bold.
                new CommAlertDialog(adapter.context, false)
                    .setTitle(item.appName)
                    .setMessage(String.format(adapter.context.getString(R.string.sure_pick_app_format), item.appName))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setSecondlyBtn(R.string.done, new MultiActionHandler(adapter.context, item, (byte) 2))
                    .show().getMsgTextView().setTypeface(null, Typeface.BOLD);
                break;

            // 获取选择的快捷方式
            case 8:
                ShortcutPickerDialog.ShortcutAdapter shortcutAdapter = (ShortcutPickerDialog.ShortcutAdapter) param;
                ShortcutsParseUtils.ShortcutDto shortcutDto = (ShortcutsParseUtils.ShortcutDto) param2;

                ShortcutPickerDialog shortcutPickerDialog = shortcutAdapter.dialog;
                // Without a controller the click is ignored and the picker stays open.
                if (shortcutPickerDialog.controller != null) {
                    shortcutPickerDialog.controller.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.APP_SHORTCUT,
                            "appShortcut://" + shortcutDto.packageName + "/" + shortcutDto.shortcutId, null);
                    shortcutPickerDialog.dismiss();
                }
                break;

            case 9:
                QuickSortFeature quickSortFeature = (QuickSortFeature) param;
                JsonStore store = (JsonStore) param2;

                Intent intent = new Intent(quickSortFeature.getContext(), QuickStartEditActivity.class);
                // Passes the current ids so the edit screen starts from them; ActivityPickListener
                // kind 9 handles the result.
                intent.putExtra("ids", QuickSortFeature.getQuickIds(store));

                quickSortFeature.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(quickSortFeature, (byte) 9));
                break;


            // 浏览器跳转页面
            case 11:
                Fragment superFragment = (Fragment) param;
                String jumpUrl = (String) param2;

                // Opens the URL with an implicit VIEW intent. It then finishes the host activity
                // if the fragment still has one.
                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(jumpUrl));
                superFragment.startActivity(viewIntent);
                if (superFragment.getActivity() != null) {
                    superFragment.getActivity().finish();
                }
                break;



            // 点击拷贝按钮
            case 15:
                TodoEditDialogFragment editDialogFragment = (TodoEditDialogFragment) param;
                AppwidgetTodoViewEditTodoBinding viewEditTodoBinding = (AppwidgetTodoViewEditTodoBinding) param2;

                // Copies the field's text as it is now, including unsaved edits, rather than the
                // stored title.
                AlphaConverter.copyToClipboard(editDialogFragment.getContext(), viewEditTodoBinding.txtEt.getText().toString());
                editDialogFragment.toast(R.string.copied);
                break;

            // 设计工具，导出逻辑
            case 16:
                WidgetDesignActivity activity = (WidgetDesignActivity) param;
                ActivityDesignViewExportBinding binding = (ActivityDesignViewExportBinding) param2;
                // The activity does the export; the binding holds the export view.
                activity.exportImage(binding);
                break;

            // 重置该组件的所有设置
            case 17:
                WidgetDesignActivity designActivity = (WidgetDesignActivity) param;
                PopupWindow popupWindow = (PopupWindow) param2;
                // The popup is dismissed before the confirmation dialog opens; cancel goes to
                // DialogActionHandler kind 13 and reset goes to DesignSettleListener kind 2.
                popupWindow.dismiss();
                new CommAlertDialog(designActivity, false)
                        .setTitleText(R.string.reset_widget_config)
                        .setMsgText(R.string.reset_widget_config_tip)
                        .setFirstBtnText(R.string.cancel)
                        .setFirstBtnOnClickEvent(new DialogActionHandler((byte) 13))
                        .setSecondlyBtnText(R.string.reset)
                        .setSecondlyBtnOnClickEvent(new DesignSettleListener(designActivity, (byte) 2))
                        .show();
                break;
            case 18:
                // Passes the tapped word on only when a word listener is set; otherwise the tap is
                // ignored.
                WordPoolLayout wordPoolLayout = (WordPoolLayout) param;
                String word = (String) param2;
                if (wordPoolLayout.wordClickListener != null) {
                    wordPoolLayout.wordClickListener.onWordClick(word);
                }
                break;

        }
    }
}

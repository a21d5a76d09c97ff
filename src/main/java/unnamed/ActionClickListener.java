/*
 * Dispatches a click on one button of the target action sheet to the matching step. It uses the
 * kind byte fixed at construction and state held on the fragment: its dialogs, the selected target
 * and the hosting activity. Kinds that open another sheet dismiss the action sheet first. The two
 * destructive kinds ask for confirmation, write to the target database, tell the widget to refresh
 * and then end the screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;

/**
 * The buttons of the target action sheet of TargetActionFragment: 0 add a target, 1 progress
 * history, 2 add progress, 3 clear the progress, 4 edit the target, 5 delete it, 6 close. The
 * sheet closes when another sheet opens; the screen closes when that one is dismissed.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick; values outside 0 to 5 fall to the default branch.
     */
    public final byte kind;
    public final TargetActionFragment fragment;

    public ActionClickListener(TargetActionFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TargetActionFragment f = fragment;
        switch (kind) {
            case 0:
                f.actionDialog.dismiss();
                f.addDialog.show();
                return;
            // A new history sheet and adapter are built on every click, so nothing from an earlier
            // opening is reused.
            case 1: {
                f.actionDialog.dismiss();
                AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding binding =
                        AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding.inflate(LayoutInflater.from(f.getContext()));
                binding.bottomSheetTitle.setText("进度记录（目标：" + f.target.title + "）");
                binding.historyList.setAdapter(f.new LogHistoryAdapter());
                // Kept on the fragment, replacing any earlier history sheet, so the close button
                // below can reach and dismiss it.
                f.extraDialog = new BottomSheetDialog(f.getContext());
                f.extraDialog.setContentView(binding.getRoot());
                f.extraDialog.setOnDismissListener(new LogDismissListener(f));
                binding.closeBtn.setOnClickListener(view -> f.extraDialog.dismiss());
                f.extraDialog.show();
                return;
            }
            case 2:
                f.actionDialog.dismiss();
                f.logDialog.show();
                return;
            case 3:
                // Only the confirm button changes data; the cancel button goes to
                // CancelClickListener.
                new CommAlertDialog(f.getContext(), false)
                        .setTitleText("提示")
                        .setMsgText("确定清空「" + f.target.title + "」的所有进度记录？")
                        .setFirstBtn("取消", new CancelClickListener())
                        .setSecondlyBtn("清空", (dialog, btn) -> {
                            // Logs are removed first. Then the target's count is reset to 0 and
                            // its row rewritten, so the stored target and its log table agree
                            // before the widget is told.
                            TargetWidgetDatabase.getInstance().targetItemLogDao().deleteByTargetId(f.target.id);
                            f.target.currentNum = 0;
                            TargetWidgetDatabase.getInstance().targetItemDao().update(f.target);
                            // Called after the database writes so the refreshed widget sees the
                            // new state.
                            f.notifyWidget();
                            dialog.dismiss();
                            f.actionDialog.dismiss();
                            // Closes the screen and removes its task from the recents list; the
                            // action sheet was dismissed just before.
                            f.getHostActivity().finishAndRemoveTask();
                        })
                        .show();
                return;
            case 4:
                f.actionDialog.dismiss();
                f.editDialog.show();
                return;
            case 5:
                new CommAlertDialog(f.getContext(), false)
                        .setTitleText("提示")
                        .setMsgText("确定删除目标「" + f.target.title + "」？")
                        .setFirstBtn("取消", new CancelClickListener())
                        .setSecondlyBtn("删除", (dialog, btn) -> {
                            // Deletes the target's log rows before the target row itself, both
                            // found by the target's id.
                            TargetWidgetDatabase.getInstance().targetItemLogDao().deleteByTargetId(f.target.id);
                            TargetWidgetDatabase.getInstance().targetItemDao().delete(f.target.id);
                            f.notifyWidget();
                            dialog.dismiss();
                            f.actionDialog.dismiss();
                            f.getHostActivity().finishAndRemoveTask();
                        })
                        .show();
                return;
            default:
                f.actionDialog.dismiss();
                f.getHostActivity().finishAndRemoveTask();
        }
    }
}

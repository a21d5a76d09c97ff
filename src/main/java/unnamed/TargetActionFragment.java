/*
 * Runs a background task, then on the main thread builds four bottom-sheet dialogs for the current
 * target: add, edit, add-progress and an action menu. Of these it shows only the action menu. Each
 * button listener gets this fragment and a byte code that picks its role. The edit and progress
 * dialogs copy values from target and progress once, when they are built, so both must be ready
 * when the task completes. If the task fails, an alert with an exit button is shown instead.
 * onDestroy disposes the subscription so that no callback reaches a destroyed fragment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogWrapper;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.target.databinding.AppwidgetTargetFragmentTargetActionBinding;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.rxjava3.core.Observer;

/**
 * 目标操作
 * 包含添加目标对话框、修改目标对话框、添加进度对话框、目标操作对话框
 */

public class TargetActionFragment extends BaseWidgetBindingFragment<AppwidgetTargetFragmentTargetActionBinding>
{
    /**
     * 目标项数据
     */
    public TargetItem             target;
    public BottomSheetDialog extraDialog;
    /**
     * 添加目标对话框
     */
    public BottomSheetDialog addDialog;
    /**
     * 编辑目标对话框
     */
    public BottomSheetDialog editDialog;
    /**
     * 添加目标日志对话框
     */
    public BottomSheetDialog logDialog;
    /**
     * 目标操作对话框
     */
    public BottomSheetDialog actionDialog;
    
    /**
     * Formats each log's time as year/month/day, a line break, then hour:minute. This one static
     * instance is shared by every adapter row.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyy/MM/dd\nHH:mm");
    /**
     * Its currentNum is read only once, into the progress dialog's title.
     */
    public final        ProgressState    progress   = new ProgressState();
    /**
     * Set in onSubscribe; stays null until the chain subscribes.
     */
    private Disposable subscription;
    @Override
    public final void onInit() {
        // The work runs on the IO scheduler and the results come back on the main thread, where
        // all the views below are created.
        EmitterTask task = new EmitterTask((byte) 12, this);
        new ObservableCreate<>(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public final void onComplete() {
                        // 添加目标对话框
                        {
                            addDialog = new BottomSheetDialog(getContext());
                            View root = View.inflate(getContext() , R.layout.appwidget_target_bottom_sheet_target_add_target_item , null);
                            EditText titleEt     = root.findViewById(R.id.target_title_et);
                            EditText numEt       = root.findViewById(R.id.target_num_et);
                            EditText unitEt      = root.findViewById(R.id.target_unit_et);
                            EditText encourageEt = root.findViewById(R.id.encourage_et);
                            Button   addBtn      = root.findViewById(R.id.add_btn);
                            
                            // The same click listener class is given mode 1 here and mode 0 in the
                            // edit dialog; both receive the same four input fields.
                            addBtn.setOnClickListener(new AddClickListener(TargetActionFragment.this , titleEt , numEt , unitEt , encourageEt , (byte) 1));
                            addDialog.setContentView(root);
                            addDialog.setOnDismissListener(new AddDismissListener(TargetActionFragment.this));
                        }
                        
                        // 编辑目标对话框
                        {
                            editDialog = new BottomSheetDialog(getContext());
                            // Uses the same layout as the add dialog, but the title, the fields
                            // and the button text are changed below.
                            View root = View.inflate(getContext() , R.layout.appwidget_target_bottom_sheet_target_add_target_item , null);
                            TextView titleTv     = root.findViewById(R.id.bottom_sheet_title);
                            EditText titleEt     = root.findViewById(R.id.target_title_et);
                            EditText numEt       = root.findViewById(R.id.target_num_et);
                            EditText unitEt      = root.findViewById(R.id.target_unit_et);
                            EditText encourageEt = root.findViewById(R.id.encourage_et);
                            Button   addBtn      = root.findViewById(R.id.add_btn);
                            
                            titleTv.setText("修改目标");
                            // Reads target directly, so target must be non-null by the time the
                            // task completes, or this throws.
                            titleEt.setText(target.title);
                            // Passing the int straight to setText would make Android treat it as a
                            // string resource id, so it is turned into text first.
                            numEt.setText(String.valueOf(target.targetNum));
                            unitEt.setText(target.unit);
                            encourageEt.setText(target.encourage);
                            addBtn.setText("修改");
                            
                            addBtn.setOnClickListener(new AddClickListener(TargetActionFragment.this , titleEt , numEt , unitEt , encourageEt , (byte) 0));
                            editDialog.setContentView(root);
                            editDialog.setOnDismissListener(new EditDismissListener(TargetActionFragment.this));
                        }
                        
                        // 目标日志对话框
                        {
                            logDialog = new BottomSheetDialog(getContext());
                            View root = View.inflate(getContext() , R.layout.appwidget_target_bottom_sheet_target_add_target_item_log , null);
                            TextView titleTv   = root.findViewById(R.id.bottom_sheet_title);
                            EditText remarkEt  = root.findViewById(R.id.target_remark_et);
                            EditText numEt     = root.findViewById(R.id.target_num_et);
                            EditText lastNumEt = root.findViewById(R.id.target_last_num_et);
                            Button   addBtn    = root.findViewById(R.id.add_btn);
                            
                            // The title is fixed when the dialog is built; later changes to
                            // currentNum or targetNum do not update it.
                            titleTv.setText(String.format("添加进度(%d/%d)" , progress.currentNum , target.targetNum));
                            
                            addBtn.setOnClickListener(new DialogConfirmListener(TargetActionFragment.this , remarkEt , numEt , lastNumEt , (byte) 1));
                            logDialog.setContentView(root);
                            logDialog.setOnDismissListener(new LogDismissListener(TargetActionFragment.this));
                        }
                        
                        // 目标操作对话框
                        {
                            actionDialog = new BottomSheetDialog(getContext());
                            // Back presses and outside taps do not close this sheet; only its
                            // buttons do, through codes 0 to 6.
                            actionDialog.setCancelable(false);
                            View     actionView    = View.inflate(getContext() , R.layout.appwidget_target_bottom_sheet_target_action , null);
                            TextView titleTv       = actionView.findViewById(R.id.action_title_tv);
                            Button   addBtn        = actionView.findViewById(R.id.add_btn);
                            TextView logHistoryBtn = actionView.findViewById(R.id.log_history_btn);
                            TextView addLogBtn     = actionView.findViewById(R.id.add_log_btn);
                            TextView clearBtn      = actionView.findViewById(R.id.clear_history_btn);
                            TextView editBtn       = actionView.findViewById(R.id.edit_btn);
                            TextView deleteBtn     = actionView.findViewById(R.id.del_btn);
                            Button   closeBtn      = actionView.findViewById(R.id.close_btn);
                            
                            titleTv.setText("操作（目标：" + target.title + "）");
                            
                            addBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 0));
                            logHistoryBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 1));
                            addLogBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 2));
                            clearBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 3));
                            editBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 4));
                            deleteBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 5));
                            closeBtn.setOnClickListener(new ActionClickListener(TargetActionFragment.this , (byte) 6));
                            
                            // 未保存的目标只保留添加与关闭
                            if (TextUtils.isEmpty(target.id)) {
                                // TextUtils.isEmpty treats a null id like an empty one, so both
                                // hide these five buttons.
                                addLogBtn.setVisibility(View.GONE);
                                editBtn.setVisibility(View.GONE);
                                deleteBtn.setVisibility(View.GONE);
                                clearBtn.setVisibility(View.GONE);
                                logHistoryBtn.setVisibility(View.GONE);
                            }
                            
                            actionDialog.setContentView(actionView);
                            // Only the action menu is shown here; the other three dialogs stay
                            // built but hidden until a listener shows them.
                            actionDialog.show();
                        }
                    }
                    
                    @Override
                    public final void onError(Throwable throwable) {
                        // Builds the alert on the host activity and shows the throwable's message
                        // as its body.
                        CommAlertDialogWrapper builder = new CommAlertDialogWrapper(getHostActivity());
                        CommAlertDialog dialog = builder.dialog;
                        dialog.setTitleText("提示");
                        dialog.setMsgText(throwable.getMessage());
                        dialog.setSecondlyBtnText("退出");
                        dialog.setSecondlyBtnOnClickEvent(new ExitClickListener(builder , (byte) 1));
                        dialog.show();
                    }
                    
                    @Override
                    public final void onNext(Object o) {
                    }
                    
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can cancel a task that is still running.
                        subscription = disposable;
                    }
                });
    }
    
    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onInit has subscribed.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    
    
    
    /**
     * Checks title, amount and unit in that order and toasts for the first empty one. It only
     * checks for empty text, so whitespace passes and the amount is not parsed here.
     */
    public final boolean validateInput(EditText titleEt , EditText numEt , EditText unitEt , EditText encourageEt) {
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            toast("请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(numEt.getText().toString())) {
            toast("请输入目标量");
            return false;
        }
        if (TextUtils.isEmpty(unitEt.getText().toString())) {
            toast("请输入目标单位");
            return false;
        }
        if (TextUtils.isEmpty(encourageEt.getText().toString())) {
            // An empty encouragement is not an error; a default is written back into the field, so
            // callers that read it afterwards get the default, and true is still returned.
            encourageEt.setText("加油！");
        }
        return true;
    }
    
    
    /**
     * 历史目标日志 适配器
     */
    public final class LogHistoryAdapter extends BaseAdapter
    {
        /**
         * Loads the logs once, when the adapter is built, on the thread that builds it; it needs a
         * non-null target, and later log changes are not shown.
         */
        public final List<TargetItemLog> logs = TargetWidgetDatabase.getInstance().targetItemLogDao().getLogsByTargetId(target.id);
        
        @Override
        public final int getCount() {
            return logs.size();
        }
        
        @Override
        public final Object getItem(int position) {
            return logs.get(position);
        }
        
        @Override
        public final long getItemId(int position) {
            return position;
        }
        
        @Override
        public final View getView(int position , View convertView , ViewGroup parent) {
            // Inflates a new row on every call and does not use convertView.
            View root = View.inflate(parent.getContext() , R.layout.appwidget_target_item_b_sheet_target_history_layout , null);
            
            TargetItemLog log     = logs.get(position);
            TextView      timeTv  = root.findViewById(R.id.time_tv);
            TextView      remarkTv  = root.findViewById(R.id.remark_tv);
            TextView      addNumTv  = root.findViewById(R.id.add_num_tv);
            // createTime is read as epoch milliseconds by the Date constructor.
            timeTv.setText(dateFormat.format(new Date(log.createTime)));
            remarkTv.setText(log.remark);
            // The added amount is shown with a leading plus sign.
            addNumTv.setText("+" + log.addNum);
            
            return root;
        }
    }
}

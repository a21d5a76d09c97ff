/*
 * Routes one click listener to many widget-settings actions, chosen by the type byte, with target
 * holding the activity, dialog or feature each branch casts to. Branches open configuration
 * dialogs, close dialogs or activities, start editor screens with widget ids, or mark a selected
 * style option. Any type not listed falls to the default branch, which opens the to-do sort screen
 * for a result.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;


import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.feature.LyricsManagerFeature;
import com.jalnezo.widget.time.feature.ProgressBarColorFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.todo.activity.ToDoSortActivity;
import com.jalnezo.widget.todo.feature.QuadrantFeature;
import com.jalnezo.widget.todo.feature.TodoSortFeature;
import com.jalnezo.widget.tool.feature.InitValFeature;
import com.dalsatec.core.activity.BaseActivity;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Picks the branch. The target's class must match that branch's cast, or the click throws
     * ClassCastException.
     */
    public final byte type;
    public final Object target;

    public ViewClickHandler(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // The buttons are given null listeners. InitValDialogCallback, built with the feature,
            // is set as the builder's listener instead.
            case 0: {
                InitValFeature feature = (InitValFeature) target;
                AlertDialogBuilder builder = new AlertDialogBuilder(feature.getContext());
                builder.setTitle("\u8bbe\u7f6e\u8ba1\u6570\u5668\u521d\u59cb\u503c");
                builder.setPositiveButton("\u786e\u8ba4", null);
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.setListener(new InitValDialogCallback(feature));
                builder.show();
                return;
            }
            // Closes the sort list screen and removes its task without setting a result.
            case 3: {
                Activity activity = (ListSortActivity) target;
                activity.finishAndRemoveTask();
                return;
            }
            case 4:
                ((CommAlertDialog) target).dismiss();
                return;
            // Starts the lyrics screen from the feature's host fragment, with the feature's
            // context as the intent's source.
            case 8: {
                LyricsManagerFeature feature = (LyricsManagerFeature) target;
                feature.getSuperFragment().startActivity(new Intent(feature.getContext(), LyricsActivity.class));
                return;
            }
            case 13:
                MihoyoWebActivity.onWebClick((MihoyoWebActivity) target, view);
                return;
            // Asks for notification listener access and passes a ToastRunnable of type 2 as the
            // callback.
            case 15:
                ((MusicPermissionFeature) target).requestBindNotificationListenerServicePermission(new ToastRunnable((byte) 2));
                return;
            // Single selection among the option views: all are cleared first, then the clicked one
            // is selected. Its tag string is stored as the progress_bar_color style, so every
            // option view needs a non-null tag.
            case 18: {
                ProgressBarColorFeature feature = (ProgressBarColorFeature) target;
                feature.clearAllSelect();
                view.setSelected(true);
                feature.notifyStyle("progress_bar_color", view.getTag().toString());
                return;
            }
            case 20:
                ((AlertDialog) target).dismiss();
                return;
            // Saves the order before finishing, so the edit is stored when the screen closes.
            case 21: {
                QuadrantEditActivity activity = (QuadrantEditActivity) target;
                activity.saveSort();
                activity.finish();
                return;
            }
            // The editor gets the host fragment's serialId in the serial_id extra.
            case 22: {
                QuadrantFeature feature = (QuadrantFeature) target;
                feature.getSuperFragment()
                        .startActivity(new Intent(feature.getContext(), QuadrantEditActivity.class)
                        .putExtra("serial_id", feature.getSuperFragment().serialId));
                return;
            }
            // Finishes the title editor through getActivity() and removes its task.
            case 23: {
                BaseActivity activity = (QuadrantTitleEditActivity) target;
                activity.getActivity().finishAndRemoveTask();
                return;
            }
            case 24: {
                QuickAppLaunchAppFeature feature = (QuickAppLaunchAppFeature) target;
                AppListDialogFragment dialogFragment = new AppListDialogFragment();
                // MultiTypeListener type 5 receives the chosen app for this feature. Showing
                // through the child fragment manager ties the dialog to the super fragment.
                dialogFragment.selectListener = new MultiTypeListener((byte) 5, feature);
                dialogFragment.show(feature.getSuperFragment().getChildFragmentManager(), "AppListDialogFragment");
                return;
            }
            // Three buttons with null listeners are added. TimeFormatDialogCallback, built with
            // the feature and set on the builder, is passed to it instead of per-button listeners.
            case 28: {
                TimeFormatFeature feature = (TimeFormatFeature) target;
                AlertDialogBuilder builder = new AlertDialogBuilder(feature.getContext());
                builder.setTitle("\u8bbe\u7f6e\u663e\u793a\u89c4\u5219");
                builder.setMessage("\u8868\u8fbe\u5f0f\uff1a\u8fd8\u6709%d\u5929\u8fc7\u751f\u65e5\n\u6548  \u679c\uff1a\u8fd8\u67098\u5929\u8fc7\u751f\u65e5");
                builder.setListener(new TimeFormatDialogCallback(feature));
                builder.setPositiveButton("\u786e\u5b9a", null);
                builder.setNeutralButton("\u63d2\u5165%d", null);
                builder.setNegativeButton("\u91cd\u7f6e", null);
                builder.show();
                return;
            }
            // Reached by every type not listed above. Nothing happens when
            // ButtonClickAction.isAllowed returns false.
            default: {
                TodoSortFeature feature = (TodoSortFeature) target;
                if (ButtonClickAction.isAllowed(feature.getContext())) {
                    Intent intent = new Intent(feature.getContext(), ToDoSortActivity.class);
                    intent.putExtra("_system_widget_id", feature.getSuperFragment().systemWidgetId);
                    intent.putExtra("_widget_serial_id", feature.getSuperFragment().serialId);
                    // Both widget ids travel to the sort screen. ActivityPickListener type 11 receives
                    // its result for this feature.
                    feature.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(feature, (byte) 11));
                }
                return;
            }
        }
    }
}

/*
 * Runs one of several small UI actions, chosen by a type byte, on the object passed with it. The
 * actions are refreshing a target, focusing a text field, updating a sticky header, detaching a
 * view from its parent, or, for any other type, rebuilding a widget design preview. The object's
 * class must match the type, or the cast throws.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;


import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.widget.StickyHeaderLayout;

import java.util.concurrent.Future;

/**
 * 分发需要执行的任务
 */
public final class DispatchTask implements Runnable {
    public final Object r;
    public final byte type;

    public DispatchTask(byte type, Object r){
        this.type = type;
        this.r = r;
    }

    @Override
    public void run() {
        switch (type){
            case 4: {
                RefreshTarget target = (RefreshTarget)r;
                target.refresh(true);
                break;
            }
            case 11: {
                EditText editText = (EditText)r;
                editText.requestFocus();
                break;
            }
            case 14: {
                StickyHeaderLayout layout = (StickyHeaderLayout) r;
                layout.updateStickyHeader(true);
                break;
            }
            case 15: {
                final ViewWrapper p = (ViewWrapper)r;
                final View view = p.view;

                // 如果视图已有父容器，则将其移除
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                break;
            }
            // Any other type rebuilds the preview: a queued build is cancelled, a new session
            // number is taken, and either a failure layout is shown or a new build is submitted.
            default: {
                WidgetDesignActivity designActivity = (WidgetDesignActivity) r;
                final CommDesignViewModel.Data data = designActivity.viewModel.data.getValue();
                if (data == null) return;

                // 取消正在排队的任务
                final Future<?> pendingTask = designActivity.pendingTask;
                if (pendingTask != null) {
                    // Passing false leaves a build that is already running uninterrupted.
                    pendingTask.cancel(false);
                    designActivity.pendingTask = null;
                }
                // Each rebuild gets a fresh number, which is passed to setPreviewView and
                // DesignRunnable.
                designActivity.sessionId += 1;
                final int sessionId = designActivity.sessionId;
                // When the device SDK is below the widget's minSdk, the failed-preview layout is
                // shown at once, with no background build.
                if (Build.VERSION.SDK_INT < data.widgetInfo.minSdk) {
                    designActivity.setPreviewView(sessionId, LayoutInflater.from(designActivity).inflate(R.layout.view_widget_preview_failed, null));
                } else {
                    // 异步创建视图
                    DesignRunnable runnable = new DesignRunnable((byte) 3, sessionId, designActivity, data);
                    // The returned Future is kept so the next rebuild can cancel it.
                    designActivity.pendingTask = WidgetPreviewLoader.submit(runnable);
                }
                break;
            }
        }
    }
}

/*
 * Builds a widget preview for WidgetDesignActivity in two steps, both carried by this one Runnable
 * type and chosen by kind. A kind 3 instance first checks that its request id still matches the
 * activity's sessionId. It then renders the preview from a fresh render resource, or inflates a
 * failure layout if rendering throws, and posts a new kind 4 instance through
 * BaseApplication.postMain. That kind 4 instance passes the view and the same id to
 * setPreviewView.
 */
package unnamed;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils;
import com.dalsatec.core.BaseApplication;

public final class DesignRunnable implements Runnable {
    /**
     * Selects the branch in run: 3 renders the preview, and every other value displays a finished
     * view.
     */
    public final byte kind;
    public final Object target;
    /**
     * Preview request id, compared with sessionId in kind 3 and forwarded unchanged to
     * setPreviewView.
     */
    public final int index;
    /**
     * Kind 3 expects CommDesignViewModel.Data here and other kinds a View; run casts without
     * checking.
     */
    public final Object argument;

    public DesignRunnable(byte kind, int index, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    /**
     * Kind 4 reaches the default branch, which hands the built view and its request id to
     * setPreviewView.
     */
    public DesignRunnable(WidgetDesignActivity activity, View view, int num) {
        this.kind = (byte) 4;
        this.target = activity;
        this.argument = view;
        this.index = num;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object argument = this.argument;
        Object target = this.target;
        // Any kind other than 3 falls through to the preview display branch.
        switch (kind) {
            case 3: {
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                CommDesignViewModel.Data data = (CommDesignViewModel.Data) argument;
                // results of an outdated preview request are dropped
                if (index == activity.sessionId) {
                    // A null resource ends the run with nothing posted, so the activity gets no
                    // view for this request.
                    WidgetRenderResource resource = activity.viewModel.newResource(true);
                    if (resource != null) {
                        Point point = activity.previewSize;
                        // Without a previewSize, setWidgetSize is skipped.
                        if (point != null) {
                            resource.setWidgetSize(point.x, point.y);
                        }
                        // The theme is applied to the resource before the widget reads it to build
                        // its view.
                        AppWidgetCenter.get().getComponentAdapter().applyCurrentTheme(resource);
                        RunningWidgetData widgetData = data.widgetData;
                        View view;
                        try {
                            if (activity.onItemView) {
                                view = widgetData.widget.onItemPreviewView(resource);
                            } else {
                                view = widgetData.widget.onDesignPreviewView(resource);
                            }
                            // Only ViewGroup roots have their click listeners cleared; a plain
                            // View is shown as returned.
                            if (view instanceof ViewGroup) {
                                WidgetUtils.clearClickListeners((ViewGroup) view);
                            }
                        } catch (Exception e) {
                            DebugLog.log("load design preview", e.getLocalizedMessage(), e);
                            new ReportTool().generateCustomLog(e, "load_design_preview");
                            // Any exception from the widget still yields a view, so setPreviewView
                            // is called for this request either way.
                            view = LayoutInflater.from(activity).inflate(R.layout.view_widget_preview_failed, null);
                        }
                        // The same index travels with the view so setPreviewView can match it to
                        // its request.
                        BaseApplication.postMain(new DesignRunnable(activity, view, index));
                    }
                }
                return;
            }
            default: {
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                View view = (View) argument;
                activity.setPreviewView(index, view);
                return;
            }
        }
    }
}

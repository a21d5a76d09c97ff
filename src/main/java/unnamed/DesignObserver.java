/*
 * One LiveData observer class serves three streams of the design activity, each instance fixed to
 * one by mode. Mode 0 passes new design data to bindWidgetData. Mode 1 logs the changed style and
 * reschedules the preview refresh. Any other mode refreshes the login tips.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.proto.PbData;

public final class DesignObserver implements Observer {

    public final byte mode;

    public final WidgetDesignActivity activity;

    public DesignObserver(WidgetDesignActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        WidgetDesignActivity activity = this.activity;

        switch (mode) {
            case 0:
                // Each case casts value to its stream's type, so an observer attached to the wrong
                // stream throws ClassCastException.
                CommDesignViewModel.Data data = (CommDesignViewModel.Data) value;
                activity.bindWidgetData(data);
                return;
            case 1:
                JsonStore jsonStore = (JsonStore) value;
                Logger.log("WidgetDesignActivity", 2, "刷新编辑预览 " + jsonStore, null);
                // Debounce preview refreshes
                activity.mainHandler.removeCallbacks(activity.refreshTask);
                // Cancel then re-post means a burst of changes less than 80 ms apart produces one
                // refresh.
                activity.mainHandler.postDelayed(activity.refreshTask, 80L);
                return;
            default:
                PbData.AccountInfo accountInfo = (PbData.AccountInfo) value;
                activity.updateLoginTips();
        }
    }
}

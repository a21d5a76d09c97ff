package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

/**
 * Work posted to the main thread; kind picks what owner and data are. 18: show a toast text from
 * another thread; 20: size the design preview once its container has been laid out.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final Object owner;
    public final Object data;
    public final byte kind;

    public DelayedScrollRunnable(Object owner, Object data, byte kind) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((ToastUtils.ToastPresenter) owner).display((String) data);
        } else {
            ((WidgetDesignActivity) owner).applyInitialPreviewSize((CommDesignViewModel.Data) data);
        }
    }
}

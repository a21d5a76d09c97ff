/*
 * A Runnable whose action kind selects, with target cast to the type that kind needs: a View for 3
 * and a Handler for 4. Any other kind does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 按 kind 执行的延时任务。3：数据变化后重新布局发现页的吸顶头部；4：主线程心跳，记下时间后
 * 每 3333 ms 再投递一次，供 LockWatcher 判断主线程是否卡住。
 */
public final class ViewRefreshTask implements Runnable {
    public final byte kind;
    public final Object target;

    public ViewRefreshTask(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((View) target).requestLayout();
                return;
            case 4:
                // The task reposts itself on the same Handler, so once started it runs until its
                // callbacks are removed from that Handler.
                DalsatecHandler.lastReportTime = SystemClock.elapsedRealtime();
                ((Handler) target).postDelayed(this, 3333L);
                return;
            default:
        }
    }
}

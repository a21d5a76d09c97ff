/*
 * Carries a target object, an int value and a type byte, so that running it later does one of
 * three jobs. The jobs are re-padding a sticky header from preview metrics, selecting a tab on a
 * design fragment, or recording and broadcasting a rotation change.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewOffsets;
import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

import java.util.ArrayList;

/**
 * One Runnable serves several targets. The type decides what target is cast to and how value is
 * used, so target must match type. Any type other than 0, 1 and 3 does nothing.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final byte type;

    @Override
    public final void run() {
        int value = this.value;
        Object target = this.target;

        switch (type) {
            case 0:
                DiscoverStickyHeaderLayout dshl = (DiscoverStickyHeaderLayout) target;
                int stickyFlag = DiscoverStickyHeaderLayout.stickyFlag;
                // Both views must be present, or the header is left untouched.
                if (dshl.headerView != null && dshl.paddingView != null) {
                    DiscoverPreviewOffsets.Metrics dpof = DiscoverPreviewOffsets.INSTANCE.metrics(value, dshl.getContext());
                    // The header keeps the padding view's top and gets extra horizontal padding of
                    // the closest padding computed for value, with its bottom forced to 0. For
                    // example, with offsetX 12 and paddingLeft 8, left becomes 20.
                    int offsetX = dpof.getClosestPadding();
                    int left = offsetX + dshl.paddingView.getPaddingLeft();
                    int top = dshl.paddingView.getPaddingTop();
                    int right = offsetX + dshl.paddingView.getPaddingRight();
                    dshl.headerView.setPadding(left, top, right, 0);
                }
                return;

            case 1:
                DefaultDesignFragment.selectTab((DefaultDesignFragment) target, value);
                return;

            case 3:
                RotationListener rotationListener = (RotationListener) target;
                RotationManager manager = rotationListener.manager;

                // While the manager is not watching, the change is dropped entirely and
                // manager.rotation keeps its old value.
                if (manager.watching) {
                    final String tag = "RotationManager";
                    StringBuilder sb = new StringBuilder();
                    sb.append("onRotationChanged = ");
                    int r = value;
                    sb.append(r);
                    Logger.info(tag, sb.toString());

                    int r2 = value;
                    manager.rotation = r2;
                    ArrayList callbacks = manager.callbacks;
                    // The size is read once before the loop. Every callback receives
                    // manager.rotation, which at that point equals the value just stored.
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        RotationCallback cb = (RotationCallback) callbacks.get(i);
                        int rot = manager.rotation;
                        cb.call(rot);
                    }
                }
                return;
        }
    }

    public DispatchRunnable(Object host, int value, byte t) {
        this.type = t;
        this.target = host;
        this.value = value;
    }
}

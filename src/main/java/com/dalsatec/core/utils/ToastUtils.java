/*
 * Shows short toasts from any thread through one shared presenter, replacing any toast still on
 * screen with the newest message.
 */
package com.dalsatec.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.chenying.huawei.dialogwidget.R;

import unnamed.AppContextHolder;
import unnamed.DelayedScrollRunnable;
import unnamed.Logger;

public final class ToastUtils {
    public final static ToastPresenter presenter = new ToastPresenter();
    public static final class ToastPresenter {
        public volatile static Toast currentToast;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public ToastPresenter(){

        }
        public final void display(String value) {
            if (value == null) {
                return;
            }
            // Off the main thread, the presenter and value go to a runnable posted on the main
            // handler, and this call returns at once.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                mainHandler.post(new DelayedScrollRunnable(this, value, (byte) 18));
                return;
            }
            // 取消current toast
            if (currentToast != null) {
                // Only one toast is held in currentToast; a failure while cancelling the old one
                // is ignored so the new one still shows.
                try {
                    currentToast.cancel();
                } catch (Exception e) {
                    // ignore
                }
            }
            Logger.d("ToastUtils","toast message=" + value);
            try {
                // Uses the context from AppContextHolder, so no activity is needed; any error
                // while building or showing is logged, not thrown.
                final Toast toast = Toast.makeText(AppContextHolder.getContext(), value, Toast.LENGTH_SHORT);
                currentToast = toast;
                currentToast.show();
                currentToast.setView(null);
            } catch (Exception e) {
                Logger.e("ToastUtils","show Toast error ", e);
            }
        }
    }
    public enum SquareToastType {
        /**
         * Each kind carries the drawable resource for its icon.
         */
        OK(R.drawable.drawable_toast_square_ok),
        ERROR(R.drawable.drawable_toast_square_error),
        WARN(R.drawable.drawable_toast_square_warn);
        public int iconRes;
        SquareToastType(int iconRes) {
            this.iconRes=iconRes;
        }
    }
    public static void showResource(int resId) {
        // Looks the text up through the application context's resources before showing it.
        show(AppContextHolder.getContext().getResources().getString(resId));
    }
    public static void show(String value) {
        if (value == null) {
            return;
        }
        presenter.display(value);
    }
}

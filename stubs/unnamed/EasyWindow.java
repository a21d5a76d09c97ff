// Stand-in for EasyWindow (com.hjq.window.EasyWindow, by getActivity; JitPack only, no registry
// here serves it), which the shrinker folded into package unnamed: a view shown in its own window
// over other apps (it needs the overlay permission), placed, sized and dragged as its rule says.
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * X is the subclass itself, which the setters hand back.
 */
public class EasyWindow<X extends EasyWindow<X>> {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout rootLayout;
    private MovingDragRule draggableRule;
    private WindowLifecycleCallback lifecycleCallback;
    private ScreenRotationCallback rotationCallback;
    private boolean showing;
    private int screenOrientation;

    private final ComponentCallbacks rotationWatcher = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            if (newConfig.orientation != screenOrientation) {
                onScreenRotation(newConfig.orientation);
            }
        }

        @Override
        public void onLowMemory() {
            // Nothing is cached, so there is nothing to free.
        }
    };

    /** Builds the window and runs initWindow, so a subclass is set up once constructed. */
    public EasyWindow(Application application) {
        context = application;
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rootLayout = new FrameLayout(application) {
            @Override
            protected void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                if (lifecycleCallback != null) {
                    lifecycleCallback.onWindowVisibilityChanged(EasyWindow.this, visibility);
                }
            }
        };
        initWindow(application);
    }

    /** Sets the window up; subclasses add their content here. */
    public void initWindow(Context context) {
        screenOrientation = context.getResources().getConfiguration().orientation;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, rootLayout, false);
        rootLayout.removeAllViews();
        rootLayout.addView(view);
        return self();
    }

    public View getContentView() {
        return rootLayout.getChildCount() == 0 ? null : rootLayout.getChildAt(0);
    }

    public <V extends View> V findViewById(int id) {
        return rootLayout.findViewById(id);
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public int getWindowViewWidth() {
        return rootLayout.getWidth();
    }

    public int getWindowViewHeight() {
        return rootLayout.getHeight();
    }

    public X setWindowSize(int width, int height) {
        params.width = width;
        params.height = height;
        update();
        return self();
    }

    /** Puts the top left corner at (x, y) on the screen. */
    public X setWindowLocation(int x, int y) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        update();
        return self();
    }

    /** Places the window by gravity, moved by the given percentages of the screen's width and height. */
    public X setWindowLocationPercent(int gravity, float horizontalPercent, float verticalPercent) {
        params.gravity = gravity;
        params.x = Math.round(context.getResources().getDisplayMetrics().widthPixels * horizontalPercent / 100f);
        params.y = Math.round(context.getResources().getDisplayMetrics().heightPixels * verticalPercent / 100f);
        update();
        return self();
    }

    public MovingDragRule getWindowDraggableRule() {
        return draggableRule;
    }

    /** The rule gets every touch on the window; a drag it reports is kept from the views inside. */
    public X setWindowDraggableRule(MovingDragRule rule) {
        draggableRule = rule;
        rule.window = this;
        rootLayout.setOnTouchListener((view, event) -> rule.onDragWindow(this, rootLayout, event));
        return self();
    }

    public X setOnWindowLifecycleCallback(WindowLifecycleCallback callback) {
        lifecycleCallback = callback;
        return self();
    }

    public X setOnWindowScreenRotationCallback(ScreenRotationCallback callback) {
        rotationCallback = callback;
        return self();
    }

    /** Runs the task on the main thread after the work queued before it, e.g. a new layout. */
    public void sendTask(Runnable task) {
        handler.post(task);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        windowManager.addView(rootLayout, params);
        showing = true;
        context.registerComponentCallbacks(rotationWatcher);
        if (lifecycleCallback != null) {
            lifecycleCallback.onWindowShow(this);
        }
    }

    /** Takes the window off the screen for good. */
    public void recycle() {
        if (showing) {
            windowManager.removeViewImmediate(rootLayout);
            showing = false;
            context.unregisterComponentCallbacks(rotationWatcher);
            if (lifecycleCallback != null) {
                lifecycleCallback.onWindowCancel(this);
            }
        }
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallback != null) {
            lifecycleCallback.onWindowRecycle(this);
        }
    }

    private void update() {
        if (showing) {
            windowManager.updateViewLayout(rootLayout, params);
            if (lifecycleCallback != null) {
                lifecycleCallback.onWindowUpdate(this);
            }
        }
    }

    /** A rule that follows rotations keeps the window at the same share of the screen's size. */
    private void onScreenRotation(int orientation) {
        if (rotationCallback != null) {
            rotationCallback.onWindowScreenRotationBefore(this, orientation);
        }
        if (draggableRule != null && draggableRule.isFollowScreenRotationChanges()) {
            // The screen has turned already: its old width is its new height, and the other way round.
            int oldWidth = draggableRule.getScreenHeight();
            int oldHeight = draggableRule.getScreenWidth();
            setWindowLocation(params.x * draggableRule.getScreenWidth() / Math.max(1, oldWidth),
                    params.y * draggableRule.getScreenHeight() / Math.max(1, oldHeight));
        }
        screenOrientation = orientation;
        if (rotationCallback != null) {
            rotationCallback.onWindowScreenRotationAfter(this, orientation);
        }
    }
}

/*
 * Drives one float property of a target frame by frame through a per-thread AnimationHandler.
 * start reads the starting value and registers this callback with the handler; when the list was
 * empty, it also posts a Choreographer frame callback. Each frame, doAnimationFrame scales the
 * elapsed time, lets the subclass's updateAnimation advance value and velocity, then clamps,
 * writes and announces the value. endAnimation, reached on finish or cancel, unregisters the
 * callback and resets frame state. start and cancel must run on the handler's thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class FrameAnimation<T extends FrameAnimation<T>> implements AnimationHandler.FrameCallback {

    /**
     * The built-in properties below cast the target to View, so using one of them requires a View
     * target.
     */
    public final Object target;
    public final FloatProperty property;

    /**
     * 0 means no frame has been seen yet, so the next doAnimationFrame call is treated as the
     * initial frame.
     */
    public long lastFrameTime = 0;

    // 当前属性值
    public float value = Float.MAX_VALUE;
    public float velocity = 0;

    // 启动标识
    public boolean running = false;
    // 起始值是否已设置
    public boolean valueSet = false;

    public final ArrayList<OnAnimationUpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<OnAnimationEndListener> endListeners = new ArrayList<>();

    /**
     * Set from the property in the constructor. setMinVisibleChange only replaces it with a
     * positive value.
     */
    public float minVisibleChange;

    /**
     * Minimum absolute value that the property should be capped at.
     */
    public final float minValue = -Float.MAX_VALUE;

    // Internal state to hold a value/velocity pair.
    public static final class MassState {
        public float value;
        public float velocity;
    }

    public abstract static class FloatPropertyBase extends FloatProperty {

    }
    /*
    representative of rotation in degrees.
     */
    public static final FloatPropertyBase ROTATION = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotation();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotation(value);
        }
    };

    public static final FloatPropertyBase ROTATION_X = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationX();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationX(value);
        }
    };
    /*
    representative of the rotation property in the Y axis in degrees.
     */
    public static final FloatPropertyBase ROTATION_Y = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationY();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationY(value);
        }
    };
    /*
    represents the alpha in the range 0 to 1
     */
    public static final FloatPropertyBase ALPHA = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getAlpha();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setAlpha(value);
        }
    };
    /*
    represented the scale value
     */
    public static final FloatPropertyBase SCALE_X = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleX();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleX(value);
        }
    };
    /*
    represents the scale value in the y direction.
     */
    public static final FloatPropertyBase SCALE_Y = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleY();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleY(value);
        }
    };

    /*
    representing the location of the View along the x axis in pixels.
     */
    public static final FloatPropertyBase TRANSLATION_X = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getTranslationX();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setTranslationX(value);
        }
    };

    public static final FloatPropertyBase TRANSLATION_Y = new FloatPropertyBase() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getTranslationY();
        }
        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setTranslationY(value);
        }
    };

    public interface OnAnimationEndListener {
        public void onAnimationEnd(FrameAnimation animation);
    }

    public interface OnAnimationUpdateListener {
        public void onAnimationUpdate();
    }

    /**
     * Property identity (==) picks the default minimum change: 0.1 for the three rotations, 1/256
     * (about 0.0039) for alpha, 0.002 for both scales, and 1 for everything else, including the
     * translations and custom properties.
     */
    public <K> FrameAnimation(
            @NonNull K target,
            @NonNull FloatProperty property
    ) {
        this.target = target;
        this.property = property;

        // 特定属性默认的最小像素变化值
        if (property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
            minVisibleChange = 0.1f;
        } else if (property == ALPHA) {
            minVisibleChange = 1f / 256.0f;
        } else if (property == SCALE_X || property == SCALE_Y) {
            minVisibleChange = 0.002f;
        } else {
            minVisibleChange = 1f;
        }
    }

    // FrameCallback 回调(通过 Choreographer.postFrameCallback post)
    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long lastTime = lastFrameTime;
        // Initial frame.
        if (lastTime == 0L) {
            // The first frame only records its time and re-applies value, returning false so the
            // animation continues; no elapsed time exists yet.
            lastFrameTime = frameTime;
            setValue(value);
            return false;
        }

        lastFrameTime = frameTime;
        // 按系统动画时长缩放换算经过的时间
        float durationScale = getAnimationHandler().durationScale;
        // For example, a 16-unit gap at duration scale 0.5 becomes 32. A scale of 0 yields
        // Integer.MAX_VALUE as the elapsed time instead of dividing by zero.
        long deltaT = durationScale == 0.0F ? Integer.MAX_VALUE : (long) ((frameTime - lastTime) / durationScale);
        boolean finish = updateAnimation(deltaT);

        // Clamping keeps value between minValue and Float.MAX_VALUE, so positive infinity becomes
        // Float.MAX_VALUE before it is written.
        value = Math.min(value, Float.MAX_VALUE);
        value = Math.max(value, minValue);
        setValue(value);
        if (finish) {
            // The final value is written first, so end listeners see the last frame's value.
            endAnimation(false);
        }
        return finish;
    }

    public void cancel() {
        if (!getAnimationHandler().isCurrentThread()) {
            throw new AndroidRuntimeException("Animations may only be canceled from the same thread " +
                    "as the animation handler");
        }

        // Only a running animation is ended, so a second cancel does not fire the end listeners
        // again.
        if (running) {
            endAnimation(true);
        }
    }

    /**
     * The callback's slot is nulled instead of removed, which keeps the list's size unchanged.
     * Resetting lastFrameTime and valueSet makes the next start read the property afresh and treat
     * its first frame as initial.
     */
    public final void endAnimation(boolean canceled) {
        running = false;
        AnimationHandler handler = getAnimationHandler();
        handler.delayedCallbacks.remove(this);
        ArrayList<AnimationHandler.FrameCallback> callbacks = handler.animationCallbacks;
        int index = callbacks.indexOf(this);
        if (index >= 0) {
            // 先置空占位，由 handler 稍后清理
            callbacks.set(index, null);
            handler.callbacksDirty = true;
        }
        lastFrameTime = 0;
        valueSet = false;

        // Listeners are called by index with null entries skipped. The second loop then removes
        // the nulls, walking backward so removals don't shift indices not yet visited.
        for (int i = 0; i < endListeners.size(); i++) {
            if (endListeners.get(i) != null) {
                endListeners.get(i).onAnimationEnd(this);
            }
        }
        for (int i = endListeners.size() - 1; i >= 0; i--) {
            if (endListeners.get(i) == null) {
                endListeners.remove(i);
            }
        }
    }

    public final void setMinVisibleChange(float minimumVisibleChange) {
        if (minimumVisibleChange <= 0.0) {
            DebugLog.warn("Minimum visible change must be positive.");
        } else {
            minVisibleChange  = minimumVisibleChange;
        }
    }

    /**
     * Writes to the target's property, not to the value field; doAnimationFrame keeps the two in
     * step by passing value in.
     */
    public final void setValue(float value) {
        property.setValue(target, value);
        for (int i = 0; i < updateListeners.size(); i++) {
            if (updateListeners.get(i) != null) {
                updateListeners.get(i).onAnimationUpdate();
            }
        }
        for (int i = updateListeners.size() - 1; i >= 0; i--) {
            if (updateListeners.get(i) == null) {
                updateListeners.remove(i);
            }
        }
    }

    public abstract boolean updateAnimation(long deltaT);

    public void start() {
        if (!getAnimationHandler().isCurrentThread()) {
            throw new AndroidRuntimeException("Animations may only be started on the same thread as " +
                    "the animation handler");
        }
        // 非执行情况下才可执行
        if (!running && !running) {
            running = true;

            // A value set beforehand (valueSet true) is kept; otherwise the starting value is read
            // from the target now.
            if (!valueSet) {
                // 获取属性当前值
                this.value = property.getValue(target);
            }
            // A starting value outside minValue to Float.MAX_VALUE, such as positive infinity, is
            // logged and rejected. running is cleared and nothing is registered.
            if (value > Float.MAX_VALUE || value < minValue) {
                DebugLog.warn(
                        "Starting value need to be in between min value and max value"
                );
                running = false;
                return;
            }
            AnimationHandler handler = getAnimationHandler();
            ArrayList<AnimationHandler.FrameCallback> callbacks = handler.animationCallbacks;
            // 第一个回调加入时才向 Choreographer 请求帧
            if (callbacks.size() == 0) {
                // Only the first animation registered on an empty list posts the Choreographer
                // callback. On Android 13 (TIRAMISU) and later, it also reads the duration scale
                // and registers a single change listener, which is created once per handler and
                // reused.
                handler.provider.choreographer.postFrameCallback(new FrameCallbackWrapper((byte) 0, handler.animationFrameCallback));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    handler.durationScale = ValueAnimator.getDurationScale();
                    AnimationHandler.DurationScaleObserver observer = handler.durationScaleObserver;
                    if (observer == null) {
                        observer = handler.new DurationScaleObserver();
                        handler.durationScaleObserver = observer;
                    }
                    if (observer.listener == null) {
                        observer.listener = new DurationScaleCallback(observer);
                        ValueAnimator.registerDurationScaleChangeListener(observer.listener);
                    }
                }
            }
            // Keeps this callback from being added to the list twice.
            if (!callbacks.contains(this)) {
                callbacks.add(this);
            }
        }
    }

    // 每个线程一个 handler，按需创建
    public static AnimationHandler getAnimationHandler() {
        // Lazily creates one handler per thread, so animations on different threads never share a
        // callback list or duration scale.
        ThreadLocal<AnimationHandler> threadLocalHandler = AnimationHandler.threadLocalHandler;
        if (threadLocalHandler.get() == null) {
            threadLocalHandler.set(new AnimationHandler(new AnimationHandler.ChoreographerProvider()));
        }
        return threadLocalHandler.get();
    }

}

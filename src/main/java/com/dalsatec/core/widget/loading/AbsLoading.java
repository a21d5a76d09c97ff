/*
 * A base View for looping loading animations. A linear ValueAnimator runs from 0 to 999 and
 * repeats forever, storing each value in mProgress and invalidating the view. onDraw then hands
 * drawLoading a progress between 0 and 1. The loop starts when the view is attached to a window
 * and ends when it is detached.
 */
package com.dalsatec.core.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 一个抽象的Loading动画类，自带Animator
 */
public abstract class AbsLoading extends View {

    public ValueAnimator mAnimator;
    /**
     * Changing this field alone does not affect the running animator; setAnimationTime updates
     * both.
     */
    public long mAnimationDuration = 750;
    public float mProgress = 0;

    public AbsLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    public AbsLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public AbsLoading(Context context) {
        super(context);
        initAnimator();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the infinite loop stops the per-frame invalidations while the view is off-screen.
        mAnimator.end();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Dividing by the animator's end value maps its range to 0..1, so a raw 499.5 becomes 0.5.
        drawLoading(canvas, mProgress / 999f);
    }

    /**
     * 请使用此函数设置时间
     */
    public void setAnimationTime(long time) {
        mAnimationDuration = time;
        mAnimator.setDuration(mAnimationDuration);
    }

    public abstract void drawLoading(Canvas canvas, float progress);

    public final void initAnimator() {
        // Each constructor calls this before any subclass constructor body runs, so subclasses can
        // adjust the animator afterwards.
        mAnimator = ValueAnimator.ofFloat(0f, 999f);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float)animation.getAnimatedValue();
                invalidate();
            }
        });
    }
}

/*
 * Draws six dots circling the view's center, each trailing the previous one by a fixed share of
 * the cycle. onMeasure sizes the view, 56dp by default, and derives the center, orbit radius and
 * dot radius from it. drawLoading turns the shared progress into each dot's angle. The dots use
 * the theme's accent color, and one lap takes 2500 ms.
 */
package com.dalsatec.core.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DensityUtil;
import unnamed.LoadingInterpolator;
import unnamed.DimensionUtils;

public class CircleLoading extends AbsLoading {

    public Paint mPaint = null;

    public final LoadingInterpolator mInterpolator = new LoadingInterpolator();

    public float mRadius = 0f;
    public float mCenterX = 0f;
    public float mCenterY = 0f;
    public float mDotRadius = 0f;

    public CircleLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    public CircleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public CircleLoading(Context context) {
        super(context);

        initPaint();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);

        mCenterX = (float) width / 2;
        mCenterY = (float) height / 2;

        float minEdge = Math.min(width, height);
        // For a measured 230x300 view, the smaller edge is 230, so the radius is 100 and the dot
        // radius is about 8.33.
        mRadius = minEdge / 2.3f;
        mDotRadius = mRadius / 12;
    }

    @Override
    public final void drawLoading(Canvas canvas, float progress) {
        final int ParticleCount = 6;
        canvas.save();
        // Rotating by -90 degrees puts angle zero at the top of the circle instead of at the
        // right.
        canvas.rotate(-90, mCenterX, mCenterY);
        for (int i = 0 ; i < ParticleCount ; ++i) {
            // The largest sum is 5*0.09+1 = 1.45, so a single wrap keeps the value in 0..1; for
            // example, 0.95 plus 0.09 wraps to 0.04.
            float degProgress = i * 0.09f + progress;
            if (degProgress > 1f) {
                degProgress -= 1f;
            }
            degProgress = mInterpolator.getInterpolation(degProgress);
            degProgress *= Math.PI * 2;
            float x = (float) (mCenterX + mRadius * Math.cos(degProgress));
            float y = (float) (mCenterY + mRadius * Math.sin(degProgress));
            canvas.drawCircle(x, y, mDotRadius, mPaint);
        }
        canvas.restore();
    }

    public final void initPaint() {
        int color = DensityUtil.getThemeColor(super.getContext(), R.attr.colorAccent);
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        // The animator already exists by this point, so the duration is replaced through
        // setAnimationTime rather than by setting the field.
        setAnimationTime(2500);
    }

    public final int measureDimension(int measureSpec) {
        // The 56dp default is used in UNSPECIFIED mode and also serves as the upper limit under
        // AT_MOST.
        int result = DimensionUtils.dpToPx(super.getContext(), 56);//定义默认尺寸
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:

                break;
            case MeasureSpec.AT_MOST: //wrap_content

                if (specSize < result) {
                    result = specSize;
                }

                break;
            case MeasureSpec.EXACTLY: //fill_parent match_parent

                result = specSize;

                break;
        }
        return result;
    }
}

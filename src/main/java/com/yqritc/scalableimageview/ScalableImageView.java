package com.yqritc.scalableimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.Dimensions;
import unnamed.ImageMatrixHelper;

/**
 * ScalableImageView is an extension of ImageView
 * It can change Scale by just setting ScalableType in Xml instead of using java codes.
 */

public class ScalableImageView extends ImageView {

    public ScalableType mScalableType = ScalableType.NONE;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //constructor for inflation
    public ScalableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created from code: nothing to read, mScalableType stays NONE.
        if (attrs == null) { return; }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScalableImageView, 0, 0);

        if (a == null) { return; }

        // Index 0 of the styled attributes, defaulting to the current ordinal. The int is used as
        // an ordinal into ScalableType.values(), so the XML values must follow enum declaration
        // order; a value out of range throws ArrayIndexOutOfBoundsException.
        int scalableTypeInt = a.getInt(0, mScalableType.ordinal());
        a.recycle();

        mScalableType = ScalableType.values()[scalableTypeInt];
        // ImageView applies setImageMatrix only under ScaleType.MATRIX, which onLayout depends on.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The matrix is rebuilt on every layout because it depends on the current size less
        // padding.
        super.onLayout(changed, left, top, right, bottom);

        Drawable d = getDrawable();
        // No drawable: the current image matrix is left unchanged.
        if (d == null) { return; }

        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();

        // Drawables with no intrinsic size, such as a color drawable reporting -1, give nothing to
        // scale from.
        if (dWidth <= 0 || dHeight <= 0) { return; }

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Padding can use up the whole view; nothing is fitted into a zero or negative area.
        if (availableWidth <= 0 || availableHeight <= 0) { return; }

        Dimensions availableSize = new Dimensions(availableWidth, availableHeight);
        Dimensions imageSize = new Dimensions(dWidth, dHeight);
        ImageMatrixHelper helper = new ImageMatrixHelper();
        helper.imageSize = availableSize;
        helper.viewSize = imageSize;

        // Stays null only if no case matches, and then the previous image matrix is kept.
        Matrix matrix = null;
        switch (mScalableType) {
            case NONE:
                //identity matrix, image drawn unscaled
                matrix = new Matrix();
                matrix.postScale(1.f, 1.f);
                break;
            case FIT_XY:
                //simply stretch image to available size
                matrix = new Matrix();
                // Each axis scales on its own, so aspect is not kept: 200x100 into 400x400 gives
                // scaleX 2 and scaleY 4.
                float scaleX = (float)availableWidth / dWidth;
                float scaleY = (float)availableHeight / dHeight;
                matrix.postScale(scaleX, scaleY);
                break;
            case FIT_CENTER:
                //scale to fit in center
                matrix = helper.fitMatrix(PivotPoint.CENTER);
                break;
            case FIT_START:
                //scale to fit at left top corner
                matrix = helper.fitMatrix(PivotPoint.LEFT_TOP);
                break;
            case FIT_END:
                //scale to fit at right bottom corner
                matrix = helper.fitMatrix(PivotPoint.RIGHT_BOTTOM);
                break;
            case LEFT_TOP:
                //no scaling and draw at left top corner
                matrix = helper.pivotMatrix(PivotPoint.LEFT_TOP);
                break;
            case LEFT_CENTER:
                //no scaling and draw at left center
                matrix = helper.pivotMatrix(PivotPoint.LEFT_CENTER);
                break;
            case LEFT_BOTTOM:
                //no scaling and draw at left bottom
                matrix = helper.pivotMatrix(PivotPoint.LEFT_BOTTOM);
                break;
            case CENTER_TOP:
                //no scaling and draw at center top
                matrix = helper.pivotMatrix(PivotPoint.CENTER_TOP);
                break;
            case CENTER:
                //no scaling and draw at center
                matrix = helper.pivotMatrix(PivotPoint.CENTER);
                break;
            case CENTER_BOTTOM:
                //no scaling and draw at center bottom
                matrix = helper.pivotMatrix(PivotPoint.CENTER_BOTTOM);
                break;
            case RIGHT_TOP:
                //no scaling and draw at right top corner
                matrix = helper.pivotMatrix(PivotPoint.RIGHT_TOP);
                break;
            case RIGHT_CENTER:
                //no scaling and draw at right center
                matrix = helper.pivotMatrix(PivotPoint.RIGHT_CENTER);
                break;
            case RIGHT_BOTTOM:
                //no scaling and draw at right bottom corner
                matrix = helper.pivotMatrix(PivotPoint.RIGHT_BOTTOM);
                break;
            case LEFT_TOP_CROP:
                //scale to fill and draw at left top
                matrix = helper.fillMatrix(PivotPoint.LEFT_TOP);
                break;
            case LEFT_CENTER_CROP:
                //scale to fill and draw at left center
                matrix = helper.fillMatrix(PivotPoint.LEFT_CENTER);
                break;
            case LEFT_BOTTOM_CROP:
                //scale to fill and draw at left bottom
                matrix = helper.fillMatrix(PivotPoint.LEFT_BOTTOM);
                break;
            case CENTER_TOP_CROP:
                //scale to fill and draw at center top
                matrix = helper.fillMatrix(PivotPoint.CENTER_TOP);
                break;
            case CENTER_CROP:
                //scale to fill and draw at center
                matrix = helper.fillMatrix(PivotPoint.CENTER);
                break;
            case CENTER_BOTTOM_CROP:
                //scale to fill and draw at center bottom
                matrix = helper.fillMatrix(PivotPoint.CENTER_BOTTOM);
                break;
            case RIGHT_TOP_CROP:
                //scale to fill and draw at right top
                matrix = helper.fillMatrix(PivotPoint.RIGHT_TOP);
                break;
            case RIGHT_CENTER_CROP:
                //scale to fill and draw at right center
                matrix = helper.fillMatrix(PivotPoint.RIGHT_CENTER);
                break;
            case RIGHT_BOTTOM_CROP:
                //scale to fill and draw at right bottom
                matrix = helper.fillMatrix(PivotPoint.RIGHT_BOTTOM);
                break;
            case START_INSIDE:
                //scale to fit if needed, then draw at left top corner
                if (dWidth > availableWidth || dHeight > availableHeight) {
                    matrix = helper.fitMatrix(PivotPoint.LEFT_TOP);
                } else {
                    //no need to fit but still need to left align
                    matrix = helper.pivotMatrix(PivotPoint.LEFT_TOP);
                }
                break;
            case CENTER_INSIDE:
                //scale to fit if needed, then draw at center
                if (dWidth > availableWidth || dHeight > availableHeight) {
                    //scale to fit in center
                    matrix = helper.fitMatrix(PivotPoint.CENTER);
                } else {
                    //no need to fit, simply draw at center
                    matrix = helper.pivotMatrix(PivotPoint.CENTER);
                }
                break;
            case END_INSIDE:
                //scale to fit if needed, then draw at right bottom
                if (dWidth > availableWidth || dHeight > availableHeight) {
                    //scale to fit in right bottom
                    matrix = helper.fitMatrix(PivotPoint.RIGHT_BOTTOM);
                } else {
                    //no need to fit, simply draw at right bottom
                    matrix = helper.pivotMatrix(PivotPoint.RIGHT_BOTTOM);
                }
                break;
        }

        if (matrix != null) {
            setImageMatrix(matrix);
        }
    }

    /**
     * The new type is applied on the next onLayout, where the matrix is built.
     */
    public void setScalableType(ScalableType scalableType) {
        setScaleType(ScaleType.MATRIX);
        mScalableType = scalableType;
    }
}

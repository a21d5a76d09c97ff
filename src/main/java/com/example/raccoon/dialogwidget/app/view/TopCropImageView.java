/*
 * Scales an image so it covers the padded content box and anchors it to the top edge, cropping the
 * overflow at the bottom or equally at both sides. The matrix is recomputed whenever the size, the
 * frame or the drawable changes, so the crop follows each new layout or image.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cropToTop();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        cropToTop();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        cropToTop();
    }

    public final void cropToTop() {
        Drawable drawable = getDrawable();
        // Without a drawable there is nothing to scale; a later setImageDrawable triggers the
        // computation again.
        if (drawable == null) {
            return;
        }

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        // Skips the work before the first layout, when sizes are still zero, and for drawables
        // that report no intrinsic size.
        if (contentWidth <= 0 || contentHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        // The larger ratio makes the image cover both dimensions; e.g. a 100x100 image in a
        // 300x200 box scales by 3 to 300x300, and with no vertical offset the bottom 100 pixels
        // are cut off.
        float scale = Math.max(
                contentWidth / (float) imageWidth,
                contentHeight / (float) imageHeight
        );

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres horizontally; a 100x100 image in a 200x300 box scales to 300 wide, so dx is (200
        // - 300) * 0.5 = -50 and 50 pixels are cropped on each side.
        float dx = (contentWidth - imageWidth * scale) * 0.5f;
        matrix.postTranslate(dx, 0f);
        setImageMatrix(matrix);
    }
}

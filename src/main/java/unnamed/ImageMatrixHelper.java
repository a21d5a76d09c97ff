/*
 * Builds android.graphics.Matrix objects that place an image of imageSize within a view of
 * viewSize for a chosen PivotPoint. fillMatrix and fitMatrix scale uniformly by the larger or
 * smaller of the image-to-view width and height ratios. They then call adjustVertical or
 * adjustHorizontal to shift along the axis the chosen ratio did not come from. pivotMatrix keeps
 * scale 1 and only translates. Both size fields are read on every call and must be set first.
 */
package unnamed;

import android.graphics.Matrix;

import com.yqritc.scalableimageview.PivotPoint;

public final class ImageMatrixHelper {

    /**
     * Width and height are read as ints by every matrix method.
     */
    public Dimensions imageSize;
    public Dimensions viewSize;

    
    public final Matrix fillMatrix(PivotPoint pivotPoint) {
        final Matrix matrix = new Matrix();

        final float heightDiff;
        float scale;

        // 获取宽高比
        final float wDiff = (float) imageSize.width / viewSize.width;
        // The cast makes this float division, so a zero view dimension yields Infinity or NaN
        // rather than an exception.
        heightDiff = (float) imageSize.height / viewSize.height;

        // 选择大的比例系数进行缩放
        scale = Math.max(wDiff, heightDiff);

        // 缩放图片
        matrix.postScale(scale, scale);

        // 调整位置
        if (wDiff == scale) {
            // Example: an image of 200x100 in a view of 100x100 gives ratios 2 and 1 and scale 2,
            // so the width ratio wins and the leftover is vertical; equal ratios also take this
            // branch, where the shift works out to zero.
            adjustVertical(matrix, scale, pivotPoint);
        } else {
            adjustHorizontal(matrix, scale, pivotPoint);
        }

        return matrix;
    }

    public final Matrix fitMatrix(PivotPoint pivotPoint) {
        final Matrix matrix = new Matrix();

        final float heightDiff;
        float scale;

        // 获取宽高比
        final float wDiff = (float) imageSize.width / viewSize.width;
        heightDiff = (float) imageSize.height / viewSize.height;

        // 选择小的比例系数进行缩放
        scale = Math.min(wDiff, heightDiff);

        // 缩放图片
        matrix.postScale(scale, scale);

        // 调整位置
        if(wDiff == scale) {
            // Example: an image of 200x100 in a view of 100x100 gives ratios 2 and 1 and scale 1;
            // the height ratio wins, so adjustHorizontal shifts along x.
            adjustVertical(matrix, scale, pivotPoint);
        } else {
            adjustHorizontal(matrix, scale, pivotPoint);
        }
        
        return matrix;
    }

    public final void adjustVertical(Matrix matrix, float scale, PivotPoint pivotPoint) {
        float transY;
        switch (pivotPoint) {
            case LEFT_TOP:
            case CENTER_TOP:
            case RIGHT_TOP:
                break;

            case LEFT_CENTER:
            case CENTER:
            case RIGHT_CENTER:
                // Centres the slack: view height 100, scale 2 and image height 100 give -(200 -
                // 100) / 2 = -50.
                transY = -((viewSize.height * scale) - imageSize.height) / 2;
                matrix.postTranslate(0, transY);
                break;

            case LEFT_BOTTOM:
            case CENTER_BOTTOM:
            case RIGHT_BOTTOM:
                transY = -((viewSize.height * scale) - imageSize.height);
                matrix.postTranslate(0, transY);
                break;
        }
    }

    public final void adjustHorizontal(Matrix matrix, float scale, PivotPoint pivotPoint) {
        float transX;
        switch (pivotPoint) {
            case LEFT_TOP:
            case LEFT_CENTER:
            case LEFT_BOTTOM:
                break;

            case CENTER_TOP:
            case CENTER:
            case CENTER_BOTTOM:
                // With view width 100, scale 1 and image width 200 this is -(100 - 200) / 2 = 50,
                // a positive shift.
                transX = -((viewSize.width * scale) - imageSize.width) / 2;
                matrix.postTranslate(transX, 0);
                break;

            case RIGHT_TOP:
            case RIGHT_CENTER:
            case RIGHT_BOTTOM:
                transX = -((viewSize.width * scale) - imageSize.width);
                matrix.postTranslate(transX, 0);
                break;
        }
    }

    public final Matrix pivotMatrix(PivotPoint pivotPoint) {
        final Matrix matrix = new Matrix();

        // 获取变换要素
        final int imageWidth = imageSize.width;
        final int imageHeight = imageSize.height;
        final int viewWidth = viewSize.width;
        final int viewHeight = viewSize.height;

        // scaleType 保持原样
        matrix.postScale(1, 1);

        // 初始化x, y坐标
        float x = 0;
        float y = 0;
        // Each case translates by minus the offset that aligns the image's edge or centre with the
        // view's, and /2.0f keeps half pixels: a view of 300x201 and an image of 100x100 at CENTER
        // give x = 100, y = 50.5 and postTranslate(-100, -50.5).
        switch (pivotPoint) {
            case LEFT_TOP:
                matrix.postTranslate(-x, -y);
                break;

            case LEFT_CENTER:
                y = (viewHeight - imageHeight) / 2.0f;
                matrix.postTranslate(-x, -y);
                break;

            case LEFT_BOTTOM:
                y = viewHeight - imageHeight;
                matrix.postTranslate(-x, -y);
                break;

            case CENTER_TOP:
                x = (viewWidth - imageWidth) / 2.0f;
                matrix.postTranslate(-x, -y);
                break;

            case CENTER:
                x = (viewWidth - imageWidth) / 2.0f;
                y = (viewHeight - imageHeight) / 2.0f;
                matrix.postTranslate(-x, -y);
                break;

            case CENTER_BOTTOM:
                x = (viewWidth - imageWidth) / 2.0f;
                y = viewHeight - imageHeight;
                matrix.postTranslate(-x, -y);
                break;

            case RIGHT_TOP:
                x = viewWidth - imageWidth;
                matrix.postTranslate(-x, -y);
                break;

            case RIGHT_CENTER:
                x = viewWidth - imageWidth;
                y = (viewHeight - imageHeight) / 2.0f;
                matrix.postTranslate(-x, -y);
                break;

            case RIGHT_BOTTOM:
                x = viewWidth - imageWidth;
                y = viewHeight - imageHeight;
                matrix.postTranslate(-x, -y);
                break;
        }

        return matrix;
    }

}

/*
 * Holds the paints, path and three shadow colours used to draw a shadow. The colours share one RGB
 * with falling alpha. Static colour and position arrays of length three and four sit beside them;
 * the four-stop positions repeat 0 at the start.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public static final int[] threeColors = new int[3];
    public static final float[] threePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint shapeCopyPaint;
    public final Paint shapePaint;
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPainter() {
        // Sets the shadow colours and fill colour before the shape paints exist; setShadowColor
        // only touches fillPaint, so this order works.
        setShadowColor(-16777216);
        transparentPaint.setColor(0);
        shapePaint = new Paint(Paint.DITHER_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        // Copies the dithered fill paint, so changes to one paint do not carry over to the other.
        shapeCopyPaint = new Paint(shapePaint);
    }

    /**
     * 由给定颜色生成三档透明度的阴影色
     */
    public final void setShadowColor(int color) {
        // The three stops use alpha 68, 20 and 0 on the same colour. Only the first is put on
        // fillPaint.
        startColor = ColorUtils.withAlpha(color, 68);
        midColor = ColorUtils.withAlpha(color, 20);
        endColor = ColorUtils.withAlpha(color, 0);
        fillPaint.setColor(startColor);
    }
}

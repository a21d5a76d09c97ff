package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Draws an app icon in a launcher shape. An adaptive icon gives its background layer
 * (iconDrawable) and foreground layer (overlayDrawable); any other icon is the background layer
 * itself with an empty foreground. The layers are drawn size / ratio large and the middle size
 * pixels are cut out by path, a shape laid out in bounds. The bitmap fields cache the layers once
 * a caller has drawn them.
 */
public final class IconShapeRenderer {
    /**
     * Output side in px.
     */
    public float size = 192f;
    /**
     * The part of an adaptive icon layer that shows: 72 of its 108 dp.
     */
    public float ratio = 72f / 108f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect bounds = new Rect(0, 0, 100, 100);
    public final Path path = new Path();
    public Drawable iconDrawable;
    public Drawable overlayDrawable;
    public android.graphics.Bitmap iconBitmap;
    public android.graphics.Bitmap overlayBitmap;

    public IconShapeRenderer() {
        setShape(2);
    }

    public void setIconDrawable(Drawable drawable) {
        iconBitmap = null;
        overlayBitmap = null;
        if (drawable instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) drawable;
            iconDrawable = adaptive.getBackground() != null ? adaptive.getBackground() : new ColorDrawable(Color.TRANSPARENT);
            overlayDrawable = adaptive.getForeground() != null ? adaptive.getForeground() : new ColorDrawable(Color.TRANSPARENT);
        } else {
            iconDrawable = drawable;
            overlayDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
    }

    /**
     * 0 oval, 1 squircle, 3 square, 4 teardrop; any other value a circle.
     */
    public void setShape(int shape) {
        path.reset();
        switch (shape) {
            case 0:
                path.addOval(new RectF(8, 0, 92, 100), Path.Direction.CW);
                break;
            case 1:
                path.moveTo(50, 0);
                path.cubicTo(10, 0, 0, 10, 0, 50);
                path.cubicTo(0, 90, 10, 100, 50, 100);
                path.cubicTo(90, 100, 100, 90, 100, 50);
                path.cubicTo(100, 10, 90, 0, 50, 0);
                path.close();
                break;
            case 3:
                path.addRect(0, 0, 100, 100, Path.Direction.CW);
                break;
            case 4:
                // Round everywhere but the bottom-right corner.
                path.addRoundRect(new RectF(0, 0, 100, 100), new float[]{50, 50, 50, 50, 10, 10, 50, 50}, Path.Direction.CW);
                break;
            default:
                path.addCircle(50, 50, 50, Path.Direction.CW);
        }
    }
}

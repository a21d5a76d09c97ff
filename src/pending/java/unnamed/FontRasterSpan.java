/*
 * Sizes a replacement span from two shorts in a font table, so that its width follows the paint's
 * line height. getSize derives a scale from the paint's ascent-to-descent height and the value at
 * table offset 14. It returns the offset-12 value times that scale, and keeps scale and
 * glyphHeight in fields.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public abstract class FontRasterSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public float scale = 1.0F;
    public final FontFile rasterizer;
    public short glyphHeight = -1;

    public FontRasterSpan(final FontFile rasterizer) {
        super();
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // This is the line height; for example, ascent -40 and descent 10 give 50.
        final float availableHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0F;

        // Scale from the stored height (offset 14) to the paint's line height
        final FontFile rasterizer = this.rasterizer;
        GlyphTable table = rasterizer.getTable();
        int o = table.__offset(14);
        // A field offset of 0 means the field is absent, so 0 is used. Because the division is in
        // float, a 0 here gives an infinite or NaN scale rather than an exception.
        final short upem = (o != 0) ? ((ByteBuffer) table.bb).getShort(o + table.position) : 0;
        scale = availableHeight / (float) upem;

        // Offset 14 is read again for the glyph height; the returned size comes from offset 12
        final FontFile fontFile = this.rasterizer;
        table = fontFile.getTable();
        o = table.__offset(14);
        final short ascent = (o != 0) ? ((ByteBuffer) table.bb).getShort(o + table.position) : 0;
        table = fontFile.getTable();
        o = table.__offset(12);
        final short ascentEms = (o != 0) ? ((ByteBuffer) table.bb).getShort(o + table.position) : 0;
        // For example, scale 50 / 1000 = 0.05 and a value of 1200 give a width of 60. The casts
        // truncate any fraction.
        final short rasterizeHeight = (short) (int) (ascentEms * scale);
        glyphHeight = (short) (int) (ascent * scale);

        // Copies the paint's metrics unchanged, so the span leaves the line's height as it is.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return rasterizeHeight;
    }
}

package com.jalnezo.comm.widget.global.activity.flipclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Calendar;
import java.util.Locale;

/**
 * One card of a flip clock: two digits on a rounded card split by a thin line across the middle.
 * The widget draws the cards as bitmaps with createFlipBitmap; the full-screen clock shows them in
 * these views.
 */
public class FlipClockView extends AppCompatImageView {

    public FlipClockView(Context context) {
        super(context);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the digits of the given kind for the given time; see createFlipBitmap for the kinds.
     * Before the view has a size, the card is drawn at 240 px and scaled.
     */
    public void show(int type, long timeMillis) {
        int size = Math.min(getWidth(), getHeight());
        setImageBitmap(createFlipBitmap(size > 0 ? size : 240, type, timeMillis, false, 0));
    }

    /**
     * Draws a square card of size px. type 0 is the seconds, 1 the minutes, 2 the hour of a
     * 12-hour clock (12 for noon and midnight) and 3 the hour of a 24-hour clock. A light card is
     * pale with dark digits; cardColor, when not 0, replaces the card colour.
     */
    public static Bitmap createFlipBitmap(int size, int type, long timeMillis, boolean light, int cardColor) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int value;
        if (type == 0) {
            value = calendar.get(Calendar.SECOND);
        } else if (type == 1) {
            value = calendar.get(Calendar.MINUTE);
        } else if (type == 2) {
            value = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        } else {
            value = calendar.get(Calendar.HOUR_OF_DAY);
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float inset = size * 0.04f;
        float radius = size * 0.1f;
        paint.setColor(cardColor != 0 ? cardColor : (light ? 0xFFEEEEEE : 0xFF212121));
        canvas.drawRoundRect(new RectF(inset, inset, size - inset, size - inset), radius, radius, paint);

        paint.setColor(light ? 0xFF212121 : Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.6f);
        paint.setFakeBoldText(true);
        float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(String.format(Locale.getDefault(), "%02d", value), size / 2f, baseline, paint);

        // The split line of the flip card, in the background colour of the page behind it.
        paint.setColor(light ? 0xFFBDBDBD : Color.BLACK);
        paint.setStrokeWidth(Math.max(1f, size * 0.012f));
        canvas.drawLine(inset, size / 2f, size - inset, size / 2f, paint);
        return bitmap;
    }
}

/*
 * Base wrapper for text-bearing views. Each setter sends text, colour, size, line limit or bold
 * styling for this view id to the shared StyleRemoteViews. The button, chronometer and text-clock
 * wrappers inherit all of these setters.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.util.TypedValue;

import unnamed.StyleRemoteViews;
import unnamed.RVView;

public class RVTextView extends RVView {

    public RVTextView(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    /**
     * {@link android.R.styleable#TextView_maxLines}
     */
    public void setMaxLines(int maxLines) {
        remoteViews.setInt(viewId, "setMaxLines", maxLines);
    }

    public void setText(CharSequence text) {
        remoteViews.setTextViewText(getViewId(), text);
    }

    /**
     * {@link android.R.styleable#TextView_textColor}
     * @param color -> {@link ColorInt}
     */
    public void setTextColor(int color) {
        remoteViews.setTextColor(getViewId(), color);
    }

    /**
     * {@link TypedValue#COMPLEX_UNIT_SP}
     * @param size sp
     */
    public void setTextSize(int size) {
        // The integer size is taken as sp, while setTextSizeDp uses dp. So 14 here and 14 there
        // can render differently when the system font scale is not 1.
        remoteViews.setTextViewTextSize(getViewId(), TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * {@link TypedValue#COMPLEX_UNIT_DIP}
     * @param size dp
     */
    public void setTextSizeDp(float size) {
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextSizeDp(int size) {
        // Widens the int to float and reuses the dp overload above.
        setTextSizeDp((float) size);
    }

    /**
     * @param size textSize
     * @param unit such as {@link TypedValue#COMPLEX_UNIT_DIP}
     */
    public void setTextSize(int unit, float size) {
        remoteViews.setTextViewTextSize(getViewId(), unit, size);
    }

    public void setTextWithBold(String text, boolean isBold) {
        remoteViews.setTextViewTextWithBold(getViewId(), text, isBold);
    }
}

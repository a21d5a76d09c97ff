/*
 * Extends the inherited text setters with clock settings. A format string and a time zone are each
 * forwarded for this view id to the text-clock methods of StyleRemoteViews.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;

public class RVTextClock extends RVTextView {

    public RVTextClock(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    /**
     * {@link TextClock#getFormat12Hour()}
     * {@link TextClock#getFormat24Hour()}
     */
    public void setFormat(String format12Hour) {
        remoteViews.setTextClockFormat(viewId, format12Hour);
    }

    /**
     * {@link android.R.styleable#TextClock_timeZone}
     */
    public void setTimeZone(String timeZone) {
        remoteViews.setTextClockTimeZone(viewId, timeZone);
    }

}

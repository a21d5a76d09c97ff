/*
 * Adds chronometer controls on top of the inherited RVTextView setters. Base time, format, running
 * state and count-down direction are each forwarded with this wrapper's view id to the shared
 * StyleRemoteViews.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;

public class RVChronometer extends RVTextView {

    public RVChronometer(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    /**
     * {@link android.R.styleable#Chronometer_format}
     */
    public void setChronometer(long base, String format, boolean started) {
        remoteViews.setChronometer(viewId, base, format, started);
    }

    /**
     * {@link android.R.styleable#Chronometer_countDown}
     */
    public void setChronometerCountDown(boolean isCountDown) {
        remoteViews.setChronometerCountDown(viewId, isCountDown);
    }

}

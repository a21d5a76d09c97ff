/*
 * Exposes the indeterminate flag, maximum and current progress as named method calls on
 * StyleRemoteViews for this view id. Each setter sends only its own value, so callers choose which
 * ones to update.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;
import unnamed.RVView;

public class RVProgressBar extends RVView {

    public RVProgressBar(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    /**
     * {@link android.R.styleable#ProgressBar_indeterminate}
     */
    public void setIndeterminate(boolean indeterminate) {
        remoteViews.setBoolean(viewId, "setIndeterminate", indeterminate);
    }

    /**
     * {@link android.R.styleable#ProgressBar_max}
     */
    public void setMax(int max) {
        remoteViews.setInt(viewId, "setMax", max);
    }

    /**
     * {@link android.R.styleable#ProgressBar_progress}
     */
    public void setProgress(int progress) {
        // The value is sent as given, and nothing here clamps it to the maximum.
        remoteViews.setInt(viewId, "setProgress", progress);
    }

}

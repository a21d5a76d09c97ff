/*
 * Reuses every RVTextView text setter for a view id without adding behaviour.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;

public class RVButton extends RVTextView {

    public RVButton(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

}

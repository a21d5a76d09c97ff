/*
 * Binds a view id to a StyleRemoteViews through RVView and defines no setters of its own.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;
import unnamed.RVView;

public class RVRelativeLayout extends RVView {

    public RVRelativeLayout(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

}

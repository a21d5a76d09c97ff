/*
 * Adds one setter to RVView: the weight sum, sent as a float method call for this view id through
 * StyleRemoteViews.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;
import unnamed.RVView;

public class RVLinearLayout extends RVView {

    public RVLinearLayout(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    /**
     * {@link android.R.styleable#LinearLayout_weightSum}
     */
    public void setWeightSum(float weightSum) {
        remoteViews.setFloat(viewId, "setWeightSum", weightSum);
    }

}

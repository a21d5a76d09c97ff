/*
 * Image-view wrapper that inherits every RVImageView setter and adds nothing.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.StyleRemoteViews;

public class RVImageButton extends RVImageView {

    public RVImageButton(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

}

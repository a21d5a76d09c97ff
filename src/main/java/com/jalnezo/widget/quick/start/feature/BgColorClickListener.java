/*
 * Click handler for one color swatch: on click it reports its fixed color to the owning feature
 * under the "launch_app_bg_color" style key, boxed as an Integer.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;

public final class BgColorClickListener implements View.OnClickListener {
    public final int color;
    public final QuickAppLaunchAppFeature feature;

    public BgColorClickListener(QuickAppLaunchAppFeature feature, int color) {
        this.color = color;
        this.feature = feature;
    }

    @Override
    public final void onClick(View v) {
        feature.notifyStyle("launch_app_bg_color", Integer.valueOf(color));
    }
}

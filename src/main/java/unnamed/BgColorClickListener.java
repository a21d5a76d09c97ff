/*
 * Handles a click for a background colour feature: type 0 sets the colour to 0xffffff, and any
 * other type removes the "bg" entry from the feature's style, then calls notifyStyle so the
 * feature sees the removal.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;

public final class BgColorClickListener implements View.OnClickListener {

    public final CommBgColorFeature feature;
    public final byte type;

    public BgColorClickListener(CommBgColorFeature feature, byte type) {
        this.type = type;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                this.feature.setBgColor(0xffffff);
            }
            break;
            default: {
                feature.getStyle().remove("bg");
                feature.notifyStyle();
            }
        }
    }
}

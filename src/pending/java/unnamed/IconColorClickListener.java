/*
 * Routes a view click to one of two static handlers on IconColorFeature, chosen by the byte tag
 * given at construction. Tag 0 goes to onColorLibChipClick and any other value to
 * onAllTpChipClick, each receiving the feature and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.chronometer.feature.IconColorFeature;

public final class IconColorClickListener implements View.OnClickListener {
    public final byte type;
    public final IconColorFeature feature;

    public IconColorClickListener(IconColorFeature feature, byte type) {
        this.type = type;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        byte type = this.type;
        IconColorFeature feature = this.feature;
        switch (type) {
            case 0:
                IconColorFeature.onColorLibChipClick(feature, view);
                return;
            default:
                IconColorFeature.onAllTpChipClick(feature, view);
                return;
        }
    }
}

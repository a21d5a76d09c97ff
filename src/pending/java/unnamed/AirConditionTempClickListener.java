/*
 * Forwards a view click to one of two static click handlers of the air-conditioner temperature
 * feature, passing the JsonStore host, the feature and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.interesting.feature.AirConditionTempFeature;

public final class AirConditionTempClickListener implements View.OnClickListener {
    public final byte type;
    public final AirConditionTempFeature feature;
    public final JsonStore host;

    public AirConditionTempClickListener(JsonStore jsonStore, AirConditionTempFeature airConditionTempFeature, byte type) {
        this.type = type;
        this.host = jsonStore;
        this.feature = airConditionTempFeature;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 runs the first handler; every other type value runs the second.
        switch (this.type) {
            case 0:
                AirConditionTempFeature.onLoad$lambda$2$lambda$0(this.host, this.feature, view);
                return;
            default:
                AirConditionTempFeature.onLoad$lambda$2$lambda$1(this.host, this.feature, view);
                return;
        }
    }
}

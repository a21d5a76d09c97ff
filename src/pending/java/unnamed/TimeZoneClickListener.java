/*
 * Routes a view click to one of two static CommTimeZoneFeature handlers, passing along the stored
 * feature and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;

public final class TimeZoneClickListener implements View.OnClickListener {
    // Picks which feature handler receives the click
    public final byte selector;
    public final CommTimeZoneFeature feature;

    public TimeZoneClickListener(CommTimeZoneFeature commTimeZoneFeature, byte selector) {
        this.selector = selector;
        this.feature = commTimeZoneFeature;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The selector is fixed at construction, so one instance always calls the same handler:
        // onPrimaryClick for 0, and onSecondaryClick for any other value.
        byte b = this.selector;
        CommTimeZoneFeature commTimeZoneFeature = this.feature;
        switch (b) {
            case 0:
                CommTimeZoneFeature.onPrimaryClick(commTimeZoneFeature, view);
                return;
            default:
                CommTimeZoneFeature.onSecondaryClick(commTimeZoneFeature, view);
                return;
        }
    }
}

/*
 * Forwards a click to one of two static handlers of LifeDateFeature, passing the stored feature,
 * the JsonStore and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.time.feature.LifeDateFeature;

public final class LifeDateClickListener implements View.OnClickListener {

        public final LifeDateFeature feature;
        public final JsonStore callback;
        public final byte clickType;

        public LifeDateClickListener(LifeDateFeature feature, JsonStore callback, byte clickType) {
            this.clickType = clickType;
            this.feature = feature;
            this.callback = callback;
        }

        @Override
        public final void onClick(View v) {
            // clickType 0 runs the start handler; any other value, not only 1, runs the end
            // handler.
            switch (clickType) {
                case 0: {
                    LifeDateFeature.onStartClick(feature, callback, v);
                    break;
                }
                default: {
                    LifeDateFeature.onEndClick(feature, callback, v);
                    break;
                }
            }
        }
    }

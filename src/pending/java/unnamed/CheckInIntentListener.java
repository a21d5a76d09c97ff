/*
 * Forwards each integer result and its Intent unchanged to the static
 * CheckInManagerFeature.onManagerResult handler.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.widget.check.in.feature.CheckInManagerFeature;

public final class CheckInIntentListener implements ResultCallback<Integer, Intent> {
    @Override
    public final void onResult(Integer value, Intent intent) {
        CheckInManagerFeature.onManagerResult(value, intent);
    }
}

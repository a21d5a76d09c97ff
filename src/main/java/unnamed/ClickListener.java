package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.widget.music.feature.MusicAppFeature;

/**
 * The two buttons of MusicAppFeature: kind 0 opens the music app list, whose choice comes back
 * through ActivityPickListener 8; kind 1 clears the chosen app, so the widget follows whatever
 * is playing.
 */
public final class ClickListener implements View.OnClickListener {
    public final byte kind;
    public final MusicAppFeature feature;

    public ClickListener(MusicAppFeature feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            Intent intent = new Intent(feature.getContext(), MusicAppActivity.class);
            feature.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(feature, (byte) 8));
        } else {
            feature.getStyle().remove("launch_app_package_name");
            feature.notifyStyle();
        }
    }
}

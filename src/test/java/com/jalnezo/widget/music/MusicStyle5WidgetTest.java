/*
 * Checks that a song reported by a media session reaches the placed style-5 music widget. The
 * widget is placed with an empty style store and first shows the notification-access prompt. The
 * test then grants access, registers a playing session with a title and artist, and connects the
 * app's listener by hand. It then polls until the marquee text equals the session's title.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/**
 * The song a player's media session reports reaches the placed music widget through the app's
 * notification listener; the phone connects the listener, here the test does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class MusicStyle5WidgetTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void songOfThePlayingSessionShowsOnThePlacedWidget() throws InterruptedException {
        // placeWidget inflates the widget as a launcher would. The empty JsonStore means the
        // widget gets no style settings of its own.
        View widget = Host.placeWidget(MusicStyle5Widget.class, new JsonStore());
        // Without notification access the widget asks for it.
        assertEquals(app.getString(R.string.not_music_permissions), widget.<TextView>findViewById(R.id.marquee_tv).getText().toString());

        // Android reads the enabled_notification_listeners secure setting to decide which
        // listeners have notification access. Writing the flattened component name of the app's
        // listener grants that access, and this is done before the listener is connected below.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        // A real MediaSession supplies the token. The controller built on it is then shaped
        // through its Robolectric shadow, not through the session.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        // The package name ties the session to a player app other than this one.
        shadowOf(player).setPackageName("com.example.player");
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "晴天")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "周杰伦").build());
        // STATE_PLAYING at position 0 and speed 1 makes this session the one that is currently
        // playing.
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        // Adding the controller to the shadowed MediaSessionManager makes it appear among the
        // active sessions that the listener can look up.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        // Nothing in the test binds the service, so onListenerConnected is called directly. This
        // starts the listener's work, which ends in the widget update.
        Robolectric.buildService(CommNotificationListenerService.class).create().get().onListenerConnected();

        // The listener refreshes the widget once a second.
        Host.waitUntil(() -> "晴天".contentEquals(widget.<TextView>findViewById(R.id.marquee_tv).getText()));
    }
}

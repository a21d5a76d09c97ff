package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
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
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 128, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class), 128, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        int id = manager.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);
        // Without notification access the widget asks for it.
        assertEquals(app.getString(R.string.not_music_permissions), awaitTitle(manager, id, app.getString(R.string.not_music_permissions)));

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setPackageName("com.example.player");
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "晴天")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "周杰伦").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        Robolectric.buildService(CommNotificationListenerService.class).create().get().onListenerConnected();

        assertEquals("晴天", awaitTitle(manager, id, "晴天"));
    }

    /** The widget is drawn on AppWidgetCenter's executor and the listener refreshes once a second. */
    private static String awaitTitle(ShadowAppWidgetManager manager, int id, String expected) throws InterruptedException {
        String shown = null;
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = manager.getViewFor(id).findViewById(R.id.marquee_tv);
            shown = title == null ? null : title.getText().toString();
            Thread.sleep(20);
        }
        return shown;
    }
}

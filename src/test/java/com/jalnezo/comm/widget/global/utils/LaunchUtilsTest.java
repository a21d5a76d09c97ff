/*
 * Drives LaunchUtils.launch with one command string per family and checks what each one did under
 * Robolectric. Most commands are judged by the next activity the application recorded as started.
 * The volume and lock-screen commands start no activity, so they are judged by the music stream
 * level, the keyguard state and the latest toast. Package manager and device-policy state are set
 * up before the commands that read them.
 */
package com.jalnezo.comm.widget.global.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A stored tap command of each family does what its family names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchUtilsTest {

    /**
     * Taken per test instance; JUnit builds a new instance for each test method, so each test
     * reads the application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the command started no activity. getNextStartedActivity also removes the
     * intent it returns, so each assertion reads the start made by its own command.
     */
    private Intent launch(String cmd) {
        LaunchUtils.launch(app, cmd);
        // Idling runs whatever the launch posted to the main thread, so a start made from posted
        // work is already recorded when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachCommandFamilyStartsItsTarget() {
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        // The activity is registered together with the MAIN/LAUNCHER filter below, so a plain
        // package name given as a command can resolve to this component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, launcher);

        // A command with no family prefix is taken as a package name and must open that package's
        // launcher activity.
        assertEquals(notes, launch("com.example.notes").getComponent());
        // Quick-start item 5 is the Alipay forest mini app.
        assertEquals("alipays://platformapi/startapp?appId=60000002", launch("quickStart://5").getDataString());
        // The app's own launcher shortcut, read from its shortcuts.xml.
        Intent shortcut = launch("appShortcut://" + app.getPackageName() + "/force_refresh");
        // The shortcut command names a package and a shortcut id; the resulting intent must carry
        // both the target class and that shortcut's data URI.
        assertEquals(ShortcutForceRefreshActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("dialogwidget://shortcut?tag=force_refresh", shortcut.getDataString());
        // For startWeb and customSchema, everything after the family prefix becomes the intent
        // data unchanged, including its own scheme.
        assertEquals("https://example.com/", launch("startWeb://https://example.com/").getDataString());
        assertEquals("mynotes://open", launch("customSchema://mynotes://open").getDataString());
        // designViewScheme builds the command string; only the serial id is checked on the
        // resulting extras.
        Intent design = launch(LaunchUtils.designViewScheme("serial-1", 30).toString());
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        assertEquals("serial-1", design.getStringExtra("_widget_serial_id"));
        assertEquals(FlipClockActivity.class.getName(), launch("flipClock://").getComponent().getClassName());
        assertTrue(launch("home://now").hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, launch("settings://wifi").getAction());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume is set to 5 first so the command's effect is a known step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // volume_up starts no activity, so the helper returns null here.
        assertNull(launch("volume_up://adjust"));
        // 5 + 1 = 6 shows exactly one step on the music stream.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lockScreenLocksOnlyOnceTheDeviceAdminIsActive() {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // With no active admin the command leaves the keyguard unlocked and shows the
        // not-activated tip as a toast instead.
        launch("lockScreen://now");
        assertFalse(keyguard.isKeyguardLocked());
        assertEquals(app.getString(com.chenying.huawei.dialogwidget.R.string.device_not_activated_tips), ShadowToast.getTextOfLatestToast());

        // Making the app's DeviceReceiver the active admin is the only state changed between the
        // two calls, so the second lock depends on it.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, DeviceReceiver.class));
        launch("lockScreen://now");
        assertTrue(keyguard.isKeyguardLocked());
    }
}

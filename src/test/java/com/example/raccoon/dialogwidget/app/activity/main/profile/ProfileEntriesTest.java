/*
 * Tests the profile tab's entries against a local StubServer, whose address reaches the app
 * through the "server.url" system property. setUp starts the server, then opens MainActivity on
 * the profile tab, and tearDown clears the property before stopping the server. The server writes
 * its state into a temporary folder made for each test, which lets a test read back what the app
 * reported. waitFor polls a condition while idling the main thread. startedScreen builds whichever
 * activity the current one just started, so screens can be followed one after another.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The profile tab's entries: the app-union sheet against the server stand-in, the update check,
 * the log export, and the About and open-source screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEntriesTest {
    @Rule
    public TemporaryFolder serverState = new TemporaryFolder();
    private StubServer server;
    private MainActivity activity;

    @BeforeClass
    public static void host() throws ClassNotFoundException {
        // Runs once for the class, before any test builds an activity.
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @Before
    public void setUp() throws IOException, InterruptedException {
        // The server keeps its state in a folder, so the test can read what it now holds.
        server = StubServer.start(0, new File("stubs/server/data"), serverState.getRoot());
        // Port 0 lets the server choose a free port; the URL is built from the port it actually
        // got.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        Host.acceptPrivacyPolicy();
        // The "tab" extra 3 opens the main screen straight on the profile tab.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        Host.idle(5);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    /**
     * Idles one step at a time, for at most 500 steps, and stops early once the condition holds.
     * For example, a condition that turns true after 3 steps ends the loop at i = 3. The final
     * check runs once more, so the failure message names what never happened.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
        assertTrue("never happened: " + what, done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static Activity startedScreen(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by the name in the started intent, and that same intent is passed on
        // so its extras reach the new screen.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void theAppUnionSheetListsTheServersAppsAndReportsTheOneClicked() throws InterruptedException, IOException {
        waitFor("entry shown", () -> activity.findViewById(R.id.app_union_entry_card).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.app_union_entry_layout).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.app_union_items_container);
        waitFor("apps listed", () -> items.getChildCount() > 0);
        TextView first = items.getChildAt(0).findViewById(R.id.app_union_item_name);
        // The last child is taken, so the two name checks cover both ends of the list whatever its
        // length.
        View second = items.getChildAt(items.getChildCount() - 1);
        assertEquals("随手记事", first.getText().toString());
        assertEquals("番茄计时", ((TextView) second.findViewById(R.id.app_union_item_name)).getText().toString());

        second.performClick();
        // A one-element array lets the lambda keep the view it found, because a lambda can only
        // capture locals that are effectively final.
        ViewGroup[] downloads = new ViewGroup[1];
        waitFor("details shown", () -> (downloads[0] = ShadowDialog.getLatestDialog().findViewById(R.id.app_union_detail_downloads)) != null
                && downloads[0].getChildCount() > 0);
        downloads[0].getChildAt(0).performClick();
        File state = new File(serverState.getRoot(), "state.json");
        // The server records the click asynchronously, so its state file is polled until the
        // "timer" key appears, then must hold exactly one click.
        waitFor("click reported", () -> clicks(state).has("timer"));
        assertEquals(1, clicks(state).get("timer").getAsInt());
    }

    /** The app-union clicks the server holds, by app id (none while its state file is being written). */
    private static JsonObject clicks(File state) {
        try {
            // A missing file raises IOException and a half-written one fails in parsing; both give
            // an empty object, so has() is false and polling goes on.
            return JsonParser.parseString(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("appClicks");
        } catch (IOException | RuntimeException e) {
            return new JsonObject();
        }
    }

    @Test
    public void theUpdateCheckSaysThereIsNoNewVersion() throws InterruptedException {
        // The check answers through a toast; two idle steps let it arrive before the latest toast
        // is read.
        activity.findViewById(R.id.check_update_layout).performClick();
        Host.idle(2);
        assertEquals(activity.getString(R.string.no_found_new_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLogExportWritesItsReportFile() throws InterruptedException, IOException {
        activity.findViewById(R.id.debug_log_layout).performClick();
        // The first dialog asks for confirmation; secondly_btn starts the export.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        // The export takes at least two seconds; then a dialog shows where the file is.
        Dialog[] done = new Dialog[1];
        waitFor("export done", () -> (done[0] = ShadowDialog.getLatestDialog()) != null && done[0].isShowing()
                && done[0].findViewById(R.id.msg) != null
                && ((TextView) done[0].findViewById(R.id.msg)).getText().toString().endsWith(".dat"));
        // The finished dialog's message is the report's path; the first 7 bytes decoded as UTF-8
        // must read "raccoon", and a shorter file makes the String constructor throw.
        File report = new File(((TextView) done[0].findViewById(R.id.msg)).getText().toString());
        assertEquals("raccoon", new String(Files.readAllBytes(report.toPath()), 0, 7, StandardCharsets.UTF_8));
    }

    @Test
    public void aboutShowsTheAppStoryAndItsOpenSourceListShowsTheLibraries() throws Exception {
        activity.findViewById(R.id.about_layout).performClick();
        Activity about = startedScreen(activity);
        String story = ((TextView) about.findViewById(R.id.our_story_detail_tv)).getText().toString();
        // The story text is passed as the assert message, so a failure shows what the screen
        // actually said.
        assertTrue(story, story.startsWith(activity.getString(R.string.app_name)));

        about.findViewById(R.id.open_source_layout).performClick();
        Activity openSource = startedScreen(about);
        Host.idle(2);
        RecyclerView list = openSource.findViewById(R.id.recycler_view);
        assertEquals("LuckSiege/PictureSelector", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }
}

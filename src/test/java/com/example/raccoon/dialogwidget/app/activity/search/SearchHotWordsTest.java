/*
 * Checks that the search screen shows the server's hot words once the main screen has loaded its
 * remote config. A local StubServer with no state folder is started, and the app is pointed at it
 * through "server.url". The privacy setting is written directly, then the main screen is opened
 * and its search box tapped. SearchActivity is built from the intent that tap started, and its
 * hot-word pool is polled. The finally block clears the property and stops the server even when an
 * assert fails.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The main screen loads the remote config; the search screen opened from it shows the server's
 * hot words.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHotWordsTest {

    @Test
    public void theSearchScreenShowsTheServersHotWords() throws Exception {
        StubServer server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        try {
            // Writes the privacy setting straight into the settings store before any activity is
            // built.
            FloatBallSettings.prefs.putInt("privacy_policy", 3);
            // The framework clock starts in 1970, where the config's once-a-day fetch counts as done.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.search_box).performClick();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            WordPoolLayout pool = search.findViewById(R.id.hot_pool);
            List<String> shown = new ArrayList<>();
            // Up to 500 rounds of a real 10 ms sleep plus a looper idle, about five seconds at
            // most, because the reply comes from a real socket. The list is rebuilt each round, so
            // it always holds what is shown right now. Polling stops as soon as "打卡" is shown,
            // then the whole list is compared in order.
            for (int i = 0; i < 500 && !shown.contains("打卡"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown.clear();
                for (int c = 0; c < pool.getChildCount(); c++) {
                    shown.add(((TextView) pool.getChildAt(c).findViewById(pool.textViewId)).getText().toString());
                }
            }
            assertEquals(List.of("天气", "打卡", "木鱼", "时钟", "倒数日"), shown);
            assertEquals(View.VISIBLE, search.findViewById(R.id.hot_search_box).getVisibility());
        } finally {
            System.clearProperty("server.url");
            server.stop();
        }
    }
}

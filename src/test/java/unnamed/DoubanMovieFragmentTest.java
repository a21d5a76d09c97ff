/*
 * Checks that a tap on the daily movie widget leads to a dialog showing the fetched movie's title,
 * intro and director. The test fetches the movie, stores it as Gson JSON under "data" in the
 * widget's style store for a new serial id, and places the widget. It then waits for the title
 * view, clicks, starts two launched activities in turn and reads the latest dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.news.DoubanMovWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Against the server stand-in: a tap on the daily movie widget opens the movie's details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class DoubanMovieFragmentTest {

    @After
    public void tearDown() {
        // Runs after each test, so the server started inside the test is stopped even when an
        // assertion fails.
        Host.stopServer();
    }

    @Test
    public void aTapOnTheMovieOpensItsDetails() throws Exception {
        Host.startServer(0, null);
        Host.signInByWeChat("wx-code");

        // The store filled as the widget's daily fetch fills it, then the widget pinned.
        DoubanMovResp.DataDTO movie = DoubanMovWidget.requestDoubanMov().blockingGet();
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("data", new Gson().toJson(movie));
        View widget = Host.placeWidget(DoubanMovWidget.class, serialId, new JsonStore());
        // The click below needs the loaded layout, so this waits until mov_title is in the
        // widget's view tree.
        Host.waitUntil(() -> widget.findViewById(R.id.mov_title) != null);

        widget.findViewById(R.id.parent_layout).performClick();
        // The two pending launches are started in order, and the dialog is read only after both.
        Host.startNextActivity();
        Host.startNextActivity();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(movie.getMovTitle(), details.<TextView>findViewById(R.id.title).getText().toString());
        assertEquals(movie.getMovIntro(), details.<TextView>findViewById(R.id.mov_intro).getText().toString());
        // Only the ending is compared because tv1 may hold other text before the director label.
        assertTrue(details.<TextView>findViewById(R.id.tv1).getText().toString().endsWith("导演：" + movie.getMovDirector()));
    }
}

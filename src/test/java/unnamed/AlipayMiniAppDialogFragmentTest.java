package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A mini app's share link, which redirects to a page carrying its alipays:// scheme, fills the app id. */
@RunWith(RobolectricTestRunner.class)
public class AlipayMiniAppDialogFragmentTest {

    @Test
    public void aShareLinkFillsTheAppId() throws Exception {
        // The share link's server: the link redirects to a page whose "scheme" names the mini app.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s", exchange -> {
            // The scheme is percent-encoded once as a query value, and its own page parameter is
            // encoded twice (%252F). Decoding the query once therefore yields a scheme holding
            // appId=2021001 and a still-encoded page.
            exchange.getResponseHeaders().add("Location", "/page?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D2021001%26page%3Dpages%252Findex");
            // A length of -1 sends no body; the client has to follow the Location header.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/page", exchange -> {
            // /page answers 200 with an empty body, so the app id can come only from the
            // redirected URL.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CommLaunchTypeDialogFragment launchType = new CommLaunchTypeDialogFragment();
            launchType.show(activity.getSupportFragmentManager(), "launch");
            // Runs the show transaction now so the fragment's view exists for the click below.
            activity.getSupportFragmentManager().executePendingTransactions();
            launchType.requireView().findViewById(R.id.alipay_mini_app).performClick();
            // The mini app list is added through the picker's child fragment manager, so that
            // manager's pending transaction must run before the fragment can be found by its tag.
            launchType.getChildFragmentManager().executePendingTransactions();
            AlipayMiniAppDialogFragment miniApps = (AlipayMiniAppDialogFragment) launchType.getChildFragmentManager().findFragmentByTag("AlipayMiniAppDialogFragment");

            miniApps.binding.wrapInputAppid.performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.share_url_et)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/s");
            add.findViewById(R.id.parse_share_url_btn).performClick();
            EditText appId = add.findViewById(R.id.appid_et);
            // The parse completes asynchronously, so the main looper is idled every 10 ms for up
            // to 300 rounds, about 3 seconds, until the field is no longer empty.
            for (int i = 0; i < 300 && appId.getText().length() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("2021001", appId.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}

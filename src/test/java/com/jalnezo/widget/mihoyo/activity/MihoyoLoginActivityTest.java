/*
 * Runs the login activity against a StubServer serving files from stubs/server/data. After tapping
 * agree, the test plays the web page's part by setting the login cookies and firing
 * onPageFinished. With both the ticket and the uid present, the activity must finish with
 * RESULT_OK and a stored cookie. With the ticket alone, it must end cancelled. Each test starts
 * its own server, and tearDown stops it and clears server.url.
 */
package com.jalnezo.widget.mihoyo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.chenying.huawei.dialogwidget.R;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ConfigStore;

/** Against the server stand-in: the login ticket the miHoYo page leaves in its cookie is exchanged for the tokens the note widgets send. */
@RunWith(RobolectricTestRunner.class)
public class MihoyoLoginActivityTest {
    /**
     * Started inside each test and stopped in tearDown.
     */
    private StubServer server;

    /** Retrofit's callbacks on the main thread, as on a phone, where it tells by the VM's name (the shared host helper will do this part). */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        // The VM name is swapped only while retrofit2.Platform is loaded and initialized, then
        // restored, so other code reading the property still sees the real value.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, MihoyoLoginActivityTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void theLoginTicketIsExchangedForTheTokens() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        // server.url carries the stub's local address for this test, while the second test leaves
        // it unset.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        MihoyoLoginActivity activity = Robolectric.buildActivity(MihoyoLoginActivity.class).setup().get();
        // Agreeing loads the sign-in page, and its URL is the one the cookies below are set for.
        activity.findViewById(R.id.agree).performClick();
        WebView web = activity.findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        // The sign-in page's part: it leaves its ticket in the cookie and finishes loading.
        CookieManager.getInstance().setCookie(page, "login_ticket=ticket-1");
        CookieManager.getInstance().setCookie(page, "login_uid=10086");
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // Runs up to 500 rounds of 20 ms, about ten seconds, idling the main looper until the
        // activity finishes after the token exchange.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String cookie = ConfigStore.configStore.getString("mihoyo_cookie", "");
        // The stored cookie must hold an ltuid taken from login_uid 10086 and an stoken, must end
        // with a non-empty cookie_token, and must contain no literal null.
        assertTrue(cookie, cookie.contains("ltuid=10086; stoken=") && cookie.matches(".*cookie_token=[^;]+$") && !cookie.contains("null"));
    }

    @Test
    public void aTicketWithoutAnAccountIdEndsTheLoginAsFailed() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        MihoyoLoginActivity activity = Robolectric.buildActivity(MihoyoLoginActivity.class).setup().get();
        activity.findViewById(R.id.agree).performClick();
        WebView web = activity.findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        CookieManager.getInstance().setCookie(page, "login_ticket=ticket-1");
        // No login_uid cookie is set, and the result is checked right after onPageFinished without
        // pumping the looper, so the cancel must happen before any server reply.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.huawei.hms.activity.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's Huawei row opens the HMS account sign-in; when it signs nobody in, the user
 * is told the login failed.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiLoginTest {

    @Test
    public void aHuaweiSignInThatFailsShowsTheLoginFailure() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pri_agree_cb).performClick();
        activity.findViewById(R.id.huawei_login_layout).performClick();

        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BridgeActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The HMS screen's answer goes back to the login screen, as the phone hands it on.
        BridgeActivity hms = Robolectric.buildActivity(BridgeActivity.class, signIn.intent).setup().get();
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hms).getResultCode(), shadowOf(hms).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }
}

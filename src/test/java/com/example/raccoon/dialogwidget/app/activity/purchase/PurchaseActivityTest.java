/*
 * Tests PurchaseActivity in Robolectric, idling the main looper by hand after each step so posted
 * work runs. The cancel test saves an account through RaccoonComm, taps pay and catches the
 * start-for-result of BridgeActivity. It then builds that activity and passes its result code and
 * intent back with receiveResult, expecting a cancel toast and no VIP. The other test checks which
 * product is selected and the tag on the pay button.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.huawei.hms.activity.BridgeActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * With the billing stand-in a purchase never goes through: the checkout answers "cancelled" and
 * the account stays without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void purchaseEndsCancelledAndUnpaid() {
        Context context = RuntimeEnvironment.getApplication();
        // RaccoonComm is initialised before the account is saved; the account travels as the
        // serialised AccountInfo bytes with user id "10001".
        RaccoonComm.init(context);
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrUserId("10001").build().toByteArray());

        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goods_layout_forever).getVisibility());

        activity.findViewById(R.id.pay_layout).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Pay starts the checkout for a result; the captured entry holds the intent used to build
        // the bridge and to route its result back.
        ShadowActivity.IntentForResult checkout = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BridgeActivity.class.getName(), checkout.intent.getComponent().getClassName());

        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, checkout.intent).setup().get();
        Shadows.shadowOf(activity).receiveResult(checkout.intent, Shadows.shadowOf(bridge).getResultCode(),
                Shadows.shadowOf(bridge).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(RaccoonComm.isVip());
    }

    @Test
    public void tappingTheMonthProductSelectsIt() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.goods_layout_month).performClick();
        assertTrue(activity.findViewById(R.id.goods_layout_month).isSelected());
        assertFalse(activity.findViewById(R.id.goods_layout_forever).isSelected());
        // getTag returns an Object compared with equals, so the tag must be the String "1", not a
        // number.
        assertEquals("1", activity.findViewById(R.id.pay_layout).getTag());
    }
}

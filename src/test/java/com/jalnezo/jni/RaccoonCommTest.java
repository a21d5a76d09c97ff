/*
 * Checks RaccoonComm's login, VIP and AES helpers. The login helper stores a serialized
 * PbData.AccountInfo with a fixed user id and nickname. Calling init again acts as a restart, so
 * anything read after it must have been persisted rather than held only in memory.
 */
package com.jalnezo.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalnezo.proto.PbData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RaccoonCommTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // init with the application context comes before any other RaccoonComm call in every test.
        RaccoonComm.init(context);
    }

    private static void login(PbData.AccountInfo.Builder account) {
        // Takes a builder so a test can set VIP fields first; the fixed id and nick are then added
        // and the whole record is saved as protobuf bytes.
        RaccoonComm.saveAccount(account.setStrUserId("10001").setStrUserNick("小明").build().toByteArray());
    }

    @Test
    public void loginIsKeptAcrossStartsUntilLogout() {
        login(PbData.AccountInfo.newBuilder());
        assertTrue(RaccoonComm.isLogin());
        assertEquals("10001", RaccoonComm.getUid());
        // The nick is changed before the second init, so reading it afterwards shows that the
        // change was persisted.
        RaccoonComm.updateNick("小红");

        RaccoonComm.init(context);
        assertTrue(RaccoonComm.isLogin());
        assertEquals("小红", RaccoonComm.getAccountInfo().getStrUserNick());

        RaccoonComm.logout();
        RaccoonComm.init(context);
        assertFalse(RaccoonComm.isLogin());
        // After logout the uid reads as an empty string, not null.
        assertEquals("", RaccoonComm.getUid());
    }

    @Test
    public void vipComesOnlyFromTheAccountData() {
        // Before any login in this test there is no VIP.
        assertFalse(RaccoonComm.isVip());
        login(PbData.AccountInfo.newBuilder());
        assertFalse(RaccoonComm.isVip());
        // Expiry is compared with the current time: one second in the past gives no VIP, one
        // minute ahead gives VIP, and the forever flag gives VIP with no expiry set.
        login(PbData.AccountInfo.newBuilder().setInt64VipExpiryTime(System.currentTimeMillis() - 1000));
        assertFalse(RaccoonComm.isVip());
        login(PbData.AccountInfo.newBuilder().setInt64VipExpiryTime(System.currentTimeMillis() + 60_000));
        assertTrue(RaccoonComm.isVip());
        login(PbData.AccountInfo.newBuilder().setBoolVipForever(true));
        assertTrue(RaccoonComm.isVip());
    }

    @Test
    public void aesRoundTrip() {
        // A null second argument is accepted in both directions; the stored form must differ from
        // the plain text and decrypt back to it.
        String stored = RaccoonComm.aesEncrypt("画蛇添足", null);
        assertNotEquals("画蛇添足", stored);
        assertEquals("画蛇添足", RaccoonComm.aesDecrypt(stored, null));
        // Decrypting text that was never encrypted returns null instead of echoing it.
        assertNull(RaccoonComm.aesDecrypt("画蛇添足", null));
    }
}

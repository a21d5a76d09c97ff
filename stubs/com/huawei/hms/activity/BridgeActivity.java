// Stand-in for the Huawei HMS SDK's checkout and account sign-in screen
// (com.huawei.hms.activity.BridgeActivity; no registry serves the SDK). There is no payment or
// account service here, so every checkout ends unpaid and every sign-in fails: the screen answers
// at once with the "cancelled" return code and closes.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.iap.IapClient;

public class BridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(IapClient.EXTRA_RETURN_CODE, IapClient.ORDER_STATE_CANCEL));
        finish();
    }
}

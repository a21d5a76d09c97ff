// Stand-in for the Huawei HMS SDK's checkout screen (com.huawei.hms.activity.BridgeActivity; no
// registry serves the SDK). There is no payment service here, so every checkout ends unpaid: the
// screen answers at once with the "cancelled" return code and closes.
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

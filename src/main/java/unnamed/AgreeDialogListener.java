/*
 * Runs when the user confirms the agreement dialog in the main activity. It initialises the native
 * comm layer, stores 3 under privacy_policy in the shared MMKV settings and notifies theme
 * listeners. It then has the activity load remote config, run its SDK initialisation and check for
 * a virtual environment, and dismisses the dialog last.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;

public final class AgreeDialogListener implements CommAlertDialog.OnButtonClickListener {
    public final BaseMainActivity activity;

    public AgreeDialogListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        BaseMainActivity baseMainActivity = activity;
        // The comm layer gets the application context, not the activity, so it is not tied to this
        // activity's lifetime.
        RaccoonComm.init(baseMainActivity.getApplicationContext());
        MMKV mmkv = FloatBallSettings.prefs;
        mmkv.putInt("privacy_policy", 3);
        mmkv.apply();
        ThemeNotifier.notifyChanged();
        baseMainActivity.getApplicationScopeViewModel(AppViewModel.class).loadRemoteConfig();
        baseMainActivity.initUmengSdk();
        baseMainActivity.checkVirtualEnvironment();
        commAlertDialog.dismiss();
    }
}

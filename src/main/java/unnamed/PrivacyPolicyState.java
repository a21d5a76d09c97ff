/*
 * Reads the preference on every call; any other stored value, including the missing-key default 0,
 * counts as not agreed.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

/**
 * 用户是否已同意隐私政策：同意时 AgreeDialogListener 写入 privacy_policy=3。
 */
public final class PrivacyPolicyState {

    public static boolean isAllowed() {
        return FloatBallSettings.prefs.getInt("privacy_policy", 0) == 3;
    }
}

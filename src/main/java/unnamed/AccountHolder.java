package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

/**
 * The logged-in account (null when logged out) as the app-wide LiveData, read from the account
 * RaccoonComm stores, with its nickname and VIP state.
 */
public class AccountHolder extends BaseViewModel {

    public final MutableLiveData<PbData.AccountInfo> accountInfo = new MutableLiveData<>(loadAccountInfo());

    public final MutableLiveData<String> nickData = new MutableLiveData<>(loadNick());

    /**
     * VIP state of the account: isVip while a lifetime VIP or a paid period that has not ended.
     */
    public static final class AccountState {
        public final boolean isVip;
        public final boolean isForever;

        public AccountState(boolean isVip, boolean isForever) {
            this.isVip = isVip;
            this.isForever = isForever;
        }
    }

    public static PbData.AccountInfo loadAccountInfo() {
        return RaccoonComm.getAccountInfo();
    }

    /**
     * "" when logged out.
     */
    public static String loadNick() {
        PbData.AccountInfo info = loadAccountInfo();
        return info == null ? "" : info.getStrUserNick();
    }

    /**
     * Reads the stored account again and publishes it (always when forced, else only while none
     * is shown).
     */
    public void refresh(boolean force) {
        if (force || accountInfo.getValue() == null) {
            accountInfo.setValue(loadAccountInfo());
            nickData.setValue(loadNick());
        }
    }

    public String getNickName() {
        PbData.AccountInfo info = accountInfo.getValue();
        return info == null ? "" : info.getStrUserNick();
    }

    public AccountState vipState() {
        PbData.AccountInfo info = accountInfo.getValue();
        boolean forever = info != null && info.getBoolVipForever();
        return new AccountState(info != null && (forever || info.getInt64VipExpiryTime() > System.currentTimeMillis()), forever);
    }

    /**
     * End of the paid VIP period in ms: 0 when never bought, Long.MAX_VALUE for a lifetime VIP.
     */
    public long getExpiryTime() {
        PbData.AccountInfo info = accountInfo.getValue();
        if (info == null) {
            return 0;
        }
        return info.getBoolVipForever() ? Long.MAX_VALUE : info.getInt64VipExpiryTime();
    }

    /**
     * Where the VIP is active, one '1'/'0' each for HarmonyOS, Apple and Android. The account data
     * only knows of this Android app, so Android follows the VIP state.
     */
    public String platformCode() {
        return "00" + (vipState().isVip ? '1' : '0');
    }
}

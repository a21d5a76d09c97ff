/*
 * Runs the main screen with four bottom tabs. Each tab is a fragment created on first use, tagged
 * "tab" plus its index, and shown by hiding the others. The selected index comes from saved state,
 * or else from the launching intent, and is saved again in onSaveInstanceState. At start the first
 * install time is recorded once. Then either the consent-gated startup runs (remote config,
 * analytics init, environment check, purchase prompt) or the privacy-policy dialog is shown.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.floatball.MainFloatBallFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityMainPrivacyPolicyBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import unnamed.AccountHolder;
import unnamed.AgreeDialogListener;
import unnamed.AlphaConverter;
import unnamed.BootDialogListener;
import unnamed.ClickTracker;
import unnamed.ExitDialogListener;
import unnamed.Logger;
import unnamed.PrivacyPolicyState;
import unnamed.PurchaseDialog;
import unnamed.StyleClickListener;

/**
 * 主页：发现、我的小部件、悬浮球、我的 四个标签，首次启动时请用户同意隐私政策。
 */
public class BaseMainActivity extends BaseAppActivity<ActivityMainBinding> {

    private static final String TAG = "MainActivity";

    public static int initialState;

    /**
     * 底部标签点击时记下的标签序号。
     */
    public int currentTab;

    public final ReportTool reportTool = new ReportTool();

    /**
     * Slot i matches nav button i and the tag "tab" + i. A slot stays null until its tab is first
     * selected or found again after recreation.
     */
    private final Fragment[] tabs = new Fragment[4];

    /**
     * Starts null, so the first selectTab always runs a transaction.
     */
    private Fragment shownTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View[] navMenus = {vb.navMenuDiscover, vb.navMenuEdit, vb.navMenuFloatBall, vb.navMenuMy};
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            navMenus[i].setOnClickListener(new StyleClickListener(this, i, (byte) 0));
            // 重建后复用已经添加过的标签页
            tabs[i] = manager.findFragmentByTag("tab" + i);
        }
        // Saved state wins over the intent, so a rotation keeps the user's tab. A missing key
        // means tab 0.
        currentTab = savedInstanceState != null ? savedInstanceState.getInt("tab", 0) : getIntent().getIntExtra("tab", 0);
        selectTab(currentTab);

        MMKV prefs = FloatBallSettings.prefs;
        // Stored only by the first launch that finds it unset. showBootPurchaseDialog passes it to
        // isPurchaseTipDue.
        if (prefs.getLong("all_install_time", 0L) == 0L) {
            prefs.putLong("all_install_time", System.currentTimeMillis());
        }
        // Without consent none of these four calls runs here; only the dialog is shown.
        if (PrivacyPolicyState.isAllowed()) {
            getApplicationScopeViewModel(AppViewModel.class).loadRemoteConfig();
            initUmengSdk();
            checkVirtualEnvironment();
            showBootPurchaseDialog();
        } else {
            showPrivacyPolicyDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a tab extra leaves the current tab as it is.
        if (intent.hasExtra("tab")) {
            currentTab = intent.getIntExtra("tab", 0);
            selectTab(currentTab);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    /**
     * 切换到第 position 个标签；已经显示的标签再次选中时回到顶部。
     */
    public void selectTab(int position) {
        // An out-of-range index such as 7 or -1 falls back to tab 0, and the nav highlight below
        // follows this corrected value.
        if (position < 0 || position >= tabs.length) {
            position = 0;
        }
        if (tabs[position] == null) {
            tabs[position] = createTab(position);
        }
        Fragment target = tabs[position];
        // Tapping the visible tab again asks it to scroll to the top when it implements IBackTop,
        // and skips the transaction.
        if (target == shownTab) {
            if (target instanceof IBackTop) {
                ((IBackTop) target).onBackTop();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Other added tabs are hidden, not removed, so their views and state survive switching.
        for (Fragment tab : tabs) {
            if (tab != null && tab != target && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            // The tag lets onCreate's findFragmentByTag recover this fragment after recreation.
            transaction.add(R.id.container, target, "tab" + position);
        }
        // Applies the change at once, so isAdded is already true on the next call. It also does
        // not throw after state was saved, though such a change can be lost on restore.
        transaction.commitNowAllowingStateLoss();
        shownTab = target;
        View[] navMenus = {vb.navMenuDiscover, vb.navMenuEdit, vb.navMenuFloatBall, vb.navMenuMy};
        for (int i = 0; i < navMenus.length; i++) {
            navMenus[i].setSelected(i == position);
        }
    }

    /**
     * Every index from 3 up yields the profile tab; selectTab passes only 0 to 3.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return DiscoverFragment.Companion.newInstance();
            case 1:
                return MainFavoriteFragment.Companion.newInstance();
            case 2:
                return new MainFloatBallFragment();
            default:
                return new MainProfileFragment();
        }
    }

    private void showPrivacyPolicyDialog() {
        ActivityMainPrivacyPolicyBinding binding = ActivityMainPrivacyPolicyBinding.inflate(getLayoutInflater());
        // The channel check chooses which pair of policy pages the message links to.
        String priUrl = ClickTracker.isYxChannel() ? "https://docs.example/yx-privacy-policy.html" : "https://docs.example/wx-privacy-policy.html";
        String agreeUrl = ClickTracker.isYxChannel() ? "https://docs.example/yx-user-agreement.html" : "https://docs.example/wx-user-agreement.html";
        binding.msg.setText(getHtmlString(R.string.read_pri_login_txt, priUrl, agreeUrl));
        // LinkMovementMethod makes the links in the HTML message tappable.
        binding.msg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.firstBtn.setText(R.string.exit);
        binding.secondlyBtn.setText(R.string.done);
        // Back and outside touches can't dismiss the dialog, so the user has to press exit or
        // agree.
        CommAlertDialog dialog = new CommAlertDialog(this, false)
                .setContentView(binding.getRoot())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        ExitDialogListener exit = new ExitDialogListener(this);
        AgreeDialogListener agree = new AgreeDialogListener(this);
        binding.firstBtn.setOnClickListener(v -> exit.onClick(dialog, v));
        binding.secondlyBtn.setOnClickListener(v -> agree.onClick(dialog, v));
        dialog.show();
    }

    private void showBootPurchaseDialog() {
        MMKV prefs = FloatBallSettings.prefs;
        // The account's expiry is weighed together with the current time, the install time and the
        // stored boot_user_purchase_time (0 when unset). A false result skips the dialog.
        long purchaseTime = getApplicationScopeViewModel(AccountHolder.class).getExpiryTime();
        if (!AlphaConverter.isPurchaseTipDue(System.currentTimeMillis(), prefs.getLong("all_install_time", 0L),
                prefs.getLong("boot_user_purchase_time", 0L), purchaseTime)) {
            return;
        }
        PurchaseDialog dialog = new PurchaseDialog(this);
        // One listener class serves both buttons, told apart by the byte flag: 1 for the ok
        // button, 0 for the close area.
        BootDialogListener buy = new BootDialogListener(this, (byte) 1);
        BootDialogListener later = new BootDialogListener(this, (byte) 0);
        dialog.binding.okBtn.setOnClickListener(v -> buy.onAction(dialog));
        dialog.binding.closeLayout.setOnClickListener(v -> later.onAction(dialog));
        dialog.dialog.show();
    }

    /**
     * 初始化友盟统计（appkey 和渠道取自清单的 UMENG_APPKEY / UMENG_CHANNEL），须在用户同意隐私政策之后。
     */
    public void initUmengSdk() {
        // The null third argument is the push secret.
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 应用被装进多开/虚拟环境（数据目录在别的应用目录下）时，提示用户从应用市场安装。
     */
    public void checkVirtualEnvironment() {
        String packageName = getPackageName();
        // A normal files path, such as /data/data/<package>/files, has only the app's own package
        // as a dotted segment. The empty leading segment from the root slash matches nothing.
        for (String segment : getFilesDir().getAbsolutePath().split(File.separator)) {
            // The pattern needs at least two dot-separated identifiers that each start with a
            // letter, so "data", "0" and "files" fail. The first other dotted segment, such as a
            // host app's package name, shows the tip once and stops the scan.
            if (!segment.equals(packageName) && segment.matches("[a-zA-Z][\\w]*(\\.[a-zA-Z][\\w]*)+")) {
                Logger.warn(TAG, "virtual environment dir=" + segment);
                new CommAlertDialog(this, false)
                        .setTitleText(R.string.tips)
                        .setMsgText(R.string.main_virtual_environment_tips)
                        .setFirstBtn(R.string.main_copy_download_link, new BootDialogListener(this, (byte) 0))
                        .show();
                return;
            }
        }
    }
}

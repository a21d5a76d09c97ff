/*
 * Builds the main profile screen. It sizes the top bar, registers one shared click and long-click
 * handler, and starts the app-union entry card in onInit. onObserve then binds two LiveData
 * streams: account info switches between the logged-out, free, monthly and lifetime layouts, and
 * remote config shows or hides a promotional item. Both observers write to remoteItemLayout, so
 * whichever emits last decides its visibility. Clicks open activities, URLs, dialogs, the version
 * check, or an RxJava log export whose resulting file path is shown in a share dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity
import com.example.raccoon.dialogwidget.app.appunion.AppUnionEntryController
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.NewsEventBean
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils
import com.jalnezo.proto.PbData
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import unnamed.AccountHolder
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.BaseBindingFragment
import unnamed.ClickTracker
import unnamed.DateCalculator
import unnamed.DimensionUtils
import unnamed.LoadingDialog
import unnamed.LogExporter
import unnamed.Logger
import unnamed.StartActivityUtils
import unnamed.ThemeNotifier
import unnamed.VersionChecker
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver

/**
 * Concrete subclasses inherit the binding, both observers and the whole click routing.
 * remoteConfigObserve and accountObserve are open, so a subclass can replace either binding.
 */
abstract class BaseProfileFragment : BaseBindingFragment<FragmentMainProfileBinding>(), View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Both view models are lateinit and assigned in onInit, so onObserve and every handler that
     * reads them must run after onInit.
     */
    private lateinit var appViewModel: AppViewModel
    private lateinit var accountViewModel: AccountHolder

    /**
     * A single checker instance is reused by checkVersion, and its updateManager later shows the
     * update dialog.
     */
    private val newVersionCheck: VersionChecker = VersionChecker()
    /**
     * Nullable so onDestroyView can release it. It is recreated each time onInit runs.
     */
    private var appUnionEntryController: AppUnionEntryController? = null

    override fun onInit() {
        val vb = vb
        val activity: FragmentActivity = requireActivity()
        // The top bar is given exactly the status bar height, so the rest of the layout starts
        // below the system status bar.
        val statusBarHeight: Int = DimensionUtils.getStatusBarHeight(activity)
        val layoutParams: ViewGroup.LayoutParams = vb.topBarLayout.layoutParams
        layoutParams.height = statusBarHeight
        vb.topBarLayout.layoutParams = layoutParams
        // Both are fetched through getApplicationScopeViewModel rather than created per fragment,
        // so the data they hold is not tied to this fragment instance.
        appViewModel = getApplicationScopeViewModel<AppViewModel>(AppViewModel::class.java)
        accountViewModel = getApplicationScopeViewModel<AccountHolder>(AccountHolder::class.java)
        // Every view shares this fragment as its listener, and onClick tells them apart by
        // reference identity.
        vb.profileAccountLayout.setOnClickListener(this)
        vb.settingLayout.setOnClickListener(this)
        vb.profileAccountLayout.setOnClickListener(this)
        vb.foreverBootCloseImg.setOnClickListener(this)
        vb.renewalBtn.setOnClickListener(this)
        vb.quickEntryStudy.setOnClickListener(this)
        vb.quickEntryQuestion.setOnClickListener(this)
        vb.shareAppLayout.setOnClickListener(this)
        vb.updateLogLayout.setOnClickListener(this)
        vb.aboutLayout.setOnClickListener(this)
        vb.forceRefreshLayout.setOnClickListener(this)
        vb.bgRunLayout.setOnClickListener(this)
        vb.feedbackQqGroupLayout.setOnClickListener(this)
        vb.feedbackQqLayout.setOnClickListener(this)
        vb.feedbackQqLayout.setOnLongClickListener(this)
        vb.feedbackXhsLayout.setOnClickListener(this)
        vb.feedbackXhsLayout.setOnLongClickListener(this)
        vb.feedbackEmailLayout.setOnClickListener(this)
        vb.wxMpLayout.setOnClickListener(this)
        vb.debugLogLayout.setOnClickListener(this)
        vb.goToSeeSeeBtn.setOnClickListener(this)
        vb.purchaseLayout.setOnClickListener(this)
        vb.foreverBootEntryTv.setOnClickListener(this)
        vb.checkUpdateLayout.setOnClickListener(this)

        // The version text is a fixed literal passed into the cur_version_format resource, not a
        // value read from the package at runtime.
        vb.versionInfoTv.setText(String.format(Locale.getDefault(), getString(R.string.cur_version_format), "5.5.33_20260919"))
        // requireNonNull makes setup fail immediately if any of the card views is missing from the
        // inflated layout. The controller also gets this fragment.
        appUnionEntryController = AppUnionEntryController(
            Objects.requireNonNull(vb.appUnionEntryCard),
            Objects.requireNonNull(vb.appUnionEntryLayout),
            Objects.requireNonNull(vb.appUnionEntryLogoFrame),
            Objects.requireNonNull(vb.appUnionEntryLogoImg),
            Objects.requireNonNull(vb.appUnionEntryTitleTv),
            Objects.requireNonNull(vb.appUnionEntrySubtitleTv),
            this
        )
        // The non-null assertion holds because the field was assigned on the previous line.
        appUnionEntryController!!.load()
    }

    /**
     * The account observer is registered first and triggers a refresh, and the remote config
     * observer is registered second.
     */
    override fun onObserve() {
        accountObserve()
        remoteConfigObserve()
    }

    /**
     * Only the first entry of newEvent is used. A null config, a null list or an empty list all
     * give null through getOrNull, and that hides the item.
     */
    open fun remoteConfigObserve() {
        appViewModel.remoteConfigViewModelData
            .observe(this, Observer { remoteConfig: RemoteConfig? ->
                val newEvents: NewsEventBean? = remoteConfig?.newEvent?.getOrNull(0)

                val vb = vb

                // The click listener captures this particular event, so each new config emission
                // replaces it with the current URL.
                if (newEvents != null) {
                    vb.remoteItemLayout.visibility = View.VISIBLE
                    vb.remoteItemTitleTv.setText(newEvents.title)
                    vb.remoteItemSubTitleTv.setText(newEvents.subTitle)
                    vb.remoteItemLayout.setOnClickListener { v: View? ->
                        StartActivityUtils.startUrlView(
                            requireContext(),
                            newEvents.viewUrl,
                            null
                        )
                    }
                } else {
                    // Clearing the listener stops a hidden item from keeping a stale URL.
                    vb.remoteItemLayout.visibility = View.GONE
                    vb.remoteItemLayout.setOnClickListener(null)
                }
            })
    }

    /**
     * Registering the observer before calling refresh at the end ensures the refreshed value
     * reaches this observer.
     */
    open fun accountObserve() {
        accountViewModel.accountInfo.observe(this, Observer { accountInfo: PbData.AccountInfo? ->
            val vb = vb
            // A null account means logged out. Exactly one of the two layouts is visible, and the
            // avatar card gets a 4-pixel stroke only when logged in.
            vb.noLoginLayout.setVisibility(if (accountInfo == null) View.VISIBLE else View.GONE)
            vb.loggedLayout.setVisibility(if (accountInfo == null) View.GONE else View.VISIBLE)
            vb.headCardView.setStrokeWidth(if (accountInfo == null) 0 else 4)
            if (accountInfo == null) {
                vb.profileHeadImg.setImageResource(R.drawable.ic_login_head_def)
                vb.bootLayout.setVisibility(View.VISIBLE)
                vb.monthVipLayout.setVisibility(View.GONE)
                vb.foreverVipLayout.setVisibility(View.GONE)
                vb.goToSeeSeeBtn.setVisibility(View.VISIBLE)
                vb.purchaseLayout.setVisibility(View.GONE)
            } else {
                // Glide is bound to the application context, so the request is not tied to this
                // fragment's lifecycle. The avatar URL is re-read from the view model's current
                // value, not from the observer argument.
                val requestManager = Glide.with(AppContextHolder.getContext())
                val headInfo = accountViewModel.accountInfo.value
                // Avatar: WeChat first, then Huawei, then Google
                requestManager
                    .load(if (headInfo == null) null else (if (!TextUtils.isEmpty(headInfo.getStrWxHeadImgUrl()))
                        headInfo.getStrWxHeadImgUrl() else (if (!TextUtils.isEmpty(headInfo.getStrHuaweiHeadImgUrl()))
                        headInfo.getStrHuaweiHeadImgUrl() else (if (!TextUtils.isEmpty(headInfo.getStrGoogleHeadImgUrl()))
                        headInfo.getStrGoogleHeadImgUrl() else null))))
                    .placeholder(R.drawable.ic_login_head_def).into(vb.profileHeadImg)
                // An empty nickname leaves whatever text the name view already had.
                if (!TextUtils.isEmpty(accountInfo.getStrUserNick())) {
                    vb.profileNameTv.setText(String.format(Locale.getDefault(), getString(R.string.profile_nick_format), accountInfo.getStrUserNick()))
                }
                // Both format arguments come from the same day count. If the current value is null
                // the count is 0, otherwise it is at least 1.
                vb.profileAccountTv.setText(String.format(
                    getString(R.string.profile_account_days_format),
                    accountViewModel.accountInfo.value?.let {
                        // Math.max keeps a brand-new account at 1 day rather than 0. For example,
                        // an account created the same day shows 1 and gets the first label.
                        Math.max(
                            1,
                            DateCalculator.daysBetween(it.int64CreateTime, System.currentTimeMillis()).toInt()
                        )
                    } ?: 0,
                    // Account title by days since the account was created
                    (accountViewModel.accountInfo.value?.let {
                        // The same day count is recomputed here rather than reused, and the label
                        // is then picked by the when below.
                        Math.max(
                            1,
                            DateCalculator.daysBetween(it.int64CreateTime, System.currentTimeMillis()).toInt()
                        )
                    } ?: 0).let { accountDays ->
                        when {
                            // The thresholds are checked in ascending order, so the first match
                            // wins. There are eleven labels in all. For example, 10 days fails the
                            // 7-day test and matches 30, giving the second label. 2191 days or
                            // more falls to the else branch.
                            accountDays <= 7 -> "\u5c0f\u7ec4\u4ef6\u65b0\u661f"
                            accountDays <= 30 -> "\u684c\u9762\u70b9\u7f00\u5e08"
                            accountDays <= 90 -> "\u8da3\u5473\u73a9\u5bb6"
                            accountDays <= 180 -> "\u684c\u9762\u751f\u6d3b\u5bb6"
                            accountDays <= 365 -> "\u6570\u5b57\u5de5\u5320"
                            accountDays <= 730 -> "\u7ec4\u4ef6\u8fbe\u4eba"
                            accountDays <= 1095 -> "\u684c\u9762\u5de7\u5320"
                            accountDays <= 1460 -> "\u521b\u610f\u5927\u5e08"
                            accountDays <= 1825 -> "\u6570\u5b57\u9b54\u6cd5\u5e08"
                            accountDays <= 2190 -> "\u684c\u9762\u4f20\u5947"
                            else -> "\u6c38\u6052\u5b88\u62a4\u8005"
                        }
                    }
                ))

                // Runs on every account emission, so the icon styles and toasts always follow the
                // latest platform code.
                updatePlatformIcons()

                // VIP users never see the promotional remote item, even if remote config showed it
                // earlier.
                val vipState = accountViewModel.vipState()
                if (vipState.isVip) {
                    vb.remoteItemLayout.setVisibility(View.GONE)
                    vb.remoteItemLayout.setOnClickListener(null)
                    vb.bootLayout.setVisibility(View.GONE)
                    vb.monthVipLayout.setVisibility(View.VISIBLE)
                    // A lifetime membership overrides the monthly layout set just above it and
                    // hides the expiry date.
                    if (vipState.isForever) {
                        vb.monthVipLayout.setVisibility(View.GONE)
                        vb.foreverVipLayout.setVisibility(View.VISIBLE)
                        vb.expiryTimeTv.setVisibility(View.GONE)
                        vb.expiryTimeTailTv.setVisibility(View.GONE)

                        // These colors are plain 24-bit RGB ints with no alpha byte.
                        val colors: List<Int> =
                            listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)

                        val shapes = listOf(Shape.Square, Shape.Circle)

                        // The positional Party arguments are angle 0, a 360-degree spread, speed 0
                        // to 30, damping 0.9, three sizes, the colors and shapes above, a 2000 ms
                        // lifetime with fade-out, the view centre as origin, no delay, and default
                        // rotation. The emitter releases at most 100 pieces over 100 ms.
                        val config = Party(
                            0,
                            360,
                            0f,
                            30f,
                            0.9f,
                            listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
                            colors,
                            shapes,
                            2000L,
                            true,
                            Position.Relative(0.5, 0.5),
                            0,
                            Rotation(),
                            Emitter(100L, TimeUnit.MILLISECONDS).max(100)
                        )

                        // The burst plays every time a lifetime account is emitted, not only the
                        // first time.
                        vb.konfettiView.start(config)
                    } else {
                        vb.monthVipLayout.setVisibility(View.VISIBLE)
                        vb.foreverVipLayout.setVisibility(View.GONE)
                        vb.expiryTimeTv.setVisibility(View.VISIBLE)
                        vb.expiryTimeTailTv.setVisibility(View.VISIBLE)
                        // Shows the expiry as year/month/day in the device locale.
                        vb.expiryTimeTv.setText(SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(accountViewModel.getExpiryTime()))
                    }
                } else {
                    // A logged-in non-VIP user sees the purchase entry, while a logged-out user
                    // sees the goToSeeSee button instead.
                    vb.bootLayout.setVisibility(View.VISIBLE)
                    vb.monthVipLayout.setVisibility(View.GONE)
                    vb.foreverVipLayout.setVisibility(View.GONE)
                    vb.goToSeeSeeBtn.setVisibility(View.GONE)
                    vb.purchaseLayout.setVisibility(View.VISIBLE)
                }
            }
        })

        // The true argument is passed through to the view model's refresh, and its result arrives
        // through the observer registered above.
        accountViewModel.refresh(true)
    }

    /**
     * Each branch ends with return, so at most one action runs per click. Views that match no
     * branch are ignored.
     */
    override fun onClick(v: View) {
        val vb = vb


        // Reference comparison with === is enough because every listener was attached to one exact
        // binding view.
        if (v === vb.checkUpdateLayout) {
            checkVersion()
            return
        }

        if (v === vb.settingLayout) {
            startActivity(Intent(getContext(), SettingsActivity::class.java))
            return
        }
        if (v === vb.profileAccountLayout) {
            // Logged-out users are sent to login, and only logged-in users reach account settings.
            if (!BaseApp.instance.isLoggedIn()) {
                startActivity(Intent(getContext(), LoginActivity::class.java))
                return
            }

            startActivity(Intent(getContext(), AccountSettingActivity::class.java))
            return
        }
        // Hiding this layout is not saved anywhere, so it lasts only as long as the current view.
        if (v === vb.foreverBootCloseImg) {
            vb.foreverBootLayout.setVisibility(View.GONE)
            return
        }
        if (v === vb.renewalBtn) {
            startActivity(AlphaConverter.buildVipIntent(getContext()))
            return
        }
        if (v === vb.quickEntryStudy) {
            val context = getContext()
            // Each documentation link records a click through ClickTracker before the URL is
            // opened.
            ClickTracker.track()
            StartActivityUtils.startUrlView(
                context,
                "https://docs.example/docx/TBHDdE0nco5vPtxPcNFcuZGynse",
                null
            )
            return
        }
        if (v === vb.quickEntryQuestion) {
            val context = getContext()
            ClickTracker.track()
            StartActivityUtils.startUrlView(
                context,
                "https://docs.example/docx/HRjvdmLh2o2u6CxDH9tcgKwynFg",
                null
            )
            return
        }
        // A plain-text send intent carries the app name as subject and the share text as body.
        if (v === vb.shareAppLayout) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_txt))
            // Wrapping the intent in a chooser shows the app picker every time instead of using a
            // saved default.
            val ch = Intent.createChooser(intent, getString(R.string.app_name))
            startActivity(ch)
            return
        }
        if (v === vb.updateLogLayout) {
            val context = getContext()
            ClickTracker.track()
            StartActivityUtils.startUrlView(
                context,
                "https://docs.example/docx/Xb6hdzPStoxgIFxeC3mcs59once",
                null
            )
            return
        }
        if (v === vb.aboutLayout) {
            startActivity(Intent(getContext(), AboutActivity::class.java))
            return
        }
        if (v === vb.forceRefreshLayout) {
            // The first button just closes the dialog, and the second runs the refresh.
            CommAlertDialog(requireContext(), false)
                .setTitle(getString(R.string.force_refresh_all_widget))
                .setMessage(R.string.force_refresh_all_widget)
                .setMsgTextGravity(Gravity.START)
                .setFirstBtnOnClickEvent { alertDialog, _ ->
                    alertDialog.dismiss()
                }
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtnOnClickEvent { alertDialog, _ ->
                    try {
                        // On success a toast confirms the refresh. Any exception is logged and
                        // handled by ThemeNotifier.notifyChanged instead.
                        WidgetUtils.forceRefreshWidget()
                        toast(R.string.force_refresh_success_tips)
                    } catch (e: Exception) {
                        // The dialog is dismissed below the try block, so it closes whether or not
                        // the refresh failed.
                        Logger.error("BaseProfileFragment", "rebind service err", e)
                        ThemeNotifier.notifyChanged()
                    }
                    alertDialog.dismiss()
                }
                .show()

            return
        }
        if (v === vb.bgRunLayout) {
            startActivity(Intent(getContext(), BgRunActivity::class.java))
            return
        }
        // The third argument is the message startUrlView receives for when the link cannot be
        // opened, pointing the user to the long-press copy in onLongClick.
        if (v === vb.feedbackQqLayout) {
            StartActivityUtils.startUrlView(requireContext(), "https://contact.example/q/support", "无法打开QQ，可尝试「长按」复制QQ号手动添加")
            return
        }
        if (v === vb.feedbackXhsLayout) {
            StartActivityUtils.startUrlView(
                requireContext(),
                "xhsdiscover://user/000000000000000000000000",
                "无法打开小红书，可尝试「长按」复制小红书号手动添加"
            )
            return
        }
        // The dialog can be cancelled. One button copies the group number, the other opens the
        // group link, and both dismiss it.
        if (v === vb.feedbackQqGroupLayout) {
            val qqGroupDialog = CommAlertDialog(
                requireContext(),
                false
            )
            qqGroupDialog.setCancelable(true)
            qqGroupDialog.setTitleText(R.string.friend_qq_group)
            qqGroupDialog.setMsgText(getString(R.string.qq_group_welcome_msg))
            qqGroupDialog.setFirstBtnText(getString(R.string.copy_group_number))
            qqGroupDialog.setFirstBtnOnClickEvent { _, _ ->
                AlphaConverter.copyToClipboard(getContext(), getString(R.string.qq_group))
                ToastUtils.show(getString(R.string.copied))
                qqGroupDialog.dismiss()
            }
            qqGroupDialog.setSecondlyBtnText(getString(R.string.jump_to_qq))
            qqGroupDialog.setSecondlyBtnOnClickEvent { _, _ ->
                StartActivityUtils.startUrlView(getContext(), "https://group.example/s/support", null)
                qqGroupDialog.dismiss()
            }

            qqGroupDialog.show()
            return
        }
        // The email and the app name are copied to the clipboard rather than opening any app.
        if (v === vb.feedbackEmailLayout) {
            AlphaConverter.copyToClipboard(getContext(), "support@mail.example")
            ToastUtils.show(getString(R.string.copied_email))
            return
        }
        if (v === vb.wxMpLayout) {
            AlphaConverter.copyToClipboard(getContext(), getString(R.string.app_name))
            ToastUtils.show(getString(R.string.copied))
            return
        }
        // Exporting logs closes this dialog first, and archiveLog then shows its own loading
        // dialog.
        if (v === vb.debugLogLayout) {
            CommAlertDialog(requireContext(), false)
                .setTitle(R.string.tips)
                .setMsgText(R.string.send_log_fix_bug)
                .setMsgTextGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtn(R.string.export_logs) { alertDialog, _ ->
                    alertDialog.dismiss()
                    archiveLog()
                }
                .show()
            return
        }
        // These three entries and renewalBtn all open the same intent from buildVipIntent.
        if (v === vb.goToSeeSeeBtn) {
            startActivity(AlphaConverter.buildVipIntent(getContext()))
            return
        }
        if (v === vb.purchaseLayout) {
            startActivity(AlphaConverter.buildVipIntent(getContext()))
            return
        }
        if (v === vb.foreverBootEntryTv) {
            startActivity(AlphaConverter.buildVipIntent(getContext()))
            return
        }
    }

    /**
     * Only the two feedback layouts have long-click listeners, and each copies its own account
     * number.
     */
    override fun onLongClick(v: View): Boolean {
        val vb = vb
        if (v === vb.feedbackQqLayout) {
            AlphaConverter.copyToClipboard(requireContext(), "1234567890")
            ToastUtils.showResource(R.string.copied)
        } else if (v === vb.feedbackXhsLayout) {
            AlphaConverter.copyToClipboard(requireContext(), "9876543210")
            ToastUtils.showResource(R.string.copied)
        }
        // Returning true consumes the long press, so the normal click does not also fire when the
        // finger lifts.
        return true
    }

    /**
     * The result may arrive after the fragment has left its activity, so the callback checks
     * isAdded before touching the context.
     */
    private fun checkVersion() {
        ToastUtils.show(getString(R.string.check_latest_version_ing))
        newVersionCheck.checkNewVersion(getContext(), object : VersionChecker.VersionCheckCallback {
            override fun checkNewVersionError(e: Throwable) {
            }


            override fun checkNewVersionResult(hasNewVersion: Boolean, obj: Any?) {
                // When detached, getContext would be null, so the result is dropped.
                if (!isAdded) {
                    return
                }
                if (!hasNewVersion) {
                    ToastUtils.showResource(R.string.no_found_new_version)
                    return
                }

                // When a newer version exists, the result object is treated as the upgrade info
                // passed to the update dialog.
                val info = obj as ApkUpgradeInfo?
                newVersionCheck.updateManager.showUpdateDialog(getContext(), info, false)
            }

        })
    }

    /**
     * platformCode must have at least 3 characters, because indices 0 to 2 are read and a shorter
     * string throws. The character '1' means active. For example, "101" shows the first and third
     * icons fully opaque, while the middle one is dimmed to 0.4.
     */
    private fun updatePlatformIcons() {
        // Active icons get full alpha and the active background. Inactive ones are dimmed and get
        // the inactive background.
        fun applyPlatformStyle(iconView: ImageView, activated: Boolean) {
            iconView.setAlpha(if (activated) 1f else 0.4f)
            iconView.setBackgroundResource(if (activated) R.drawable.bg_platform_icon_active else R.drawable.bg_platform_icon_inactive)
        }

        val vb = vb
        // Platform code: index 0 HarmonyOS, 1 Apple, 2 Android
        applyPlatformStyle(vb.platformHmosImg, accountViewModel.platformCode().get(0) == '1')
        // Android reads index 2 and Apple reads index 1, so the order of these calls does not
        // match the string order.
        applyPlatformStyle(vb.platformAndroidImg, accountViewModel.platformCode().get(2) == '1')
        applyPlatformStyle(vb.platformAppleImg, accountViewModel.platformCode().get(1) == '1')
        // The toasts read platformCode again when tapped, so they reflect the value at tap time,
        // not at bind time.
        vb.platformHmosImg.setOnClickListener {
            ToastUtils.show(getString(if (accountViewModel.platformCode().get(0) == '1') R.string.platform_hos_activated
                else R.string.platform_hos_not_activated))
        }
        vb.platformAndroidImg.setOnClickListener {
            ToastUtils.show(getString(if (accountViewModel.platformCode().get(2) == '1') R.string.platform_android_activated
                else R.string.platform_android_not_activated))
        }
        vb.platformAppleImg.setOnClickListener {
            ToastUtils.show(getString(if (accountViewModel.platformCode().get(1) == '1') R.string.platform_apple_activated
                else R.string.platform_apple_not_activated))
        }
    }

    /**
     * The controller holds binding views, so it is destroyed and dropped before super releases the
     * view. The next onInit creates a new one.
     */
    override fun onDestroyView() {
        if (appUnionEntryController != null) {
            appUnionEntryController!!.destroy()
        }
        appUnionEntryController = null
        super.onDestroyView()
    }

    /**
     * The export runs on the IO scheduler and the callbacks run on the main thread. The loading
     * dialog appears in onSubscribe, and both the success and error paths dismiss it.
     */
    private fun archiveLog() {
        val loadingDialog = LoadingDialog(getContext(), null)
        // A null result from exportReport becomes an error carrying the localized export-failed
        // message, which onError then shows as a toast.
        val single: Single<File> = Single.create<File>(SingleOnSubscribe { emitter: SingleEmitter<File> ->
            val d = LogExporter.exportReport()
            if (d == null) {
                emitter.onError(Exception(getString(R.string.log_export_failed)))
                return@SingleOnSubscribe
            }

            emitter.onSuccess(d)
        })
        // The returned Disposable is not stored, so the export keeps running even if the screen
        // goes away.
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<File> {
                override fun onError(throwable: Throwable) {
                    loadingDialog.dismiss()
                    Logger.error(throwable.getLocalizedMessage())
                    ToastUtils.show(throwable.getLocalizedMessage())
                }

                // onSubscribe runs on the thread that calls subscribe, which is the main thread
                // when this is reached from onClick, so showing the dialog here is allowed.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog.setMessage(getString(R.string.exporting_logs))
                    loadingDialog.show()
                }

                // The dialog is closed before the result dialog opens, so the two never overlap.
                override fun onSuccess(d: File) {
                    loadingDialog.dismiss()
                    handleLogFileDialog(d)
                }
            })
    }

    /**
     * Shows the absolute path of the exported file. The dialog cannot be dismissed by back or by
     * an outside touch, so the user leaves it through its buttons, and sharing passes that same
     * path to LogExporter.shareFile.
     */
    private fun handleLogFileDialog(d: File) {
        val p = CommAlertDialog(
            requireContext(), false
        ).setTitleText(R.string.export_ok).setMessage(d.getAbsolutePath())
            .setBtnLayoutOrientation(LinearLayout.VERTICAL)
            .setSecondlyBtnText(getString(R.string.share_file))
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, v1: View? ->
                dialog.dismiss()
                LogExporter.shareFile(getContext(), d.getAbsolutePath())
            }
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
        // Gravity is set on the message view after the builder chain, left-aligning the long file
        // path.
        p.getMsgTextView().setGravity(Gravity.START)
        p.show()
    }
}

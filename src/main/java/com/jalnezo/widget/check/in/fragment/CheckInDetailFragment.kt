/*
 * Shows one check-in item's detail screen: a month calendar of check-in marks, summary counts, and
 * a nested settings list for renaming, finishing or deleting the item. onInit loads the item from
 * the local database on an IO thread. Its completion starts loadCheckInLogCalendar, which reads
 * the item's year logs and fills checkInDetail, mothCheckInDetail and checkInCalendarItemList.
 * Then, on the main thread, it builds the calendar adapter and a fresh SettingsFragment whose
 * arguments carry those strings. Month navigation, refresh and back-filled check-ins each rerun
 * that load. Each server change shown here is written to the local database before the home-screen
 * widget is told to refresh by its serial id.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogWrapper
import com.jalnezo.comm.widget.global.extend.CommWithCodeException
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInClickResp
import com.jalnezo.widget.check.`in`.data.bean.CheckInFinishResp
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInActivityCheckInDetailBinding
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInV2AddDialogBinding
import com.dalsatec.core.utils.ToastUtils

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import unnamed.AppContextHolder
import unnamed.BaseWidgetBindingFragment
import unnamed.ButtonClickAction
import unnamed.CalendarHelper
import unnamed.CheckInApi
import unnamed.DateCalculator
import unnamed.DialogInputHelper
import io.reactivex.rxjava3.core.Observer
import unnamed.ExitClickListener
import retrofit2.Response
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.TimedEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.AlphaConverter
import unnamed.EditTextUtil
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Day taps in the calendar come back through onClickDay. The fields below are filled on an IO
 * thread by the companion helpers and read on the main thread only after the matching onComplete.
 */
class CheckInDetailFragment : BaseWidgetBindingFragment<AppwidgetCheckInActivityCheckInDetailBinding>(), CheckInDetailAdapter.OnClickDayListener {
    /**
     * Month being displayed; only its YEAR and MONTH are read, and the toolbar buttons move or
     * reset it before each reload.
     */
    private var calendar = Calendar.getInstance()


    /**
     * Summary strings built by subscribeCalendarLog and passed to SettingsFragment as arguments
     * under keys of the same names, which must match on both sides.
     */
    private var checkInDetail: String? = null
    private var mothCheckInDetail: String? = null

    /**
     * Set in subscribeInit; later steps dereference it with !!, so it must be loaded before
     * loadCheckInLogCalendar runs.
     */
    private var checkInItem: CheckInItem? = null

    private var createTimeCalendar: Calendar? = null

    /**
     * Cells for the displayed month, replaced on every load and handed to CheckInDetailAdapter.
     */
    private var checkInCalendarItemList: ArrayList<TimedEntry>? = null

    /**
     * Preference list shown under the calendar. It takes everything from its arguments and is
     * created anew on each calendar reload, so its summaries carry the latest counts.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Loaded again from the database by the checkInUid argument, separately from the outer
         * fragment's copy.
         */
        var checkInItem: CheckInItem? = null

        private var detail: String? = null
        private var monthDetail: String? = null

        /**
         * Its summary shows the title alone, or title, subtitle and emoji, depending on
         * versionTag.
         */
        var checkInName: PreferenceScreen? = null

        /**
         * Kept so the finish request can rewrite this row's summary when it succeeds.
         */
        var finishTime: PreferenceScreen? = null

        /**
         * Identifies which widget instance to refresh after a change; empty when the argument is
         * absent.
         */
        var widgetSerialId: String = ""

        /**
         * A null tag selects the title-only editor; any value selects the editor for title,
         * subtitle and emoji.
         */
        private var versionTag: String? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Arguments are read before inflation because the summaries and click handlers below
            // depend on checkInItem and versionTag.
            arguments?.run {
                widgetSerialId = getString("widgetSerialId", "")
                checkInItem = CheckInDatabase.getInstance().checkInDao().getItemById(getString("checkInUid"))
                detail = getString("checkInDetail")
                monthDetail = getString("mothCheckInDetail")
                versionTag = getString("versionTag")
            }

            setPreferencesFromResource(R.xml.appwidget_check_in_check_in_preferences, rootKey)

            checkInName = findPreference("check_in_name")
            if (versionTag == null) {
                checkInName?.run {
                    summary = String.format("%s", checkInItem!!.title)
                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        showUpdateTitleDialog()
                        true
                    }
                }
            } else {
                checkInName?.run {
                    // Title, subtitle and emoji go on separate lines of one summary.
                    summary = String.format("%s\n%s\n%s", checkInItem!!.title, checkInItem!!.sub_title, checkInItem!!.emoji)
                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        showEditCheckInV2Dialog(checkInItem!!)
                        true
                    }
                }
            }

            finishTime = findPreference("finish_time")
            finishTime?.run {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    showFinishCheckInDialog()
                    true
                }
            }

            findPreference<PreferenceScreen>("del_check_in")?.run {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    showDelCheckInDialog()
                    true
                }
            }

            findPreference<PreferenceScreen>("create_time")?.run {
                // Creation time is shown with date, year and time in the device locale.
                summary = DateUtils.formatDateTime(
                    this@SettingsFragment.context,
                    checkInItem!!.createTime,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
                )
            }

            // These two counts are only displayed here; the outer fragment computes them and
            // passes them in.
            findPreference<PreferenceScreen>("check_in_detail")?.run {
                summary = detail
            }

            findPreference<PreferenceScreen>("check_month_in_detail")?.run {
                summary = monthDetail
            }
        }

        private fun showUpdateTitleDialog() {
            val updateTitleDialog = CommAlertDialog(requireContext(), false)
            with(updateTitleDialog) {
                setCancelable(true)
                setTitle(R.string.check_modify_title)
                showEditText(true)
                // Titles are capped at 12 characters while typing.
                editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                editText?.setText(checkInItem!!.title)
                setFirstBtn(R.string.cancel) { dialog: CommAlertDialog, _: View ->
                    this@SettingsFragment.onUpdateTitleDialogCancel(
                        dialog
                    )
                }
                setSecondlyBtn(R.string.modify) { _: CommAlertDialog, view: View ->
                    this@SettingsFragment.onUpdateTitleConfirm(
                        updateTitleDialog,
                        view
                    )
                }
                show()
            }
            EditTextUtil.showKeyboard(updateTitleDialog.editText)
        }

        /**
         * 取消修改标题
         */
        private fun onUpdateTitleDialogCancel(dialog: CommAlertDialog) {
            dialog.dismiss()
        }

        /**
         * 确认修改标题
         */
        private fun onUpdateTitleConfirm(dialog: CommAlertDialog, view: View) {
            val text = DialogInputHelper.getInputText(dialog)
            // Empty input keeps the dialog open with a prompt; non-empty text starts the request
            // and closes the dialog at once, before the server answers.
            if (!TextUtils.isEmpty(text)) {
                //开始修改标题
                updateCheckInTitle(text)
                dialog.dismiss()
            } else {
                ToastUtils.showResource(R.string.please_input_context)
            }
        }

        private fun updateCheckInTitle(title: String) {
            // Shown in onSubscribe and dismissed in onError or onComplete, so it covers the whole
            // request.
            val loadingDialog = LoadingDialog(context, null)
            CheckInApi.ApiHolder.api
                .editTitle(checkInItem!!.uid, title)
                .subscribeOn(Schedulers.io())
                .map { httpResult: Response<*> ->
                    val response = httpResult.raw()
                    val data = httpResult.body()
                    // Success needs HTTP 200, a body and business code 0; only then is the local
                    // title changed, still on the IO thread, before the result reaches the main
                    // thread.
                    if (response.code == 200 && data != null) {
                        val baseResp = data as BaseResp
                        if (baseResp.code == 0) {
                            checkInItem!!.title = title
                            CheckInDatabase.getInstance().checkInDao()
                                .updateItemTitle(checkInItem!!.uid, checkInItem!!.title)
                            return@map baseResp
                        } else {
                            // A non-zero code becomes an exception so its message reaches the
                            // toast in onError.
                            throw CommWithCodeException(baseResp.code, baseResp.msg)
                        }
                    }
                    // Reached for any non-200 status or a missing body.
                    throw HandleException(httpResult.errorBody())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResp> {
                    override fun onSubscribe(d: Disposable) {
                        loadingDialog.show()
                    }

                    override fun onNext(resp: BaseResp) {
                        ToastUtils.show(resp.msg)
                        // The widget is refreshed after the local row was already updated inside
                        // map.
                        AppWidgetCenter.Companion.get().notifyWidget(widgetSerialId)
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog.dismiss()
                        ToastUtils.show(e.message)
                    }

                    override fun onComplete() {
                        loadingDialog.dismiss()
                    }
                })
        }

        private fun showFinishCheckInDialog() {
            val finishCheckInDialog = CommAlertDialog(requireContext(), false)
            with(finishCheckInDialog) {
                setTitleText(R.string.finish_check)
                setMsgText(R.string.check_in_finish_tips_1)
                setFirstBtnText(R.string.cancel)
                setFirstBtnOnClickEvent { dialog: CommAlertDialog, _: View ->
                    this@SettingsFragment.onCancelFinishCheckIn(
                        dialog
                    )
                }
                setSecondlyBtnText(R.string.finish_check)
                setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, view: View ->
                    this@SettingsFragment.onFinishCheckIn(
                        dialog,
                        view
                    )
                }
                show()
            }
        }

        private fun onFinishCheckIn(dialog: CommAlertDialog, view: View) {
            // The request starts before the dialog closes; its outcome is handled asynchronously.
            finishCheckIn()
            dialog.dismiss()
        }

        private fun finishCheckIn() {
            // Shown in onSubscribe and dismissed in onError or onComplete.
            val loadingDialog = LoadingDialog(context, null)
            CheckInApi.ApiHolder.api.finishCheckIn(checkInItem!!.uid)
                .subscribeOn(Schedulers.io())
                .map { httpResult: Response<*> ->
                    if (httpResult.raw().code == 200) {
                        val data = httpResult.body()
                        if (data != null) {
                            val resp = data as CheckInFinishResp
                            if (resp.code == 0) {
                                // Status 1 and the server's finishTime are stored locally;
                                // subscribeCalendarLog then ends its day count at that non-zero
                                // finishTime instead of now.
                                checkInItem!!.status = 1
                                checkInItem!!.finishTime = resp.finishTime
                                CheckInDatabase.getInstance().checkInDao().updateCheckInItem(checkInItem)
                                return@map resp
                            }
                            // Reached with a body but a non-zero code; a non-200 status or no body
                            // falls through to HandleException.
                            throw CommWithCodeException(resp.code, resp.msg)
                        }
                    }
                    throw HandleException(httpResult.errorBody())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CheckInFinishResp> {
                    override fun onSubscribe(d: Disposable) {
                        loadingDialog.show()
                    }

                    override fun onNext(resp: CheckInFinishResp) {
                        ToastUtils.show(resp.msg)
                        // The finish-time row shows the server's message text.
                        finishTime!!.summary = resp.msg
                        AppWidgetCenter.Companion.get().notifyWidget(widgetSerialId)
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog.dismiss()
                        ToastUtils.show(e.message)
                    }

                    override fun onComplete() {
                        loadingDialog.dismiss()
                        // After a completed finish the whole task is closed, leaving this screen.
                        requireActivity().finishAndRemoveTask()
                    }
                })
        }

        /**
         * 取消 结束打卡
         */
        private fun onCancelFinishCheckIn(dialog: CommAlertDialog) {
            dialog.dismiss()
        }

        private fun showDelCheckInDialog() {
            val finishCheckInDialog = CommAlertDialog(requireContext(), false)
            with(finishCheckInDialog) {
                setTitleText(R.string.delete_check)
                setMsgText(R.string.check_in_del_tips)
                setFirstBtnText(R.string.cancel)
                setFirstBtnOnClickEvent { dialog: CommAlertDialog, _: View -> dialog.dismiss() }
                setSecondlyBtnText(R.string.delete_check)
                setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, view: View ->
                    this@SettingsFragment.onDelCheckIn(
                        dialog,
                        view
                    )
                }
                show()
            }
        }

        private fun onDelCheckIn(dialog: CommAlertDialog, view: View) {
            delCheckIn()
            dialog.dismiss()
        }

        private fun delCheckIn() {
            val loadingDialog = LoadingDialog(context, null)
            // Here the loading dialog is shown before subscribing rather than in an onSubscribe
            // callback.
            loadingDialog.show()
            // The server delete runs on IO; the local item and all its logs are removed only after
            // it succeeds, on the main thread.
            val subscribeOn = CheckInBaseWidget.deleteCheckInRespSinge(checkInItem!!.uid)
                .subscribeOn(Schedulers.io())
            SingleObserveOn(subscribeOn, AndroidSchedulers.mainThread())
                .subscribe({ baseResp: BaseResp ->
                    CheckInDatabase.getInstance().checkInDao().delete(checkInItem)
                    CheckInDatabase.getInstance().checkInDao().deleteLogs(checkInItem!!.uid)
                    ToastUtils.show(baseResp.msg)
                    AppWidgetCenter.Companion.get().notifyWidget(widgetSerialId)
                    loadingDialog.dismiss()
                    requireActivity().finishAndRemoveTask()
                }) { e: Throwable ->
                    loadingDialog.dismiss()
                    ToastUtils.show(e.message)
                }
        }

        /**
         * Dialog used when versionTag is set, prefilled with the current title, subtitle and
         * emoji.
         */
        private fun showEditCheckInV2Dialog(checkInItem: CheckInItem) {
            val binding = AppwidgetCheckInV2AddDialogBinding.inflate(LayoutInflater.from(context))
            binding.titleEt.setText(checkInItem.title)
            binding.subTitleEt.setText(checkInItem.sub_title)
            binding.emojiEt.setText(checkInItem.emoji)
            CommAlertDialog(requireContext(), true).apply {
                setCancelable(true)
                setTitle("编辑打卡项")
                setContentView(binding.root)
                setFirstBtn(R.string.cancel) { dialog: CommAlertDialog, _: View ->
                    onEditDialogCancel(dialog)
                }
                // This button does not dismiss the dialog itself; editCheckIn closes it only after
                // a code 0 reply, so empty fields or a server refusal leave it open.
                setSecondlyBtn(R.string.edit) { _: CommAlertDialog, _: View ->
                    onEditCheckInConfirm(binding, this@SettingsFragment, this@apply, checkInItem)
                }
                show()
            }
            EditTextUtil.showKeyboard(binding.titleEt)
        }

        private fun onEditDialogCancel(dialog: CommAlertDialog) {
            dialog.dismiss()
        }

        private fun onEditCheckInConfirm(
            binding: AppwidgetCheckInV2AddDialogBinding,
            fragment: SettingsFragment,
            addDialog: CommAlertDialog,
            checkInItem: CheckInItem
        ) {
            val title = binding.titleEt.text.toString()
            val subTitle = binding.subTitleEt.text.toString()
            val icon = binding.emojiEt.text.toString()
            // All three fields are required; the first empty one shows the same prompt and stops.
            if (title.isEmpty()) {
                ToastUtils.showResource(R.string.please_input_context)
                return
            }
            if (subTitle.isEmpty()) {
                ToastUtils.showResource(R.string.please_input_context)
                return
            }
            if (icon.isEmpty()) {
                ToastUtils.showResource(R.string.please_input_context)
                return
            }
            fragment.editCheckIn(addDialog, checkInItem.uid, title, subTitle, icon)
        }

        private fun editCheckIn(addDialog: CommAlertDialog, itemId: String, title: String, subTitle: String, icon: String) {
            val commLoadingDialog = LoadingDialog(context, null)
            commLoadingDialog.show()
            // The edit request runs on IO and its reply is observed on the main thread.
            val subscribeOn = CheckInBaseWidget.checkInEditV2ReqSinge(itemId, title, subTitle, icon)
                .subscribeOn(Schedulers.io())
            SingleObserveOn(subscribeOn, AndroidSchedulers.mainThread())
                .subscribe({ baseResp: BaseResp ->
                    CheckInDatabase.getInstance().checkInDao()
                        .updateItem(itemId, title, subTitle, icon)
                    // Code 0 closes the loading and edit dialogs and refreshes the widget; any
                    // other code only shows the server message.
                    if (baseResp.code == 0) {
                        commLoadingDialog.dismiss()
                        ToastUtils.showResource(R.string.edit_check_in_ok)
                        addDialog.dismiss()
                        AppWidgetCenter.Companion.get().notifyWidget(widgetSerialId)
                    } else {
                        ToastUtils.show(baseResp.msg)
                    }
                }) { e: Throwable ->
                    commLoadingDialog.dismiss()
                    ToastUtils.show(e.message)
                }
        }
    }


    /**
     * Rebuilds the view for the displayed month: toolbar first, then an IO pass that counts logs
     * and builds cells, then on the main thread the adapter and a new SettingsFragment.
     */
    private fun loadCheckInLogCalendar() {
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val activity = this.activity as AppCompatActivity?

        if (activity != null) {
            // The menu is cleared before inflating because this runs on every reload; without it
            // each call would add another set of buttons.
            vb.toolbar.menu.clear()
            activity.menuInflater.inflate(
                R.menu.appwidget_check_in_check_in_detail_menu,
                vb.toolbar.menu
            )
        }

        // Calendar months are zero-based, so month index 8 is shown as 09 after the plus one and
        // zero padding.
        vb.toolbar.title =
            String.format(Locale.getDefault(), "%d-%02d", year, month + 1)
        vb.toolbar.setOnMenuItemClickListener { item -> onMenuItemSelected(this, item) }

        // The emitter completes without any onNext, so the observer's real work sits in
        // onComplete.
        ObservableCreate<Any> { emitter -> subscribeCalendarLog(this, year, month, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: Any) {
                }

                override fun onError(e: Throwable) {
                    Logger.e("CheckInDetailFragment", "error", e)
                    ToastUtils.show(e.message)
                }

                override fun onComplete() {
                    // A new adapter replaces the old one on each reload instead of updating it.
                    vb.calendarList.adapter = CheckInDetailAdapter(
                        checkInItem!!,
                        checkInCalendarItemList!!,
                        this@CheckInDetailFragment
                    )
                    val bundle = Bundle()
                    bundle.putString("widgetSerialId", widgetSerialId)
                    // The uid is read again from the extras under check_in_uid and passed on as
                    // checkInUid, the key SettingsFragment reads.
                    bundle.putString("checkInUid", extras.getTyped(null, String::class.java, "check_in_uid") as String?)
                    bundle.putString("checkInDetail", checkInDetail)
                    bundle.putString("mothCheckInDetail", mothCheckInDetail)
                    // Comes from the hosting activity's intent and may be null, which selects the
                    // title-only editor.
                    bundle.putString("versionTag", this@CheckInDetailFragment.activity?.intent?.getStringExtra("versionTag"))
                    val preferenceFragment = SettingsFragment()
                    preferenceFragment.arguments = bundle
                    // Replacing into R.id.settings discards the previous SettingsFragment; any
                    // exception from the commit is logged rather than thrown.
                    try {
                        childFragmentManager
                            .beginTransaction()
                            .replace(R.id.settings, preferenceFragment, null)
                            .commit()
                    } catch (e: Exception) {
                        Logger.e("CheckInDetailFragment", "error", e)
                    }
                }
            })
    }

    /**
     * The item lookup runs on IO, and only its completion starts the first calendar load.
     */
    override fun onInit() {
        ObservableCreate<Any> { emitter -> subscribeInit(this, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: Any) {
                }

                // Failures show a dialog whose only button is the exit action.
                override fun onError(e: Throwable) {
                    val errorDialog = CommAlertDialogWrapper(activity)
                    val dialog = errorDialog.dialog
                    dialog.setTitleText(R.string.tips)
                    dialog.setMsgText(e.message)
                    dialog.setSecondlyBtnText(R.string.exit)
                    dialog.setSecondlyBtnOnClickEvent(ExitClickListener(errorDialog, 0.toByte()))
                    dialog.show()
                }

                override fun onComplete() {
                    loadCheckInLogCalendar()
                }
            })
    }

    override fun onClickDay(checkInCalendarItem: TimedEntry) {
        // Today's cell does nothing; any other cell offers a back-filled check-in for that day.
        if (checkInCalendarItem.istoday) {
            return
        }
        // Title is the tapped day as yyyy-MM-dd followed by the replacement label.
        CommAlertDialog(requireContext(), false)
            .setTitle(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(Date(checkInCalendarItem.timestamp)) +
                        AppContextHolder.getContext().getString(R.string.check_in_replacement)
            )
            .setMessage(R.string.check_in_replacement_tips)
            .setMsgTextGravity(Gravity.LEFT)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog: CommAlertDialog, _: View -> dialog.dismiss() }
            .setSecondlyBtnText(R.string.check_in_replacement)
            .setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, view: View? ->
                replacement(
                    checkInCalendarItem
                )
                // The dialog closes right after the request starts.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Sends the tapped cell's timestamp and the item uid; mapReplacementResp stores the returned
     * year log on IO, so the reload started in onNext reads the new data.
     */
    private fun replacement(checkInCalendarItem: TimedEntry) {
        CheckInApi.ApiHolder.api
            .replacementCheckIn(checkInCalendarItem.timestamp, checkInItem!!.uid)
            .subscribeOn(Schedulers.io())
            .map { httpResult: Response<*> -> mapReplacementResp(httpResult) }
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<CheckInClickResp> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(checkInClickResp: CheckInClickResp) {
                    toast(checkInClickResp.msg)
                    loadCheckInLogCalendar()
                    notifyWidget()
                }

                override fun onError(e: Throwable) {
                    Logger.e("CheckInDetailFragment", "error", e)
                    toast(e.message)
                }

                override fun onComplete() {
                }
            })
    }

    companion object {
        /**
         * Renumbers Calendar day-of-week values so Sunday, which Calendar numbers 1, becomes 7 and
         * every other day drops by one; for example Monday, 2, becomes 1.
         */
        private fun toChinaWeek(week: Int): Int {
            return if (week - 1 == 0) 7 else week - 1
        }

        /**
         * Compares year, month and day-of-month in the default time zone, so two times minutes
         * apart across midnight count as different days; argument order does not matter.
         */
        fun isSameDay(date: Long, sameDate: Long): Boolean {
            val date01 = Calendar.getInstance()
            date01.timeInMillis = sameDate
            val date02 = Calendar.getInstance()
            date02.timeInMillis = date
            return (date01[Calendar.YEAR] == date02[Calendar.YEAR]
                    && date01[Calendar.MONTH] == date02[Calendar.MONTH]
                    && date01[Calendar.DAY_OF_MONTH] == date02[Calendar.DAY_OF_MONTH])
        }

        /**
         * Runs on the IO thread and sets checkInItem and createTimeCalendar before completing,
         * which the main-thread onComplete relies on.
         */
        private fun subscribeInit(fragment: CheckInDetailFragment, emitter: ObservableEmitter<Any>) {
            val uid = fragment.extras.getTyped(null, String::class.java, "check_in_uid") as String?
            fragment.checkInItem = CheckInDatabase.getInstance().checkInDao()
                .getItemById(uid)
            if (fragment.checkInItem != null) {
                fragment.createTimeCalendar = Calendar.getInstance()
                fragment.createTimeCalendar!!.timeInMillis = fragment.checkInItem!!.createTime
                emitter.onComplete()
            } else {
                // A missing item shows an error through ButtonClickAction instead of completing,
                // so no calendar load follows.
                ButtonClickAction.showError("数据传递过程异常，可尝试重新操作！")
            }
        }

        /**
         * Runs on IO. Builds the totals text, this month's count and the day cells from the item's
         * year logs; each log holds comma-separated month segments indexed by zero-based month.
         */
        private fun subscribeCalendarLog(fragment: CheckInDetailFragment, year: Int, month: Int, emitter: ObservableEmitter<Any>) {
            // Starts from CheckInLog.initLog so a year with no stored log still has month segments
            // to index.
            var thisYearDetail = CheckInLog.initLog
            var allDetail: Long = 0
            val list = CheckInDatabase.getInstance().checkInDao()
                .findLogs(fragment.checkInItem!!.uid)
            // A log for the shown year replaces the default; every log, whatever its year, adds
            // AlphaConverter.countChecks of its text to the all-time total.
            list.forEach {
                if (it.year == year) {
                    thisYearDetail = it.log
                }
                allDetail += AlphaConverter.countChecks(it.log)
            }
            // Remaining days: what DateCalculator.daysBetween gives from creation to finish, or to
            // now while unfinished, plus one, minus the checks. For example 9 and 6 checks give 9
            // + 1 - 6 = 4.
            val leaf: Long =
                DateCalculator.daysBetween(
                    fragment.checkInItem!!.createTime, if (fragment.checkInItem!!.finishTime != 0L) fragment.checkInItem!!.finishTime
                    else Date().time
                ) + 1 - allDetail
            fragment.checkInDetail = String.format(
                AppContextHolder.getContext().getString(R.string.check_in_all_detail_format),
                allDetail,
                leaf
            )
            // counts the check-in marks of the requested month
            val matcher = Pattern.compile("1", Pattern.CASE_INSENSITIVE)
                .matcher(Pattern.compile(",").split(thisYearDetail)[month])
            var monthChecked = 0L
            // Each found 1 in the month's segment counts once; a segment 0110100 gives 3.
            while (matcher.find()) {
                monthChecked++
            }
            fragment.mothCheckInDetail = String.format(
                AppContextHolder.getContext().getString(R.string.check_in_cur_month_detail_format),
                monthChecked
            )
            // Same month segment as characters; a cell for day d reads position d, so day 1 reads
            // the second character.
            val completeMonthDetail =
                thisYearDetail.split(",").dropLastWhile { it.isEmpty() }
                    .toList()[month].toCharArray()
            fragment.checkInCalendarItemList = ArrayList()

            // getMonthDates is called with the 1-based month.
            fragment.checkInCalendarItemList =
                CalendarHelper.getMonthDates(year, month + 1, 1)
                    .map {
                        if (it != null) {
                            CalendarHelper.dateOf(it.year, it.month, it.day)
                            val checkIn = completeMonthDetail[it.day] == CheckInLog.CHECK_IN
                            isSameDay(CalendarHelper.toDate(it).time, fragment.checkInItem!!.createTime)
                            val istoday = isSameDay(CalendarHelper.toDate(it).time, Date().time)
                            TimedEntry(
                                CalendarHelper.toDate(it).time,
                                it.day.toString() + "",
                                checkIn,
                                istoday
                            )
                        } else {
                            // Null slots become empty cells with timestamp 0, no label and no
                            // check.
                            TimedEntry(0L, null, false)
                        }
                    }.toTypedArray()
                    .toCollection(ArrayList())
            // Completing here lets onComplete build the adapter on the main thread.
            emitter.onComplete()
        }

        /**
         * Only an HTTP 200 with a body is accepted. Code 0 stores the returned year log locally,
         * with the year converted to Int. A non-zero code throws CommWithCodeException with the
         * message, which onError shows. Any other status throws HandleException with the raw body.
         */
        private fun mapReplacementResp(httpResult: Response<*>): CheckInClickResp {
            val response = httpResult.raw()
            val data = httpResult.body()
            if (response!!.code == 200 && data != null) {
                val checkInClickResp = data as CheckInClickResp
                if (checkInClickResp.code == 0) {
                    val bean = checkInClickResp.data
                    val checkInLog = CheckInLog()
                    checkInLog.uid = bean.checkInLogId
                    checkInLog.log = bean.checkInLog
                    checkInLog.year = bean.checkInYear.toInt()
                    checkInLog.guid = bean.checkInItemId
                    CheckInDatabase.getInstance().checkInDao().insertLog(checkInLog)
                    return checkInClickResp
                } else {
                    throw CommWithCodeException(checkInClickResp.code, checkInClickResp.msg)
                }
            }
            throw HandleException(httpResult.errorBody())
        }

        /**
         * Left and right move one month and let Calendar roll the year, so going back from January
         * gives December of the year before. Refresh resets to the current month. Every branch
         * reloads, and true is returned for any item.
         */
        private fun onMenuItemSelected(fragment: CheckInDetailFragment, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.left_btn -> {
                    fragment.calendar.add(Calendar.MONTH, -1)
                    fragment.loadCheckInLogCalendar()
                }
                R.id.right_btn -> {
                    fragment.calendar.add(Calendar.MONTH, 1)
                    fragment.loadCheckInLogCalendar()
                }
                R.id.refresh_btn -> {
                    fragment.calendar = Calendar.getInstance()
                    fragment.toast(R.string.cur_month)
                    fragment.loadCheckInLogCalendar()
                }
            }
            return true
        }
    }
}

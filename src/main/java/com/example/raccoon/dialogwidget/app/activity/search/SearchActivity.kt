/*
 * Runs a widget search screen: queries typed in the input, or picked from the history and hot-word
 * pools, go to SearchViewModel, and LiveData observers render the history, results, clear-button
 * visibility and remote hot words. onCreate must call init before observe, because the observers
 * use viewModel and previewAdapter, which init assigns. Picking a result either opens the widget
 * designer or, when the launch intent carries ACTION_SET_WIDGET, applies the widget to the passed
 * system widget id and returns that id as the activity result. The adapter's live previews run
 * only while the result list is visible and the activity is resumed.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.app.utils.WidgetVipGate
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.BaseApplication
import unnamed.DiscoverItem
import unnamed.AppInitializer
import unnamed.EditTextUtil
import unnamed.Logger
import unnamed.WidgetInfo
import unnamed.WidgetReportCallback
import unnamed.DimensionUtils

class SearchActivity : BaseAppActivity<ActivitySearchBinding>() {


    companion object {
        /**
         * Compared with the intent's "_action" extra in onPickWidget to choose between binding a
         * system widget and opening the designer.
         */
        const val ACTION_SET_WIDGET = "action_set_widget"
    }

    /**
     * Receives the raw query text of each search submitted from the keyboard; history and hot-word
     * searches are not reported.
     */
    private val reportTool: WidgetReportCallback = ReportTool()
    /**
     * Assigned in init; onPause and onResume check isInitialized before touching previewAdapter.
     */
    private lateinit var viewModel: SearchViewModel
    private lateinit var previewAdapter: SearchWidgetAdapter


    /**
     * Pads the cancel button below the status bar, 10 dp more, converted to pixels for the current display.
     */
    private fun applySearchChrome() {
        DimensionUtils.fitStatusBar(this, vb.cancel, DimensionUtils.dpToPx(this, 10f))
    }

    private fun init() {
        // The scope provider returns an untyped instance, so it is cast; a different type here
        // throws ClassCastException.
        val appProvider = getActivityScopeViewModel(SearchViewModel::class.java)
        viewModel = appProvider as SearchViewModel

        applySearchChrome()

        // Posted 100 ms later rather than called directly, so the keyboard request runs after
        // onCreate has returned.
        BaseApplication.postMainDelayed({ showInputKeyboard(this) }, 100L)

        // The !! throws if widgetContext is null; each tapped item comes back through
        // onPickWidget.
        previewAdapter = SearchWidgetAdapter(widgetContext!!, this::onPickWidget)
        vb.recyclerView.layoutManager = previewAdapter.createLayoutManager(vb.recyclerView)
        vb.recyclerView.addItemDecoration(previewAdapter.createItemDecoration())
        vb.recyclerView.adapter = previewAdapter

        vb.inputClear.setOnClickListener { view -> onInputClearClicked(this, view) }
        vb.cancel.setOnClickListener { view -> onBackClicked(this, view) }
        vb.input.setOnEditorActionListener { view, i, event ->
            onInputEditorAction(
                this,
                view,
                i,
                event
            )
        }
        vb.historyClear.setOnClickListener { view -> onHistoryClearClicked(this, view) }

        vb.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Fires on every edit, including setText from history or hot words and the clear
                // button, so clearBtnVisibility always follows whether the input is empty.
                viewModel.optClearBtn(!TextUtils.isEmpty(editable.toString()))
            }
        })
    }

    private fun observe() {
        val historyData: LiveData<Array<String>> = viewModel.historyData
        // Lifecycle-bound observers: each handler runs only while this activity is started and
        // stops when it is destroyed.
        historyData.observe(this) { ss -> onHistoryChanged(this, ss) }
        val searchResult: LiveData<List<DiscoverItem>> = viewModel.searchResult
        searchResult.observe(this) { list -> onSearchResultChanged(this, list) }
        val clearBtnVisibility: LiveData<Boolean> = viewModel.clearBtnVisibility
        clearBtnVisibility.observe(this) { b -> onClearButtonVisibilityChanged(this, b) }
        // Comes from an application-scoped view model, so the hot words are shared with other
        // screens rather than loaded here.
        val remoteConfigViewModelData: LiveData<RemoteConfig> =
            getApplicationScopeViewModel(AppViewModel::class.java).remoteConfigViewModelData
        remoteConfigViewModelData.observe(this) { config -> onRemoteConfigChanged(this, config) }
    }

    private fun onPickWidget(widgetEnumInterface: DiscoverItem) {
        val center = AppWidgetCenter.get()
        val widgetClass = widgetEnumInterface.widgetClass
        val info = center.getWidgetInfo(widgetClass)
        // Checks run in order: a disabled widget is rejected before its SDK level is looked at;
        // either failure shows a toast and does nothing else.
        if (!info.enable) {
            toast(R.string.discover_fragment_widget_disable_tips)
            return
        }
        // For example, info.minSdk 31 on a device running SDK 30 gives 30 < 31, so the widget is
        // refused.
        if (Build.VERSION.SDK_INT < info.minSdk) {
            toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
            return
        }
        val action = intent.getStringExtra("_action")
        if (ACTION_SET_WIDGET == action) {
            // Launched to configure/bind a specific home-screen widget; VIP-gate before confirming.
            val systemWidgetId = intent.getIntExtra("_system_widget_id", -1)
            // Both paths are handed to the gate: one shows a confirm dialog first, the other
            // applies at once; needVip and the gate decide which one runs.
            WidgetVipGate.checkThen(
                this,
                info.needVip,
                info.widgetName,
                Runnable { this.showChooseWidgetConfirm(info, systemWidgetId) },
                Runnable { this.sureWidget(info, systemWidgetId) })
        } else {
            // Otherwise open the widget designer.
            Logger.info("pic widget ${info.widgetName}")
            // This local intent shadows Activity.intent for the rest of the branch.
            val intent = Intent(context, WidgetDesignActivity::class.java)
            intent.putExtra("_widgetId", info.widgetId)
            startActivity(intent)
        }
    }

    private fun onInputEditorAction(
        activity: SearchActivity,
        view: TextView,
        i: Int,
        event: KeyEvent?
    ): Boolean {
        // Returns true for every editor action, so the IME never handles one itself; only the
        // search action does work.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            val content = view.text.toString()
            // An empty query shows a toast and is neither reported nor searched.
            if (TextUtils.isEmpty(content)) {
                toast(R.string.please_input_context)
                return true
            }
            activity.reportTool.reportSearchWidgetName(content)
            activity.viewModel.search(content)

            EditTextUtil.hideKeyboard(
                activity.currentFocus,
                activity.vb.input
            )
        }
        return true
    }


    private fun showChooseWidgetConfirm(widgetInfo: WidgetInfo, systemWidgetId: Int) {
        CommAlertDialog(context, false)
            .setTitleText(widgetInfo.widgetName)
            .setMsgText(getString(R.string.discover_fragment_choose_widget_msg))
            .setFirstBtnText(getString(R.string.cancel))
            .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtnText(getString(R.string.done))
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                dialog.dismiss()
                // Applies the widget 334 ms after the dialog is dismissed instead of in the same
                // click callback.
                BaseApplication.postMainDelayed({ sureWidget(widgetInfo, systemWidgetId) }, 334L)
            }
            .show()
    }

    private fun showSearchResults(data: List<DiscoverItem>?) {
        // Three states: null means no search yet or the input was cleared, so both list and empty
        // box are hidden; an empty list shows the empty box; otherwise the list is shown.
        when {
            data == null -> {
                // Previews are paused before the list is emptied and hidden, so none keep running
                // off-screen.
                previewAdapter.pauseLivePreviews()
                previewAdapter.submit(emptyList())
                vb.recyclerView.visibility = View.GONE
                vb.emptyBox.visibility = View.GONE
            }

            data.isEmpty() -> {
                previewAdapter.pauseLivePreviews()
                previewAdapter.submit(emptyList())
                vb.recyclerView.visibility = View.GONE
                vb.emptyBox.visibility = View.VISIBLE
            }

            else -> {
                vb.emptyBox.visibility = View.GONE
                previewAdapter.submit(data)
                vb.recyclerView.visibility = View.VISIBLE
                // Does not restart previews once the activity is finishing, e.g. when a result
                // arrives during the exit transition.
                if (!isFinishing) {
                    previewAdapter.resumeLivePreviews()
                }
            }
        }
    }

    private fun sureWidget(widgetInfo: WidgetInfo, systemWidgetId: Int) {
        // The system widget is changed first; the result and finish below depend on getActivity().
        AppWidgetCenter.get().changeWidget(systemWidgetId, widgetInfo)
        toast(R.string.setting_success)

        // Return the chosen widget id to the launching activity and close this task.
        getActivity()?.let { activity ->
            Logger.info("finalSystemWidgetId=$systemWidgetId")
            val data = Intent()
            data.putExtra("_system_widget_id", systemWidgetId)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finishAndRemoveTask()
        }
    }


    private fun showInputKeyboard(activity: SearchActivity) {
        EditTextUtil.showKeyboard(activity.vb.input)
    }

    private fun onBackClicked(activity: SearchActivity, view: View) {
        EditTextUtil.hideKeyboard(
            activity.currentFocus,
            activity.vb.input
        )
        // Keyboard is hidden first so it does not stay on screen during the exit transition.
        activity.finishAfterTransition()
    }

    private fun onInputClearClicked(activity: SearchActivity, view: View) {
        activity.vb.input.setText("")
        EditTextUtil.showKeyboard(activity.vb.input)

        // Setting null drives showSearchResults into its null branch, which hides both the list
        // and the empty box.
        activity.viewModel.searchResult.value = null
        activity.viewModel.optClearBtn(false)
    }

    private fun onHistoryClearClicked(activity: SearchActivity, view: View) {
        activity.viewModel.clearSearchHistory()
    }

    private fun onHistoryChanged(activity: SearchActivity, ss: Array<String>?) {
        // The !! throws if historyData ever emits null; an empty array is expected for no history.
        val words = ss!!
        activity.vb.historyPool.setWords(*words)
        if (words.isEmpty()) {
            activity.vb.historyBox.setVisibility(View.GONE)
        } else {
            activity.vb.historyBox.setVisibility(View.VISIBLE)
        }
        // The click listener is set again on every emission, each time pointing at this activity.
        activity.vb.historyPool.setOnWordClickListener { word -> onHistoryWordSelected(activity, word) }
    }

    private fun onHistoryWordSelected(activity: SearchActivity, s: String) {
        Logger.info("select history search word=$s")
        // setText fires the text watcher, so the clear button appears for the chosen word before
        // the search runs.
        activity.vb.input.setText(s)
        EditTextUtil.hideKeyboard(
            activity.currentFocus,
            activity.vb.input
        )
        activity.viewModel.search(s)
    }

    private fun onClearButtonVisibilityChanged(activity: SearchActivity, b: Boolean?) {
        activity.vb.inputClear.visibility = if (b == true) View.VISIBLE else View.GONE
    }

    private fun onRemoteConfigChanged(activity: SearchActivity, config: RemoteConfig?) {
        // A null config and an empty hotSearch array are treated the same: the hot-search box is
        // hidden.
        if (config != null && config.hotSearch.isNotEmpty()) {
            activity.vb.hotPool.setWords(*config.hotSearch)
            activity.vb.hotSearchBox.visibility = View.VISIBLE
        } else {
            activity.vb.hotSearchBox.visibility = View.GONE
        }
        // Set even when the box is hidden, so the pool's listener is always in place.
        activity.vb.hotPool.setOnWordClickListener { word -> onHotWordSelected(activity, word) }
    }

    private fun onHotWordSelected(activity: SearchActivity, s: String) {
        Logger.info("select hot search word=$s")
        activity.vb.input.setText(s)
        EditTextUtil.hideKeyboard(
            activity.currentFocus,
            activity.vb.input
        )
        activity.viewModel.search(s)
    }

    private fun onSearchResultChanged(activity: SearchActivity, list: List<DiscoverItem>?) {
        activity.showSearchResults(list)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init so the setup exists by the time the adapter and listeners are created.
        AppInitializer.setup(this, true)
        init()
        observe()
    }

    override fun onPause() {
        super.onPause()
        // Previews pause whenever the screen leaves the foreground; onResume decides whether they
        // restart.
        if (this::previewAdapter.isInitialized) {
            previewAdapter.pauseLivePreviews()
        }
        EditTextUtil.hideKeyboard(
            currentFocus,
            vb.input
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EditTextUtil.hideKeyboard(
            currentFocus,
            vb.input
        )
        finishAfterTransition()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the list is visible, matching showSearchResults, which makes the list
        // visible only for a non-empty result.
        if (this::previewAdapter.isInitialized && vb.recyclerView.visibility == View.VISIBLE) {
            previewAdapter.resumeLivePreviews()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Status-bar height and dp-to-px conversion can change with the configuration, so the
        // cancel-button padding is computed again.
        applySearchChrome()
    }
}

/*
 * Shows the saved favorite widgets in a grid and routes taps to designing, choosing or pinning
 * them. onInit builds the adapter and the edit-tip checkbox. loadData runs on observe and whenever
 * the fragment is shown again; it reads the favorite table and rebuilds the list only when the
 * stored serial ids differ from the last load, reusing widget data it already holds. The adapter's
 * live previews follow visibility: they pause when the fragment is hidden or paused, and resume
 * only when it is both resumed and shown. A RESULT_OK return from the design screen refreshes just
 * the edited item.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.RunningWidgetData
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils
import com.dalsatec.core.utils.ToastUtils
import unnamed.BaseBindingFragment
import unnamed.DimensionUtils
import unnamed.WidgetRecord
import unnamed.WidgetReportCallback

open class MainFavoriteFragment : BaseBindingFragment<FragmentMainAddedBinding>(), IBackTop,
    FavoriteFragmentAdapter.Listener {
    private lateinit var mAdapter: FavoriteFragmentAdapter
    /**
     * Handed to the adapter at construction; loadData reads widget beans from it, and
     * refreshByWidgetSerialId uses its indices as adapter positions.
     */
    private val itemBeanList: MutableList<FavoriteFragmentAdapter.ItemBean> = ArrayList()
    private lateinit var pinToDesktop: FavoritePinToDesktop
    private val reportTool: WidgetReportCallback = ReportTool()
    /**
     * Null until the first load, so the first loadData never takes the early return, even for an
     * empty table.
     */
    private var loadedSerialIds: List<String>? = null

    override fun onInit() {
        DimensionUtils.applyTopMargin(
            requireActivity(),
            vb.favoriteHeader,
            resources.getDimensionPixelSize(R.dimen.favorite_header_margin_top)
        )
        // The host activity must be a BaseAppActivity, or this cast throws.
        val modelContext = (activity as BaseAppActivity<*>).widgetContext
        val isChooseMode = isChooseMode()
        mAdapter = FavoriteFragmentAdapter(modelContext, itemBeanList, isChooseMode, this)
        vb.widgetRecyclerView.applyShelfPadding = false
        vb.widgetRecyclerView.layoutManager = mAdapter.createLayoutManager(vb.widgetRecyclerView)
        pinToDesktop = FavoritePinToDesktop(this, reportTool)
        if (!isChooseMode()) {
            pinToDesktop.observeInstallResult()
        }
        // Restored before the listener is attached, so the initial value neither writes the
        // preference back nor forces a widget refresh.
        vb.editWidgetCb.isChecked = FloatBallSettings.prefs.getBoolean("change_tip_widget", false)
        vb.editWidgetCb.setOnCheckedChangeListener { button, isChecked -> onChangeTipChecked(button, isChecked) }
        vb.addWidgetLayout.setOnClickListener { view -> onEditToggleClick(view) }
    }

    override fun onObserve() {
        loadData()
    }

    private fun onDesignResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the same extra key that startWidgetDesignLayout puts; missing data gives null,
            // which refreshByWidgetSerialId ignores.
            refreshByWidgetSerialId(result.data?.getStringExtra("_widget_serial_id"))
        }
    }

    private fun onEditToggleClick(view: View) {
        vb.editWidgetCb.toggle()
    }

    private fun onChangeTipChecked(button: CompoundButton, isChecked: Boolean) {
        FloatBallSettings.prefs.putBoolean("change_tip_widget", isChecked)
        // Saving the flag alone changes nothing on screen, so placed widgets are force-refreshed
        // to apply it.
        WidgetUtils.forceRefreshWidget()
    }

    private fun loadData(force: Boolean = false) {
        val records = WidgetDatabase.INSTANCE.favoriteDao().getAll()
        val serialIds = records.map(WidgetRecord::serialId)
        // Ordered list equality: a stored ["a","b"] against a loaded ["a","b"] returns early,
        // while ["b","a"] rebuilds.
        if (!force && serialIds == loadedSerialIds) {
            return
        }

        // Existing RunningWidgetData is reused by serial id, so only newly added records go
        // through createWidget; with duplicate ids the later bean wins.
        val existingWidgets = itemBeanList.filterIsInstance<FavoriteFragmentAdapter.WidgetViewBean>()
            .associateBy { it.widgetData.serialId }
        val widgetList = records.map { record ->
            existingWidgets[record.serialId]?.widgetData ?: AppWidgetCenter.get().createWidget(record.serialId, record.widgetId)
        }
        // The adapter receives the packed item list rather than the raw widgets.
        val itemList = FavoriteListPacker.pack(widgetList)
        // Recorded before submitting, so the next call compares against this load.
        loadedSerialIds = serialIds
        // Shows the number of widgets, which need not equal the number of packed items.
        vb.myWidgetCountNumTv.text = widgetList.size.toString()
        mAdapter.submitItems(itemList)
        // The adapter is attached once, after its first items are submitted.
        if (vb.widgetRecyclerView.adapter == null) {
            vb.widgetRecyclerView.adapter = mAdapter
        }
    }

    open fun onAddMoreWidget() {
        (activity as? MainActivity)?.selectTab(0)
    }

    /**
     * Subclasses that return true make taps call onChooseFavoriteWidget instead of opening an
     * editor, and skip install-result observation in onInit.
     */
    open fun isChooseMode(): Boolean = false

    override fun onAddMore() {
        onAddMoreWidget()
    }

    override fun onInstall(widgetData: RunningWidgetData) {
        pinToDesktop.pin(widgetData)
    }

    open fun startWidgetDesignLayout(widgetData: RunningWidgetData) {
        designLauncher.launch(Intent(context, WidgetDesignActivity::class.java).apply {
            putExtra("_widget_serial_id", widgetData.serialId)
        })
    }

    open fun onChooseFavoriteWidget(widgetData: RunningWidgetData) {
        // ignore it
    }

    /**
     * Choose mode wins over every other case; default widgets open the chooser, and all others
     * open the designer with a result callback.
     */
    override fun onClick(widgetData: RunningWidgetData) {
        if (isChooseMode()) {
            onChooseFavoriteWidget(widgetData)
        } else if (widgetData.widget.isDefaultWidget()) {
            startActivity(Intent(context, WidgetChooseActivity::class.java))
        } else {
            startWidgetDesignLayout(widgetData)
        }
    }

    override fun onLongClick(widgetData: RunningWidgetData) {
        showActionDialog(widgetData)
    }

    override fun onBackTop() {
        // Does nothing when no layout manager is set; otherwise jumps to the first item with zero
        // offset.
        val layoutManager = vb.widgetRecyclerView.layoutManager as GridLayoutManager?
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running before onInit created the helper.
        if (::pinToDesktop.isInitialized) {
            pinToDesktop.release()
        }
    }

    /**
     * onResume does not fire on a show, so previews resume here, but only when the fragment is
     * already resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pauseLivePreviews()
        } else {
            loadData()
            if (isResumed) {
                resumeLivePreviews()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment keeps its previews paused even when resumed.
        if (!isHidden) {
            resumeLivePreviews()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseLivePreviews()
    }

    private fun pauseLivePreviews() {
        if (::mAdapter.isInitialized) {
            mAdapter.pauseLivePreviews()
        }
    }

    private fun resumeLivePreviews() {
        if (::mAdapter.isInitialized) {
            mAdapter.resumeLivePreviews()
        }
    }

    private fun onDeleteClick(widgetData: RunningWidgetData, dialog: CommAlertDialog, view: View?) {
        val appWidgetCenter = AppWidgetCenter.get()
        appWidgetCenter.deleteFavorite(widgetData.serialId)
        // force makes the list rebuild even if the serial id comparison would not require it.
        loadData(force = true)
        dialog.dismiss()
    }

    /**
     * The rename button only shows a toast and leaves the dialog open.
     */
    private fun onUnsupportedClick(dialog: CommAlertDialog, view: View?) {
        ToastUtils.showResource(R.string.unsupport)
    }

    private fun refreshByWidgetSerialId(widgetSerialId: String?) {
        if (widgetSerialId.isNullOrEmpty()) {
            return
        }
        // The result is -1 when no widget bean has that id, and then nothing is refreshed.
        val index = itemBeanList.indexOfFirst { item ->
            item is FavoriteFragmentAdapter.WidgetViewBean && item.widgetData.serialId == widgetSerialId
        }
        if (index >= 0) {
            // The "preview" payload lets the adapter apply a partial change instead of a full
            // rebind.
            mAdapter.notifyItemChanged(index, "preview")
        }
    }

    private fun showActionDialog(widgetData: RunningWidgetData) {
        // If the fragment is detached, no dialog is shown.
        val activity = activity ?: return
        CommAlertDialog(activity, false).setTitle(R.string.action).setMessage(
            getString(
                R.string.how_option_wgt_format,
                widgetData.widgetInfo.widgetName
            )
        ).setFirstBtnText(R.string.delete).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtnOnClickEvent { dialog, view -> onDeleteClick(widgetData, dialog, view) }
            .setSecondlyBtnText(R.string.rename).setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent { dialog, view -> onUnsupportedClick(dialog, view) }
            .setCanceledOnTouchOutside(true)
            .show()
    }

    companion object {
        fun newInstance(): MainFavoriteFragment {
            val fragment = MainFavoriteFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a property initializer, which runs when the fragment is constructed, so
     * registration happens before the fragment is created, as the Activity Result API requires.
     */
    private val designLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDesignResult(result)
        }
}

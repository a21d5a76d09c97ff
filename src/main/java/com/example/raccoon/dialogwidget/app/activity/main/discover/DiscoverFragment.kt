/*
 * Hosts the discover screen, which shows widget groups as a grid list with one tab per group and
 * keeps the selected tab and the scroll position in step. The view model's list drives
 * `onGroupsChanged`, which either updates items in place or rebuilds every tab and re-adds the
 * scroll listener after the rebuilt list has been posted. Tab taps scroll the list only while it
 * is idle. List scrolling selects the matching tab with the tab listener briefly removed, so
 * neither side echoes back. Picking a widget opens the design screen, and an OK result from it may
 * show an install tip.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity
import com.example.raccoon.dialogwidget.databinding.DialogCommInstallTipBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverPopupAllCategoryBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverTabItemBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.BaseApplication
import com.dalsatec.core.utils.ToastUtils
import unnamed.Logger
import unnamed.VersionChecker
import unnamed.DiscoverItem
import unnamed.BaseBindingFragment
import unnamed.DimensionUtils
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects

// 发现页面
class DiscoverFragment : BaseBindingFragment<FragmentMainDiscoverBinding>(), IBackTop, DiscoverFragmentAdapter.AdapterListener {

    private val newVersionCheck = VersionChecker()
    private lateinit var mAdapter: DiscoverFragmentAdapter
    private lateinit var viewModel: DiscoverFragmentViewModel

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Only `RESULT_OK` from the design screen leads to the
     * install tip.
     */
    private val designLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            tryShowInstallTipDialog()
        }
    }

    companion object {
        private const val TAG = "DiscoverFragment"

        fun newInstance(): DiscoverFragment {
            val fragment = DiscoverFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onBackTop() {
        vb.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Live previews pause when the fragment is hidden. They resume only if it is shown while also
     * resumed; otherwise `onResume` resumes them later.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pauseLivePreviews()
        } else if (isResumed) {
            resumeLivePreviews()
        }
    }

    override fun onInit() {
        viewModel = getFragmentScopeViewModel(DiscoverFragmentViewModel::class.java)

        DimensionUtils.fitStatusBar(requireActivity(), vb.toolbarBox, DimensionUtils.dpToPx(requireContext(), 10f))
        vb.logo?.setOnClickListener { onBackTop() }
        vb.moreBtn.setOnClickListener { showAllWidgetCategory() }
        vb.searchBox?.setOnClickListener { startSearchActivity() }

        // Assumes the host is a `BaseAppActivity`, whose `widgetContext` is required to be
        // non-null for the adapter.
        val activity = activity as BaseAppActivity<*>
        vb.tabLayout.removeAllTabs()
        vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)

        mAdapter = DiscoverFragmentAdapter(Objects.requireNonNull(activity.widgetContext))
        mAdapter.setAdapterListener(this)

        // Removing from the last index down keeps the remaining indices valid, so repeated setup
        // does not stack a second decoration on the list.
        for (i in vb.recyclerView.itemDecorationCount - 1 downTo 0) {
            vb.recyclerView.removeItemDecorationAt(i)
        }
        vb.recyclerView.layoutManager = mAdapter.createLayoutManager(vb.recyclerView)
        vb.recyclerView.addItemDecoration(mAdapter.createItemDecoration())
        vb.recyclerView.adapter = mAdapter
        // This listener is removed and re-added by `onGroupsChanged` whenever the tabs are
        // rebuilt.
        vb.recyclerView.addOnScrollListener(mRecyclerScrollListener)
    }

    override fun onObserve() {
        viewModel.listData.observe(this) { list ->
            onGroupsChanged(list)
        }
    }

    /**
     * 选中控件
     */
    override fun onPickWidget(widgetEnumInterface: DiscoverItem) {
        // Disabled widgets and widgets whose `minSdk` is above the device API level stop here with
        // a toast. For example, a widget with `minSdk` 31 on API 30 is rejected.
        val widgetClass = AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.widgetClass)
        if (!widgetClass.enable) {
            toast(R.string.discover_fragment_widget_disable_tips)
            return
        }

        if (Build.VERSION.SDK_INT < widgetClass.minSdk) {
            toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
            return
        }
        Logger.e("pic widget ${widgetClass.widgetName}")
        val intent = Intent(context, WidgetDesignActivity::class.java)
        // The design screen receives only the widget id, under the `_widgetId` key.
        intent.putExtra("_widgetId", widgetClass.widgetId)
        designLauncher.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        pauseLivePreviews()
    }

    /**
     * 图片控件的时候
     */
    override fun onPicIssuedWidget(widgetBean: IssuedWidget2Bean) {
        Logger.e("onPicIssuedWidget ${Gson().toJson(widgetBean)}")
        try {
            // `!!` throws when no widget matches the id. That exception, or any other from this
            // block, lands in the catch below, which offers an update check instead of opening the
            // designer.
            val widgetInfo = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetBean.widgetId)!!
            if (android.os.Build.VERSION.SDK_INT < widgetInfo.minSdk) {
                toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
                return
            }
            Logger.d(TAG, "pic widget ${widgetInfo.widgetName}")
            val intent = Intent(context, WidgetDesignActivity::class.java)
            intent.putExtra("_widgetId", widgetInfo.widgetId)
            designLauncher.launch(intent)

        } catch (e: Exception) {
            // Shown as the fallback for any exception in the block above. The second button
            // dismisses the dialog and starts `checkVersion`.
            val alertDialog: CommAlertDialog = CommAlertDialog(requireContext(), false)
            alertDialog.setMsgText(R.string.version_is_too_low_tip)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                }
                .setSecondlyBtnText(R.string.check_update)
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                    checkVersion()
                }
                .show()
        }
    }

    /**
     * The result callback may arrive after the fragment is detached. `isAdded` guards `getString`
     * and the context use. `obj` is cast to the upgrade info type only when a newer version is
     * reported.
     */
    private fun checkVersion() {
        ToastUtils.show(getString(R.string.check_latest_version_ing))
        newVersionCheck.checkNewVersion(context, object : VersionChecker.VersionCheckCallback {
            override fun checkNewVersionError(e: Throwable) {
            }

            override fun checkNewVersionResult(hasNewVersion: Boolean, obj: Any) {
                if (!isAdded) {
                    return
                }
                if (!hasNewVersion) {
                    ToastUtils.show(getString(R.string.is_the_latest_version))
                } else {
                    this@DiscoverFragment.newVersionCheck.updateManager.showUpdateDialog(this@DiscoverFragment.context, obj as ApkUpgradeInfo, false)
                }
            }
        })
    }

    /**
     * Mirrors `onHiddenChanged`, so previews run only while the fragment is both resumed and
     * visible.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            resumeLivePreviews()
        }
    }

    /**
     * Both preview helpers are no-ops until `onInit` has created the adapter, because hide and
     * pause callbacks can arrive before that.
     */
    private fun resumeLivePreviews() {
        if (::mAdapter.isInitialized) {
            mAdapter.resumeLivePreviews()
        }
    }

    private fun pauseLivePreviews() {
        if (::mAdapter.isInitialized) {
            mAdapter.pauseLivePreviews()
        }
    }

    /**
     * Reads the tab's title from its custom view's `tv` text and scrolls to the group with that
     * title. Selections made while the list is dragging or settling are ignored, so a fling is not
     * interrupted.
     */
    val mOnTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (vb.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val title = tab.customView!!.findViewById<TextView>(R.id.tv).text.toString()
                scrollListTitle(title)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    /**
     * Throttles tab syncing to at most once per 334 ms, with a trailing run after scrolling stops.
     * For example, a scroll event 100 ms after the last sync cancels any pending run and posts a
     * new one for 234 ms later. A scroll event 400 ms after it syncs at once.
     */
    private val mRecyclerScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // 根据列表第一个可见项同步选中的标签，同步期间不触发标签选中回调
        private val runnable = Runnable {
            lastTime = SystemClock.elapsedRealtime()
            val position = (vb.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            // Maps the first visible adapter position to its group index, which equals the tab
            // index because tabs are built in group order.
            val tab = vb.tabLayout.getTabAt(mAdapter.getGroupPositionForPosition(position))
            if (tab != null && !tab.isSelected) {
                // Removing the listener before `select()` keeps the programmatic selection from
                // calling `scrollListTitle` and jumping the list.
                vb.tabLayout.clearOnTabSelectedListeners()
                tab.select()
                vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
            }
        }
        private var lastTime = 0L


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val time = SystemClock.elapsedRealtime()
            BaseApplication.removeMainCallbacks(runnable)
            if (time - lastTime >= 334) {
                lastTime = SystemClock.elapsedRealtime()
                runnable.run()
            } else {
                BaseApplication.postMainDelayed(runnable, 334 - (time - lastTime))
            }
        }
    }

    /**
     * Posted on the tab strip and the list so its work runs after their pending layout. Flag 0
     * selects the first tab silently, and flag 1 re-attaches the scroll listener. Any other flag
     * does nothing.
     */
    private class DiscoverTask(val mContext: DiscoverFragment, val flag: Byte) : Runnable {
        override fun run() {
            mContext.apply {
                when (flag) {
                    0.toByte() -> onRunTabTask0()
                    1.toByte() -> onRunTabTask1()
                }
            }
        }

    }

    private fun onLogoLongClick(): Boolean {
        startActivity(Intent(activity, TestActivity::class.java))
        return true
    }

    private fun onRunTabTask0() {
        val tab = vb.tabLayout.getTabAt(0)
        if (tab != null && !tab.isSelected) {
            vb.tabLayout.clearOnTabSelectedListeners()
            tab.select()
            vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        }
        // Resets the tab strip's horizontal scroll so the first tab is in view after a rebuild.
        vb.tabLayout.scrollTo(0, 0)
    }

    private fun onRunTabTask1() {
        vb.recyclerView.addOnScrollListener(mRecyclerScrollListener)
    }

    private fun onGroupsChanged(list: List<DiscoverGroupItem>) {
        // 分组相同时只更新数据，不重建标签
        if (sameDiscoverGroups(mAdapter.getData(), list)) {
            mAdapter.updateGroups(list)
            return
        }

        val layoutInflater = LayoutInflater.from(activity as BaseAppActivity<*>)
        // The scroll listener is detached while tabs and data are replaced, so scroll events from
        // the old layout cannot select tabs that are being removed.
        vb.recyclerView.removeOnScrollListener(mRecyclerScrollListener)
        vb.tabLayout.clearOnTabSelectedListeners()
        vb.tabLayout.removeAllTabs()
        for (i in list.indices) {
            val itemBinding = FragmentMainDiscoverTabItemBinding.inflate(layoutInflater)
            var title = list[i].widgetGroupEnum.title
            itemBinding.tv.text = title
            vb.tabLayout.addTab(vb.tabLayout.newTab().setCustomView(itemBinding.root))
        }
        vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        if (vb.tabLayout.tabCount > 0) {
            // Selecting the first tab is deferred until the tab strip has laid out the new tabs.
            vb.tabLayout.post(DiscoverTask(this@DiscoverFragment, 0))
        }

        mAdapter.initData(list)
        // Posted after `initData`, so the scroll listener returns only once the list has processed
        // the new data.
        vb.recyclerView.post(DiscoverTask(this@DiscoverFragment, 1))
    }

    /**
     * Compares only the ordered group enums and ignores items inside groups. For example, [A, B]
     * against [A, B] keeps the tabs, while [A, B] against [B, A] or against [A] rebuilds them.
     */
    private fun sameDiscoverGroups(
        current: List<DiscoverGroupItem>,
        incoming: List<DiscoverGroupItem>,
    ): Boolean {
        if (current.size != incoming.size) {
            return false
        }
        for (i in current.indices) {
            if (current[i].widgetGroupEnum != incoming[i].widgetGroupEnum) {
                return false
            }
        }
        return true
    }

    private fun scrollListTitle(title: String) {
        val items = mAdapter.getData()
        // If no group title matches, the index stays at `items.size`, one past the last group, and
        // that value is passed to `getGroupRealPosition`. The matched group's header is placed at
        // the top with zero offset.
        var groupIndex = items.size
        for (i in items.indices) {
            if (items[i].widgetGroupEnum.title == title) {
                groupIndex = i
                break
            }
        }
        val layoutManager = vb.recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                mAdapter.getGroupRealPosition(groupIndex),
                0
            )
        }
    }

    /**
     * Matches tabs by their custom view text rather than by index. The resulting selection goes
     * through `mOnTabSelectedListener`, so the list scrolls only if it is idle.
     */
    private fun selectTab(title: String?) {
        if (title == null) {
            return
        }
        val tabCount = vb.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = vb.tabLayout.getTabAt(i) ?: continue
            if (title == tab.customView!!.findViewById<TextView>(R.id.tv)
                    .text.toString()
            ) {
                tab.select()
                break
            }
        }
    }

    fun startSearchActivity() {
        val intent = Intent(context, SearchActivity::class.java)
        val activity = requireActivity()
        // Converts the AndroidX pairs to `android.util.Pair`, which `makeSceneTransitionAnimation`
        // takes. Each view is matched to the element with the same transition name in the started
        // activity.
        val options: Bundle = ActivityOptions
            .makeSceneTransitionAnimation(
                activity, *arrayOf(
                    androidx.core.util.Pair(vb.searchBox, "share_search_box"),
                    androidx.core.util.Pair(vb.searchIcon, "share_search_icon")
                ).map { Pair.create(it.first as View, it.second as String) }.toTypedArray()
            )
            .toBundle()
        startActivity(intent, options)
    }

    private fun showAllWidgetCategory() {
        // Nothing is shown until the view model has published a list.
        val listData = viewModel.listData.value ?: return
        val categoryList = ArrayList<String>();
        listData.forEach {
            val title = it.widgetGroupEnum.title
            categoryList.add(title)
        }

        val popupWindow = PopupWindow(context)
        val contentRoot = FragmentMainDiscoverPopupAllCategoryBinding.inflate(LayoutInflater.from(activity as BaseAppActivity<*>))!!

        // The currently selected tab's title is passed in a set next to all group titles for the
        // word pool.
        val selectedTitle = vb.tabLayout.getTabAt(vb.tabLayout.selectedTabPosition)!!.customView!!.findViewById<TextView>(R.id.tv)
        val set = HashSet<String>()
        set.add(selectedTitle.text.toString())
        contentRoot.wordPool.populateWords(set, *categoryList.toTypedArray())

        contentRoot.wordPool.setOnWordClickListener {
            popupWindow.dismiss()
            Logger.e("onWordClickListener click word=$it")
            selectTab(it)
        }
        contentRoot.statusBarPadding.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.getStatusBarHeight(activity))

        val displayMetrics = resources.displayMetrics
        // The content is measured at full screen width with unbounded height. If it is taller than
        // 75% of the screen, only the scroll area shrinks. For example, on a 2000 px screen the
        // cap is 1500 px, and the scroll area gets 1500 minus the status-bar padding, the title
        // height and 17 dp, but never less than 1.
        val maxShowHeight = (displayMetrics.heightPixels * 0.75f).toInt()
        contentRoot.root.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (contentRoot.root.measuredHeight > maxShowHeight) {
            val paddingHeight = contentRoot.statusBarPadding.layoutParams.height + contentRoot.categoryTitle.measuredHeight + DimensionUtils.dpToPx(requireContext(), 17f)
            contentRoot.categoryScroll.layoutParams.height = (maxShowHeight - paddingHeight).coerceAtLeast(1)
        }
        popupWindow.contentView = contentRoot.root
        popupWindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Focusable and outside-touchable with a non-null background, so touches outside or Back
        // dismiss the popup. Disabled clipping lets it extend under the status bar, which is why
        // the padding view above gets the status bar height.
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = false
        popupWindow.animationStyle = R.style.DiscoverAllWidgetCategoryStyle

        // Dims the activity window from alpha 1 to 0.5 over 550 ms. Updates are skipped once the
        // fragment has no activity.
        val animator = ValueAnimator.ofFloat(1f, 0.5f)
        animator.duration = 550
        animator.addUpdateListener { animation ->
            val currentActivity = activity ?: return@addUpdateListener
            val window = currentActivity.window
            val attributes = window.attributes
            attributes.alpha = animation.animatedValue as Float
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        animator.start()
        // Dismissal cancels a dim that is still running, then ramps the window alpha from 0.5 back
        // to 1 over 200 ms.
        popupWindow.setOnDismissListener {
            if (animator.isRunning) {
                animator.cancel()
            }
            val restoreAnimator = ValueAnimator.ofFloat(0.5f, 1f)
            restoreAnimator.duration = 200
            restoreAnimator.addUpdateListener { animation ->
                val currentActivity = activity ?: return@addUpdateListener
                val window = currentActivity.window
                val attributes = window.attributes
                attributes.alpha = animation.animatedValue as Float
                window.attributes = attributes
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            restoreAnimator.start()
        }

        popupWindow.showAtLocation(vb.root, Gravity.TOP, 0, 0)
    }

    private fun tryShowInstallTipDialog() {
        // The tip shows by default until the "don't remind" button stores false under
        // `tip_install_widget`. The close button only dismisses it.
        if (!FloatBallSettings.prefs.getBoolean("tip_install_widget", true)) {
            return
        }
        val binding = DialogCommInstallTipBinding.inflate(LayoutInflater.from(context))
        val alertDialog = CommAlertDialog(requireContext(), false)
        alertDialog.setTitle(getString(R.string.discover_install_widget_title))
            .setContentView(binding.root)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setFirstBtn(getString(R.string.discover_install_widget_dont_remind)) { dialog, _ ->
                FloatBallSettings.prefs.putBoolean("tip_install_widget", false)
                dialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setSecondlyBtn(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
        alertDialog.show()
    }
}

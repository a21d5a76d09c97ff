/*
 * Shows a paged list of words from HowIdiomWordHelper. The user can search it, filter it by
 * show/hide status, toggle one word's status, show or hide every word, and open the detail or edit
 * screen. onInit wires the toolbar and RecyclerView, then loads page 0. loadMoreData runs
 * queryPagedWords on the io scheduler, and onDataLoaded adds the page to the adapter on the main
 * thread and advances currentPage. Any change of keyword or filter goes through a reset that
 * zeroes the paging state and clears the list before loading again. All Rx work is collected in
 * compositeDisposable, which onDestroyView disposes.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.AppInitializer
import unnamed.BaseWidgetBindingFragment
import unnamed.ButtonClickAction
import unnamed.DialogInputHelper
import unnamed.IdiomWord
import unnamed.Logger
import kotlin.math.min
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable

/**
 * 热词管理界面
 * - 功能：
 *   1. 分页显示成语词典
 *   2. 搜索和筛选（仅显示未隐藏、仅显示已隐藏）
 *   3. 跳转到编辑页面添加自定义成语
 *   4. 点击条目跳转成语详情界面
 *   5. 切换条目的隐藏/显示状态
 *   6. 批量显示/隐藏全部词汇
 **/
class HotWordManageFragment : BaseWidgetBindingFragment<AppwidgetInterestingFragmentHotWordManageBinding>(),
    Toolbar.OnMenuItemClickListener, HotWordManageAdapter.OnItemClickListener {

    companion object {
        /**
         * Rows per page: page n covers indices n*20 up to n*20+19 of the filtered result.
         */
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: HotWordManageAdapter
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Index of the next page to fetch. It advances only after a non-empty page arrives, so 0 means
     * nothing has been shown since the last reset.
     */
    private var currentPage = 0
    /**
     * Blocks overlapping loads, since onScrolled fires many times while one query is still
     * running.
     */
    private var isLoading = false
    private var wordTotalCount = 0
    /**
     * Set false by an empty or short page, which stops the scroll listener from fetching until a
     * reset sets it back to true.
     */
    private var hasMoreData = true
    /**
     * Latest page subscription, kept so that a reset can cancel a load still in flight.
     */
    private var loadDisposable: Disposable? = null

    private var searchKeyword = ""
    /**
     * -1 shows all words, 0 shows only visible words and 1 shows only hidden ones. The value is
     * passed unchanged to the helper queries.
     */
    private var filterType = -1

    override fun onInit() {
        if (activity != null) {
            // Skipped when the fragment is not attached to an activity.
            AppInitializer.setup(activity, true)
        }
        vb.toolbar.setOnMenuItemClickListener(this)
        vb.toolbar.inflateMenu(R.menu.menu_hot_word)
        // Navigation finishes and removes the whole task rather than popping this fragment.
        vb.toolbar.setNavigationOnClickListener { activity?.finishAndRemoveTask() }
        // initViews must run before initData because loadMoreData uses the lateinit adapter and
        // compositeDisposable.
        initViews()
        initData()
        // Runs after initData so that the header shows the loaded wordTotalCount.
        refreshFilterText()
    }

    private fun initViews() {
        // 初始化 RxJava 组件
        compositeDisposable = CompositeDisposable()

        // 初始化适配器
        adapter = HotWordManageAdapter()
        // This fragment receives both status toggles and detail taps from the adapter.
        adapter.setOnItemStatusChangeListener(this)

        val layoutManager = LinearLayoutManager(context)
        vb.recyclerView.layoutManager = layoutManager
        vb.recyclerView.adapter = adapter
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && hasMoreData) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager?
                    lm?.let {
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                        // Loads when the last visible row is within 5 of the end. For example, 10
                        // children with the first visible at 7 and 20 items give 17 >= 15, so the
                        // next page loads.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5) {
                            loadMoreData()
                        }
                    }
                }
            }
        })
    }

    private fun initData() {
        // Must precede getTotalCount.
        HowIdiomWordHelper.init()
        // The count is read once here, so the header does not change after words are added until
        // this runs again.
        wordTotalCount = HowIdiomWordHelper.getTotalCount()
        loadMoreData()
    }

    /**
     * Fetches the whole filtered or searched list on every call, then slices out the current page.
     * With 45 results, page 2 gives start 40 and end 45, so 5 words. Page 3 gives start 60 >= 45,
     * so an empty list.
     */
    private fun queryPagedWords(): List<IdiomWord> {
        val allWords = if (searchKeyword.isEmpty()) {
            HowIdiomWordHelper.getWordsByFilter(filterType)
        } else {
            HowIdiomWordHelper.searchWordsByFilter(searchKeyword, filterType)
        }
        val start = currentPage * PAGE_SIZE
        val end = min(start + PAGE_SIZE, allWords.size)
        if (start >= allWords.size) {
            return ArrayList()
        }
        return allWords.subList(start, end)
    }

    private fun loadMoreData() {
        if (isLoading || !hasMoreData) return
        isLoading = true

        // The callable reads currentPage, searchKeyword and filterType when it executes on the io
        // thread, not when this line runs.
        val disposable = Observable.fromCallable { queryPagedWords() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newDatas -> onDataLoaded(newDatas) },
                { throwable -> onDataLoadError(throwable) }
            )
        loadDisposable = disposable
        // Added so that onDestroyView disposal cancels the callback before it touches the adapter
        // or views.
        compositeDisposable.add(disposable)
    }

    /**
     * Page 0 replaces the adapter contents and later pages append. With 45 results the pages hold
     * 20, 20 and 5, and the 5-row page ends paging without a further empty query.
     */
    private fun onDataLoaded(newData: List<IdiomWord>) {
        isLoading = false
        if (newData.isEmpty()) {
            hasMoreData = false
            if (currentPage == 0) {
                // The empty view appears only when the very first page is empty. An empty later
                // page leaves the list as it is.
                updateEmptyViewVisibility(true)
            }
            return
        }
        updateEmptyViewVisibility(false)
        if (currentPage == 0) {
            adapter.submitList(newData)
        } else {
            adapter.addItems(newData)
        }
        currentPage++
        if (newData.size < PAGE_SIZE) {
            hasMoreData = false
        }
    }

    /**
     * hasMoreData and currentPage stay unchanged, so the next qualifying scroll retries the same
     * page.
     */
    private fun onDataLoadError(throwable: Throwable) {
        isLoading = false
        if (currentPage == 0) {
            updateEmptyViewVisibility(true)
        }
        Logger.e("HotWordManageFragment", "error", throwable)
    }

    /**
     * Stores the new keyword and restarts paging under the current filter.
     */
    private fun refreshData(keyword: String) {
        searchKeyword = keyword
        // CompositeDisposable.remove also disposes, so a stale page cannot arrive after the reset.
        loadDisposable?.let { compositeDisposable.remove(it) }
        currentPage = 0
        hasMoreData = true
        // Cleared by hand because a cancelled load never reaches onDataLoaded or onDataLoadError.
        isLoading = false
        // 清空现有数据
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        // The list is emptied before page 0 is requested, so the submitList for page 0 replaces an
        // empty list.
        loadMoreData()
    }

    private fun showSearchDialog() {
        CommAlertDialog(requireContext(), true)
                .setTitle("搜索成语")
                .showEditText(true)
                .setEditTextHint("输入成语或拼音")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                .setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtn(R.string.done) { dialog, _ ->
                    refreshData(DialogInputHelper.getInputText(dialog).trim { it <= ' ' }.toString())
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Clears both the filter and the keyword, whereas the filter menu items keep the keyword.
     */
    private fun reloadAllData() {
        filterType = -1
        refreshFilterText()
        refreshData("")
    }

    private fun showAllWordsConfirmDialog() {
        CommAlertDialog(requireContext(), true)
                .setTitle("显示所有词汇")
                .setMessage("确定要显示所有被隐藏的词汇吗？")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                .setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtn(R.string.ok) { dialog, _ ->
                    showAllWords()
                    dialog.dismiss()
                }
                .show()
    }

    private fun hideAllWordsConfirmDialog() {
        CommAlertDialog(requireContext(), true)
                .setTitle("隐藏所有词汇")
                .setMessage("确定要隐藏所有词汇吗？小组件将不再显示任何成语。")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                .setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtn(R.string.ok) { dialog, _ ->
                    hideAllWords()
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * The bulk update runs on the io thread. On success the list reloads from page 0 with the
     * current filter and keyword. On failure only a toast appears and the list is left as is.
     */
    private fun showAllWords() {
        val disposable = Observable.fromCallable {
            HowIdiomWordHelper.showAllWords()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshDataWithFilter()
                    ToastUtils.show("已显示所有词汇")
                }, { e ->
                    Logger.e("HotWordManageFragment", "error", e)
                    ToastUtils.show("操作失败，请重试")
                })
        // Held by compositeDisposable, so leaving the view disposes it and its success callback
        // does not reload the list.
        compositeDisposable.add(disposable)
    }

    private fun hideAllWords() {
        val disposable = Observable.fromCallable {
            HowIdiomWordHelper.hideAllWords()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshDataWithFilter()
                    ToastUtils.show("已隐藏所有词汇")
                }, { e ->
                    Logger.e("HotWordManageFragment", "error", e)
                    ToastUtils.show("操作失败，请重试")
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Same reset as refreshData but keeps searchKeyword, so a filter change or bulk update stays
     * within the current search.
     */
    private fun refreshDataWithFilter() {
        loadDisposable?.let { compositeDisposable.remove(it) }
        currentPage = 0
        hasMoreData = true
        isLoading = false
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        loadMoreData()
    }

    private fun updateEmptyViewVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            vb.emptyView.visibility = View.VISIBLE
            vb.recyclerView.visibility = View.GONE
        } else {
            vb.emptyView.visibility = View.GONE
            vb.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Disposing cancels pending loads, bulk updates and visible-row refreshes, so none of them
        // touch vb once the view is gone.
        super.onDestroyView()
        // 清理 RxJava 订阅
        compositeDisposable.dispose()
    }

    override fun onEntryDetail(word: String) {
        val intent = CyIntent().apply {
            from = "ui"
            // Both widget ids are forwarded so that the detail screen works on the same widget
            // instance.
            systemWidgetId = this@HotWordManageFragment.systemWidgetId
            widgetSerialId = this@HotWordManageFragment.widgetSerialId
            putExtra("word", word)
        }
        SDKFunctionActivity.launchFragment(requireContext(), intent, HotWordDetailFragment::class.java)
    }

    /**
     * The add menu item passes an empty word.
     */
    fun onEntryEdit(word: String) {
        val intent = CyIntent().apply {
            from = "ui"
            systemWidgetId = this@HotWordManageFragment.systemWidgetId
            widgetSerialId = this@HotWordManageFragment.widgetSerialId
            putExtra("word", word)
        }
        SDKFunctionActivity.launchFragment(requireContext(), intent, HotWordEditFragment::class.java)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            R.id.add_btn -> {
                onEntryEdit("")
                true
            }
            R.id.search_btn -> {
                showSearchDialog()
                true
            }
            R.id.reload_btn -> {
                reloadAllData()
                true
            }
            R.id.only_show_btn -> {
                filterType = 0
                refreshFilterText()
                refreshDataWithFilter()
                true
            }
            R.id.only_hide_btn -> {
                filterType = 1
                refreshFilterText()
                refreshDataWithFilter()
                true
            }
            R.id.all_show_btn -> {
                // When ButtonClickAction denies the action, false is returned and the menu click
                // is treated as unhandled.
                if (ButtonClickAction.isAllowed(context)) {
                    showAllWordsConfirmDialog()
                    true
                } else {
                    false
                }
            }
            R.id.all_hide_btn -> {
                if (ButtonClickAction.isAllowed(context)) {
                    hideAllWordsConfirmDialog()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * A status of 1 means hidden and 0 means shown, matching the filter codes. The new status is
     * saved synchronously on the calling thread, then the row is updated or removed.
     */
    override fun onStatusChanged(word: String, newStatus: Int) {
        if (!ButtonClickAction.isAllowed(context)) {
            return
        }

        // Only hiding shows a toast. Showing a word is silent.
        if (newStatus == 1) {
            ToastUtils.show("小组件不再显示「$word」该词汇")
        }

        HowIdiomWordHelper.updateWordShowStatus(word, newStatus)
        // Keeps the list consistent with the filter. Under filter 0, hiding a word removes its
        // row. Under filter 1, showing it removes the row. In every other case only the row's
        // status changes.
        when (filterType) {
            -1 -> adapter.updateItemStatus(word, newStatus)
            0 -> {
                if (newStatus == 1) adapter.removeItem(word)
                else adapter.updateItemStatus(word, newStatus)
            }
            1 -> {
                if (newStatus == 0) adapter.removeItem(word)
                else adapter.updateItemStatus(word, newStatus)
            }
        }
    }

    private fun refreshFilterText() {
        val filterText = when (filterType) {
            0 -> "仅显示「显示词汇」"
            1 -> "仅显示「隐藏词汇」"
            else -> "显示全部词汇"
        }
        // The total is the count read in initData, whatever the current filter or search.
        vb.detailInfoTv.text = "共收录${wordTotalCount}个词汇 | $filterText"
    }

    /**
     * The visible rows are reloaded on each resume, so changes made in the detail or edit screen
     * appear.
     */
    override fun onResume() {
        super.onResume()
        // 刷新当前可见项的数据，确保状态显示准确
        refreshVisibleItems()
    }

    /**
     * 刷新当前可见的RecyclerView项目，确保状态显示准确
     */
    private fun refreshVisibleItems() {
        // Re-runs the current query and copies the slice for the visible positions into the
        // adapter, treating adapter positions as indices into the query result.
        val layoutManager = vb.recyclerView.layoutManager as LinearLayoutManager? ?: return
        val currentListSize = adapter.itemCount
        if (currentListSize == 0) return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // No rows are laid out yet, so there is nothing to refresh.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return
        
        // 异步查询数据，在主线程更新可见项
        val disposable = Observable.fromCallable {
            if (searchKeyword.isEmpty()) {
                HowIdiomWordHelper.getWordsByFilter(filterType)
            } else {
                HowIdiomWordHelper.searchWordsByFilter(searchKeyword, filterType)
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ allWords ->
            if (firstVisible >= 0 && lastVisible < allWords.size && firstVisible <= lastVisible) {
                val visibleWords = allWords.subList(firstVisible, lastVisible + 1)
                adapter.updateVisibleItems(firstVisible, visibleWords)
            }
        }, { e -> Logger.e("HotWordManageFragment", "error", e) })
        compositeDisposable.add(disposable)
    }
}

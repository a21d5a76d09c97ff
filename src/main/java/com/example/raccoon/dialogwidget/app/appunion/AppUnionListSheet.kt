/*
 * Shows a bottom sheet with a header and a list of recommended apps. show binds the header from
 * the caller's info, opens the dialog and requests recommendations. A successful reply stores
 * panelData, rebinds the header and rebuilds the rows, which also re-registers them with the
 * impression tracker. The refresh button reuses panelData.info, so it does nothing until one load
 * has succeeded. Every async callback checks destroyed first, so replies that arrive after destroy
 * leave the views alone.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.chenying.huawei.dialogwidget.R
import com.dalsatec.core.utils.ToastUtils
import unnamed.DimensionUtils
import unnamed.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * App 联盟列表底部弹窗
 *
 * - 顶部：logo + 标题 + 副标题
 *   - 标题：`AppUnionInfoResp.name`，绑定到 [R.id.app_union_title_tv]。
 *   - 副标题：`AppUnionInfoResp.subtitle`，绑定到 [R.id.app_union_subtitle_tv]，为空时隐藏。
 * - 中部：推荐应用列表，每行 [icon | 名称 | tagline]
 * - 底部：「换一批」 → 调用 [AppUnionRepository.refreshRecommend]，复用当前面板的头部信息
 * - 点击行：加载详情后通过 [AppUnionDetailDialog] 展示
 * - 曝光上报：列表内可见部分不少于一半的行触发 [AppUnionRepository.reportImpression]（每次加载列表后重新去重）
 */
class AppUnionListSheet(
    context: Context,
    private val repository: AppUnionRepository
) {

    private val dialog: BottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    /**
     * Inflated without a parent; the sheet's own setContentView attaches it.
     */
    private val root: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_app_union_list_sheet, null, false)

    private val logoView: ImageView = root.findViewById(R.id.app_union_logo_img)
    private val logoFrame: View = root.findViewById(R.id.app_union_logo_frame)
    private val titleView: TextView = root.findViewById(R.id.app_union_title_tv)
    private val subtitleView: TextView = root.findViewById(R.id.app_union_subtitle_tv)
    private val refreshView: TextView = root.findViewById(R.id.app_union_refresh_tv)
    private val scrollView: NestedScrollView = root.findViewById(R.id.app_union_list_scroll)
    private val loadingView: ProgressBar = root.findViewById(R.id.app_union_list_loading)
    private val itemsContainer: LinearLayout = root.findViewById(R.id.app_union_items_container)
    private val headerTextLayout: View = root.findViewById(R.id.app_union_header_text_layout)

    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the last successful reply; refreshRecommend takes its header info from here.
     */
    private var panelData: AppUnionPanelData? = null
    /**
     * Set once by destroy and never cleared, so a destroyed sheet should not be shown again.
     */
    private var destroyed = false

    /** 应用详情弹窗 */
    private val detailDialog = AppUnionDetailDialog(context, repository)

    /**
     * 曝光上报追踪器（详见 [AppUnionImpressionTracker]）
     *
     * 本层仅负责把可见行的 appId 透传给 [AppUnionRepository.reportImpression]。
     */
    private val impressionTracker = AppUnionImpressionTracker(
        scrollView = scrollView,
        onImpression = { appId -> repository.reportImpression(appId) },
    )

    init {
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // Rows get their own click listeners in bindRow; only the refresh button is wired here.
        refreshView.setOnClickListener { refreshRecommend() }
    }


    /** 打开列表并触发首次推荐加载 */
    fun show(info: AppUnionInfoResp) {
        // The header is bound before the request starts, so the title shows at once while the list
        // is loading.
        bindHeader(info)
        dialog.show()
        loadRecommend(info)
    }

    /** 宿主页面销毁时调用 */
    fun destroy() {
        destroyed = true
        impressionTracker.destroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        // Dismissing only a showing dialog lets destroy run even if show was never called.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    // region UI 渲染

    private fun bindHeader(info: AppUnionInfoResp) {
        // 标题：info.name
        titleView.text = info.name ?: ""
        // 副标题：info.subtitle，null / 空白 → 隐藏；非空白 → 展示原文
        subtitleView.text = info.subtitle ?: ""
        // The text is set even when hidden, so a blank subtitle leaves no stale text behind.
        subtitleView.isVisible = !info.subtitle.isNullOrBlank()

        // 有 logo 地址时显示头像框并加载图片，否则隐藏头像框
        val logoUrl = AppUnionConfig.resolveUrl(info.logo_url)
        // Visibility depends on the URL returned by AppUnionConfig.resolveUrl, not on the raw
        // field.
        if (!logoUrl.isNullOrBlank()) {
            logoFrame.isVisible = true
            AppUnionIconLoader.load(logoView, info.logo_url)
        } else {
            logoFrame.isVisible = false
            AppUnionIconLoader.clear(logoView)
            // 头像隐藏时去掉文案区的内边距
            headerTextLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun bindItems(items: List<AppUnionRecommendItem>, animate: Boolean) {
        // Old rows and dividers are removed first; the tracker is then rebound to the new rows
        // only.
        itemsContainer.removeAllViews()
        val rowBindings = ArrayList<Pair<View, String>>()

        val inflater = LayoutInflater.from(root.context)
        // Row start offset for the slide-in: 10dp below the final position.
        val dp = DimensionUtils.dpToPx(root.context, 10f)

        items.forEachIndexed { index, item ->
            if (index > 0) {
                // Dividers go only between rows, so 4 items give 3 dividers and 1 item gives none.
                itemsContainer.addView(createDivider())
            }

            val row = inflater.inflate(
                R.layout.item_app_union_recommend,
                itemsContainer,
                false
            )
            bindRow(row, item)

            // The start state is set before the row is added, so it never flashes at full opacity.
            if (animate) {
                row.alpha = 0f
                row.translationY = dp.toFloat()
            }
            itemsContainer.addView(row)
            // Only rows are paired with ids; dividers are never tracked for impressions.
            rowBindings.add(row to item.id)

            if (animate) {
                // The delay grows by 45ms per row. For example, row 3 (index 3) starts at 135ms
                // and ends at 355ms.
                row.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(index * 45L)
                    .setDuration(220L)
                    .start()
            }
        }

        // 注册列表曝光追踪
        impressionTracker.bind(rowBindings)
    }

    private fun bindRow(row: View, item: AppUnionRecommendItem) {
        val icon = row.findViewById<ImageView>(R.id.app_union_item_icon)
        val name = row.findViewById<TextView>(R.id.app_union_item_name)
        val tagline = row.findViewById<TextView>(R.id.app_union_item_tagline)

        name.text = item.name
        tagline.text = item.tagline ?: ""
        tagline.isVisible = !item.tagline.isNullOrBlank()

        AppUnionIconLoader.load(icon, item.icon_url)
        // Each row captures its own item id, so a click opens that row's detail even after a
        // refresh.
        row.setOnClickListener { openDetail(item.id) }
    }

    private fun createDivider(): View {
        return View(root.context).apply {
            // Half a dp in pixels, truncated, with a 1px minimum: density 1.5 gives 0.75, which
            // becomes 1px; density 4 gives 2px.
            val thickness = (root.context.resources.displayMetrics.density * 0.5f).toInt()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                if (thickness < 1) 1 else thickness
            ).apply {
                marginStart = DimensionUtils.dpToPx(root.context, 84f)
                marginEnd = DimensionUtils.dpToPx(root.context, 16f)
            }
            // A translucent black line in ARGB form.
            setBackgroundColor(0x14000000)
        }
    }

    // endregion

    // region 业务调度

    private fun loadRecommend(info: AppUnionInfoResp) {
        // Refresh stays disabled until this reply arrives, so the two requests cannot overlap.
        refreshView.isEnabled = false
        setListLoading(true)
        repository.refreshRecommend(info) { data ->
            if (destroyed) return@refreshRecommend
            refreshView.isEnabled = true
            setListLoading(false)
            // With no data at all, the sheet closes. A failed refresh keeps the current list
            // instead.
            if (data == null) {
                ToastUtils.show("暂时无法加载推荐应用")
                dialog.dismiss()
                return@refreshRecommend
            }
            // The dedupe set is cleared before the new rows are bound, so apps that show up again
            // are reported again.
            impressionTracker.reset()
            panelData = data
            bindHeader(data.info)
            bindItems(data.items, true)
        }
    }

    /**
     * 拉取详情后通过 [AppUnionDetailDialog] 展示
     */
    private fun openDetail(appId: String) {
        if (destroyed) return

        // One loading dialog is created lazily and reused on later clicks. The local name shadows
        // the sheet's dialog field.
        val dialog = loadingDialog ?: LoadingDialog(root.context, null).also { loadingDialog = it }
        dialog.setMessage("加载中…")
        dialog.show()

        repository.loadDetail(appId) { detail ->
            if (destroyed) return@loadDetail
            // The loading dialog is dismissed before the result is checked, so it also closes when
            // loading fails.
            dialog.dismiss()
            if (detail == null) {
                ToastUtils.show("暂时无法获取应用详情")
                return@loadDetail
            }
            detailDialog.show(detail)
        }
    }

    private fun refreshRecommend() {
        // Returns silently when no load has succeeded yet.
        val currentInfo = panelData?.info ?: return
        refreshView.isEnabled = false
        setListLoading(true)
        repository.refreshRecommend(currentInfo) { data ->
            if (destroyed) return@refreshRecommend
            refreshView.isEnabled = true
            setListLoading(false)
            if (data == null) {
                ToastUtils.show("换一批失败，请稍后再试")
                return@refreshRecommend
            }
            impressionTracker.reset()
            panelData = data
            // Only the rows are rebuilt; the header keeps what the first load bound.
            bindItems(data.items, true)
        }
    }

    private fun setListLoading(loading: Boolean) {
        loadingView.isVisible = loading
        // The list is dimmed to 35% opacity while loading, and not hidden, so old rows stay
        // readable.
        scrollView.animate().alpha(if (loading) 0.35f else 1f).setDuration(150).start()
    }

    // endregion
}

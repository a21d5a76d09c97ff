/*
 * Shows one app's detail in a bottom sheet: icon, name, optional tagline and description, then
 * download controls. The view is inflated once, and each `show` call rebinds it to a new item.
 * Downloads come from `AppUnionDownloadSelector.selectForDevice`, which yields a primary entry
 * drawn as a full-width button and an official fallback drawn as a small centered link. Both
 * controls send clicks to `onDownloadClick`, which opens the URL from the callback of the
 * repository's click report.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.chenying.huawei.dialogwidget.R
import com.dalsatec.core.utils.ToastUtils
import unnamed.DimensionUtils
import unnamed.StartActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppUnionDetailDialog(
    context: Context,
    private val repository: AppUnionRepository
) {

    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    /**
     * Inflated without a parent, so the root's layout_ attributes are not resolved here;
     * `setContentView` in init attaches the view to the sheet.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.dialog_app_union_detail, null, false)

    private val iconView: ImageView = root.findViewById(R.id.app_union_detail_icon)
    private val nameView: TextView = root.findViewById(R.id.app_union_detail_name)
    private val taglineView: TextView = root.findViewById(R.id.app_union_detail_tagline)
    private val descriptionCard: View = root.findViewById(R.id.app_union_detail_description_card)
    private val descriptionView: TextView = root.findViewById(R.id.app_union_detail_description)
    private val downloadsLayout: LinearLayout = root.findViewById(R.id.app_union_detail_downloads)

    init {
        dialog.setContentView(root)
        // Together with the next line, the sheet closes on back press and on a tap outside it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    fun show(item: AppUnionDetailItem) {
        // Binding happens before `show`, so the sheet never appears with the previous item's
        // content.
        bind(item)
        dialog.show()
    }

    private fun bind(item: AppUnionDetailItem) {
        AppUnionIconLoader.load(iconView, item.icon_url)

        nameView.text = item.name
        taglineView.text = item.tagline ?: ""
        // Hidden when the tagline is null or blank; the text is still reset to "" so a previous
        // item's tagline cannot linger.
        taglineView.isVisible = !item.tagline.isNullOrBlank()

        bindDescription(item.description)
        bindDownloads(item)
    }

    /**
     * A null or blank description hides the whole card; otherwise the card is shown with the
     * trimmed text.
     */
    private fun bindDescription(description: String?) {
        if (description.isNullOrBlank()) {
            descriptionCard.isVisible = false
            return
        }
        descriptionCard.isVisible = true
        descriptionView.text = description.trim()
    }

    private fun bindDownloads(item: AppUnionDetailItem) {
        // Cleared first because the same layout is rebound on every show; without this, controls
        // from earlier items would stack up.
        downloadsLayout.removeAllViews()
        val appId = item.id
        val selection = AppUnionDownloadSelector.selectForDevice(item.downloads)
        // With no usable download the area is left empty rather than hidden.
        if (selection.primary == null && selection.officialFallback == null) {
            return
        }

        val ctx = downloadsLayout.context

        selection.primary?.let { download ->
            addPrimaryButton(ctx, appId, download)
        }

        selection.officialFallback?.let { download ->
            addOfficialFallback(ctx, appId, download, includeTopSpacing = selection.primary != null)
        }
    }

    private fun addPrimaryButton(ctx: Context, appId: String, download: AppUnionDownload) {
        val button = Button(ctx).apply {
            text = download.label
            isAllCaps = false
            setBackgroundResource(R.drawable.selector_accent_corner_17dp)
            setTextColor(ctx.getColor(R.color.white))
            textSize = 15f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(ctx, 48f)
            )
            setOnClickListener { onDownloadClick(appId, download) }
        }
        downloadsLayout.addView(button)
    }

    private fun addOfficialFallback(
        ctx: Context,
        appId: String,
        download: AppUnionDownload,
        includeTopSpacing: Boolean
    ) {
        val textView = TextView(ctx).apply {
            text = download.label
            textSize = 13f
            // Half-transparent black
            setTextColor(0x80000000.toInt())
            gravity = Gravity.CENTER
            // 12 dp of top padding when the link follows a button, 0 dp when it is alone.
            val topPadding = DimensionUtils.dpToPx(ctx, if (includeTopSpacing) 12f else 0f)
            setPadding(0, topPadding, 0, 0)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener { onDownloadClick(appId, download) }
        }
        downloadsLayout.addView(textView)
    }

    private fun onDownloadClick(appId: String, download: AppUnionDownload) {
        val url = download.url
        // `TextUtils.isEmpty` treats both null and "" as missing, so a toast shows and no click is
        // reported.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("暂无可用下载链接")
            return
        }
        // The URL is not opened directly: whether and when it opens depends on `reportClick`
        // invoking this callback.
        repository.reportClick(appId) {
            val opened = StartActivityUtils.startUrlView(
                downloadsLayout.context,
                url,
                "无法打开下载链接"
            )
            if (!opened) {
                ToastUtils.show("无法打开下载链接")
            }
        }
    }
}

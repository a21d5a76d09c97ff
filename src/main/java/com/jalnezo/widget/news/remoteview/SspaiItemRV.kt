/*
 * Builds the remote views for one ranked row from a SspaiDTO, showing only a rank number and a
 * title. create inflates the row layout through StyleRemoteViews and wraps the parent layout and
 * two text views in RV helpers. It styles them from the widget config and font color, then
 * attaches a click intent carrying the item url.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.DimensionUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap

object SspaiItemRV {

    fun create(res: WidgetRenderResource, pos: Int, data: AllInOneHotResp.DataDTO.SspaiDTO): WidgetRemoteViews {
        val themeColor = FontColorUtils.getFontColor(res)
        val config = res.config
        val baseFontSize = CommTemplateProgress0Feature.getProgress(config, 14)
        val lineSpace = DimensionUtils.dpToPx(res.context, ListItemSpacingFeature.getProgress(config, 6))
        val rv = StyleRemoteViews(res, R.layout.appwidget_news_card_sspai_hot_item, pos)

        // Child views of the item, keyed by view id
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(rv, R.id.sspai_item_parent_layout)
        views[R.id.sspai_item_parent_layout] = parentLayout
        val numTv = RVTextView(rv, R.id.num_tv)
        views[R.id.num_tv] = numTv
        val titleTv = RVTextView(rv, R.id.title_tv)
        views[R.id.title_tv] = titleTv

        // pos is zero-based: pos 0 shows 01, and from pos 99 on the rank has three digits.
        numTv.setText(String.format("%02d", pos + 1))
        numTv.setTextColor(themeColor)
        numTv.setTextSize(baseFontSize - 1)

        titleTv.setTextColor(themeColor)
        titleTv.setText(data.name)
        titleTv.setTextSize(baseFontSize)
        // The dp spacing setting, converted to px above, pads only the top and bottom of the
        // title.
        titleTv.setPadding(0, lineSpace, 0, lineSpace)

        // The intent carries only the url extra; the title text is not passed along.
        val intent = Intent()
        intent.putExtra("url", data.url)
        parentLayout.setOnClickListener(intent)
        return rv
    }
}

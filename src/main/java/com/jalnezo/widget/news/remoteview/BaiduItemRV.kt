/*
 * Builds the remote views for one ranked row of a hot-keyword list from a BaiduDTO. create
 * inflates the row layout through StyleRemoteViews and wraps each child view in an RV helper bound
 * to that layout. It then styles the rank, title, hot count and trend flag from the widget config
 * and font color, and finally attaches a click intent carrying the keyword. pos counts from zero,
 * since the rank shown is pos + 1.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.ColorUtils
import unnamed.DimensionUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap

object BaiduItemRV {

    /**
     * All text sizes are offsets from one configured base. With a base of 14, the rank uses 13,
     * the title 14, and both the hot count and the flag text 12.
     */
    fun create(res: WidgetRenderResource, pos: Int, item: AllInOneHotResp.DataDTO.BaiduDTO): WidgetRemoteViews {
        val themeColor = FontColorUtils.getFontColor(res)
        val config = res.config
        val baseFontSize = CommTemplateProgress0Feature.getProgress(config, 14)
        // The spacing setting is in dp and becomes pixels here; it is applied only as equal top
        // and bottom padding on the title.
        val lineSpace = DimensionUtils.dpToPx(res.context, ListItemSpacingFeature.getProgress(config, 6))
        val rv = StyleRemoteViews(res, R.layout.appwidget_news_card_baidu_hot_item, pos)

        // Child views of the item, keyed by view id
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(rv, R.id.baidu_item_parent_layout)
        views[R.id.baidu_item_parent_layout] = parentLayout
        val numTv = RVTextView(rv, R.id.num_tv)
        views[R.id.num_tv] = numTv
        val titleTv = RVTextView(rv, R.id.title_tv)
        views[R.id.title_tv] = titleTv
        val hotNumTv = RVTextView(rv, R.id.hot_num_tv)
        views[R.id.hot_num_tv] = hotNumTv
        val flagLayout = RVRelativeLayout(rv, R.id.flag_layout)
        views[R.id.flag_layout] = flagLayout
        val flagImg = RVImageView(rv, R.id.flag_img)
        views[R.id.flag_img] = flagImg
        val flagTv = RVTextView(rv, R.id.flag_tv)
        views[R.id.flag_tv] = flagTv

        numTv.setTextColor(themeColor)
        // Zero-padded to two digits: pos 0 shows 01 and pos 9 shows 10, while from pos 99 on the
        // rank grows to three digits.
        numTv.setText(String.format("%02d", pos + 1))
        numTv.setTextSize(baseFontSize - 1)

        titleTv.setTextColor(themeColor)
        titleTv.setText(item.keyword)
        titleTv.setTextSize(baseFontSize)
        titleTv.setPadding(0, lineSpace, 0, lineSpace)

        hotNumTv.setTextColor(ColorUtils.withAlpha(themeColor, 179))
        hotNumTv.setText("${item.index}")
        hotNumTv.setTextSize(baseFontSize - 2)

        val trend: String = item.trend
        // Only the exact trend string 热 shows the flag; any other value, including an empty one,
        // hides the flag layout.
        when (trend) {
            "热" -> {
                flagLayout.setViewVisible()
                flagTv.setTextColor(Color.WHITE)
                flagTv.setText("热")
                flagTv.setTextSize(baseFontSize - 2)
                flagImg.setImageResource(R.drawable.appwidget_news_drawable_round_rectangle)
                flagImg.setColorFilterWidthAlpha(-1092784)
            }
            else -> {
                flagLayout.setViewInvisible()
            }
        }

        // The whole row is the click target, and the intent carries only the keyword, under the
        // extra key word.
        val intent = Intent()
        intent.putExtra("word", item.keyword)
        parentLayout.setOnClickListener(intent)
        return rv
    }

}

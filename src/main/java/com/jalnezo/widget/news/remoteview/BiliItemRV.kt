/*
 * Builds the remote views for one ranked row from a BiliDTO. create inflates the row layout via
 * StyleRemoteViews and wraps the child views in RV helpers. It styles the rank and title from the
 * widget config and font color, then makes the whole row clickable. Unlike the other item
 * builders, the displayed title and the click payload come from different fields.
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
import unnamed.DimensionUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap

object BiliItemRV {

    /**
     * pos counts from zero; the rank text is pos + 1 zero-padded to two digits, so pos 4 shows 05.
     */
    fun create(res: WidgetRenderResource, pos: Int, data: AllInOneHotResp.DataDTO.BiliDTO): WidgetRemoteViews {
        val themeColor = FontColorUtils.getFontColor(res)
        val config = res.config
        // With a base size of 14, the rank renders at 13, the flag text at 12 and the title at 14.
        val baseFontSize = CommTemplateProgress0Feature.getProgress(config, 14)
        val lineSpace: Int = DimensionUtils.dpToPx(
            res.context,
            ListItemSpacingFeature.getProgress(config, 6)
        )
        val rv = StyleRemoteViews(res, R.layout.appwidget_news_card_bili_hot_item, pos)

        // Child views of the item, keyed by view id
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(rv, R.id.bili_item_parent_layout)
        views[R.id.bili_item_parent_layout] = parentLayout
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

        numTv.setText(String.format("%02d", pos + 1))
        numTv.setTextColor(themeColor)
        numTv.setTextSize(baseFontSize - 1)

        flagTv.setTextColor(Color.WHITE)
        flagTv.setTextSize(baseFontSize - 2)

        titleTv.setTextColor(themeColor)
        titleTv.setText(data.showname)
        titleTv.setTextSize(baseFontSize)
        // Line spacing is converted from dp to px above and is applied only as top and bottom
        // title padding.
        titleTv.setPadding(0, lineSpace, 0, lineSpace)

        // The title shows showname, but the click intent carries name and url, so the receiver
        // gets those two fields rather than the displayed text.
        val intent = Intent()
        intent.putExtra("name", data.name)
        intent.putExtra("url", data.url)
        parentLayout.setOnClickListener(intent)
        return rv
    }

}

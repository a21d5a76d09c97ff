/*
 * Renders one ranked row from a DouyinDTO as a StyleRemoteViews subclass that configures itself in
 * its init block. It calls the RemoteViews setters by view id directly instead of going through RV
 * wrapper objects. Rank, title and hot count take their color and sizes from the widget config. A
 * numeric label selects one of five flag characters and tint colors, and a click intent with the
 * word is attached to the row.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import unnamed.ColorUtils
import unnamed.DimensionUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetRenderResource

class DouyinItemRV(
    res: WidgetRenderResource,
    pos: Int,
    item: AllInOneHotResp.DataDTO.DouyinDTO,
) : StyleRemoteViews(res, R.layout.appwidget_news_card_douyin_hot_item, pos) {

    /**
     * All construction work happens here, so an instance is fully configured once the constructor
     * returns. Sizes are in sp: a base of 14 gives 13 for the rank and 12 for the hot count and
     * the flag.
     */
    init {
        val themeColor = FontColorUtils.getFontColor(res)
        val config = res.config
        val baseFontSize = CommTemplateProgress0Feature.getProgress(config, 14)
        val lineSpace = DimensionUtils.dpToPx(res.context, ListItemSpacingFeature.getProgress(config, 6))

        setTextViewText(R.id.num_tv, String.format("%02d", pos + 1))
        setTextColor(R.id.num_tv, themeColor)
        setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_SP, baseFontSize - 1.0f)

        setTextViewText(R.id.title_tv, item.word)
        setTextColor(R.id.title_tv, themeColor)
        setTextViewTextSize(
            R.id.title_tv,
            TypedValue.COMPLEX_UNIT_SP,
            baseFontSize.toFloat()
        )
        setViewPadding(R.id.title_tv, 0, lineSpace, 0, lineSpace)

        // TextUtils.isEmpty treats null as empty, so a missing hothum is shown as an empty string.
        setTextViewText(
            R.id.hot_num_tv,
            if (TextUtils.isEmpty(item.hothum)) "" else item.hothum
        )
        setTextColor(R.id.hot_num_tv, ColorUtils.withAlpha(themeColor, 179))
        setTextViewTextSize(
            R.id.hot_num_tv,
            TypedValue.COMPLEX_UNIT_SP,
            baseFontSize - 2.0f
        )
        // Null and 0 both mean no label. The layout is made INVISIBLE rather than GONE, so it
        // keeps its space in the row.
        if (item.label != null && item.label != 0) {
            setViewVisibility(R.id.flag_layout, View.VISIBLE)
            setTextColor(R.id.flag_tv, Color.WHITE)
            setTextViewTextSize(
                R.id.flag_tv,
                TypedValue.COMPLEX_UNIT_SP,
                baseFontSize - 2.0f
            )
            // Only labels 1, 2, 3, 5 and 8 have a character and a tint. Any other value, for
            // example 4, hides the flag again after its color and size were already applied.
            when (item.label) {
                1 -> {
                    setTextViewText(R.id.flag_tv, "新")
                    setColorFilter(R.id.flag_img, -5552196)
                }

                3 -> {
                    setTextViewText(R.id.flag_tv, "热")
                    setColorFilter(R.id.flag_img, -1092784)
                }

                5 -> {
                    setTextViewText(R.id.flag_tv, "首")
                    setColorFilter(R.id.flag_img, -1739917)
                }

                2 -> {
                    setTextViewText(R.id.flag_tv, "荐")
                    setColorFilter(R.id.flag_img, -18611)
                }

                8 -> {
                    setTextViewText(R.id.flag_tv, "独")
                    setColorFilter(R.id.flag_img, -26624)
                }

                else -> {
                    setViewVisibility(R.id.flag_layout, View.INVISIBLE)
                }
            }
        } else {
            setViewVisibility(R.id.flag_layout, View.INVISIBLE)
        }

        val intent = Intent()
        intent.putExtra("word", item.word)
        setOnClickListener(R.id.douyin_item_parent_layout, intent)
    }

}

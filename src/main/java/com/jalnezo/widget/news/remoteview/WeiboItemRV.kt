/*
 * Renders one ranked row from a WeiboDTO as a StyleRemoteViews subclass that is configured
 * entirely in init through id-based RemoteViews setters. Rank, title and hot count use the
 * configured font color and sizes. The hot tag text itself becomes the flag label, with a tint
 * picked from it. The row gets a click intent with the hot word.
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

class WeiboItemRV(
    res: WidgetRenderResource,
    pos: Int,
    item: AllInOneHotResp.DataDTO.WeiboDTO,
) : StyleRemoteViews(res, R.layout.appwidget_news_card_weibo_hot_item, pos) {

    init {
        val themeColor = FontColorUtils.getFontColor(res)
        val config = res.config
        val baseFontSize = CommTemplateProgress0Feature.getProgress(config, 14)
        // This smaller size is shared by the hot count and the flag: a base of 14 gives 12 sp,
        // while the rank uses 13 sp.
        val assistedFontSize = baseFontSize - 2
        val lineSpace = DimensionUtils.dpToPx(res.context, ListItemSpacingFeature.getProgress(config, 6))

        setTextViewText(R.id.num_tv, String.format("%02d", pos + 1))
        setTextColor(R.id.num_tv, themeColor)
        setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_SP, baseFontSize - 1.0f)

        setTextViewText(R.id.title_tv, item.hotword)
        setTextColor(R.id.title_tv, themeColor)
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_SP, baseFontSize.toFloat())
        setViewPadding(R.id.title_tv, 0, lineSpace, 0, lineSpace)

        setTextViewText(R.id.hot_num_tv, item.hotwordnum)
        setTextColor(R.id.hot_num_tv, ColorUtils.withAlpha(themeColor, 179))
        setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_SP, assistedFontSize.toFloat())

        val hotTag = item.hottag
        // A null or empty tag hides the flag with INVISIBLE, which keeps its space in the row; any
        // non-empty tag is displayed verbatim.
        if (!TextUtils.isEmpty(hotTag)) {
            setTextColor(R.id.flag_tv, Color.WHITE)
            setTextViewTextSize(
                R.id.flag_tv, TypedValue.COMPLEX_UNIT_SP,
                assistedFontSize.toFloat()
            )
            setTextViewText(R.id.flag_tv, hotTag)
            setViewVisibility(R.id.flag_layout, View.VISIBLE)
            // The three known tags each get their own tint; any other non-empty tag falls back to
            // the same tint as 新.
            when (hotTag) {
                "新" -> {
                    setColorFilter(R.id.flag_img, -1092784)
                }

                "热" -> {
                    setColorFilter(R.id.flag_img, -18611)
                }

                "沸" -> {
                    setColorFilter(R.id.flag_img, -26624)
                }

                else -> {
                    setColorFilter(R.id.flag_img, -1092784)
                }
            }
        } else {
            setViewVisibility(R.id.flag_layout, View.INVISIBLE)
        }

        // The click extra key here is keyword, not word as in the Baidu and Douyin rows.
        val intent = Intent()
        intent.putExtra("keyword", item.hotword)
        setOnClickListener(R.id.weibo_item_parent_layout, intent)
    }

}

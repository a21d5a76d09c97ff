/*
 * Implements a counter chip widget that keeps one integer in its store under the key "count".
 * onUpdateView picks one of four layouts from the configured layout gravity, then tints the
 * background, text and buttons from the style and prints the count through the "text_format"
 * pattern. onClick reads the current count, passes a new value for "count" to store.Ͷ depending on
 * which view was tapped, and then calls notifyWidget. One template flag from
 * CommTemplateBoolean0Feature controls both the buttons' visibility and what the head image does
 * on tap.
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolChipLeftPreviewBinding

import unnamed.JsonStore
import unnamed.WidgetRemoteViews
import unnamed.u526
import unnamed.WidgetMeta
import unnamed.u807
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.FontColorUtils

@DesignBinding(ChipCountToolWidgetDesign::class)
@WidgetMeta(
    widgetId = 18,
    searchId = 1018,
    widgetName = "计数器#1",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 1,
    widgetDescription = ""
)
class ChipCountToolWidget(context: Context,
                          widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * A missing key reads as 0. A viewId that matches none of the four ids changes nothing, but
     * notifyWidget still runs.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val count = store.getInt("count", 0)
        // The default true must match the one used in onUpdateView, so that the head image's
        // behaviour agrees with whether the up and down buttons are shown.
        val hasTemplate0 = CommTemplateBoolean0Feature.Ͱ(style, true)
        when (viewId) {
            // A tap on parent_layout passes count + 1, the same value as up_btn.
            R.id.parent_layout ->{
                store.Ͷ(count + 1, "count")
            }
            R.id.head_img -> {
                // With the flag on, the count goes back to the style's "init_val", which is 0 when
                // unset. With it off, the head image is a second decrement; for example, 5 becomes
                // 4.
                if (hasTemplate0) {
                    // 重置
                    store.Ͷ(style.getTyped(0, Int::class.java, "init_val"), "count")
                }else {
                    // 减少
                    store.Ͷ(count - 1, "count")
                }
            }
            R.id.up_btn -> {
               store.Ͷ(count + 1, "count")
            }

            // There is no lower bound, so the count can go negative: 0 becomes -1.
            R.id.down_btn -> {
                store.Ͷ(count - 1, "count")
            }
        }
        notifyWidget()
    }

    /**
     * Always uses the left-aligned preview layout with a fixed "0" and a fixed head drawable; the
     * store is never read.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val layoutInflater = LayoutInflater.from(context)
        val contentBinding = AppwidgetCountToolChipLeftPreviewBinding.inflate(layoutInflater)
        contentBinding.headImg.setImageResource(R.drawable.img_raccoon_circle)
        contentBinding.contentTv.text = "0"
        contentBinding.contentTv.setTextColor(res.lastWidth)
        contentBinding.chipBgImg.setColorFilter(res.retryCount)
        contentBinding.upBtn.setColorFilter(res.lastWidth)
        contentBinding.downBtn.setColorFilter(res.lastWidth)
        return contentBinding.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val gravity = CommLayoutGravityFeature.ͱ(style)
        // 子控件对垂直居中方向的支持
        val gravityVer = CommLayoutGravityVerFeature.ͱ(style)
        // getLayout reads the same gravity feature again, so the chosen layout and the gravity
        // branch below agree for the four known values.
        val layout = getLayout(style)
        val views = StyleRemoteViews(res, layout)

        val binding = u807(views)
        // The tint and its alpha come from separate features, and the alpha defaults to 255
        // (opaque).
        val bgColor = CommBgColorFeature.ͱ(style, 0xFFFFFF)
        binding.ͳ.setColorFilter(bgColor)
        binding.ͳ.setImageAlpha(CommBgAlphaFeature.ͱ(style, 255))

        // One font colour drives the count text and both Ϳ and Ϗ, so they always match.
        val textColor = FontColorUtils.getFontColor(res)

        binding.ͷ.setTextColor(textColor)
        binding.Ϳ.setColorFilterWidthAlpha(textColor)
        binding.Ϗ.setColorFilterWidthAlpha(textColor)

        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        binding.ͷ.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)

        views.setHeadImg(
            R.id.head_img,
            style.ͱ("", String::class.java, "head"),
            R.drawable.ic_launcher_circle_full,
        )

        val headSize = CommHeadSizeFeature.ͱ(style, 40)
        val iconSizePx = DimensionUtils.dpToPx(context, headSize)
        val layoutSizePx = DimensionUtils.dpToPx(context, 48)
        // For a 40dp head on a 2x-density screen, the icon is 80px and the box is 96px, so the
        // padding is (96 - 80) / 2 = 8px on each side. This centres the icon in a 48dp square.
        val leftSize = ((layoutSizePx - iconSizePx) / 2f).toInt()

        binding.Ͷ.setPadding(leftSize)
        when (gravity) {
            Gravity.LEFT, Gravity.RIGHT -> {
                views.setGravity(R.id.wgt_view_layout, gravityVer)
            }

            else -> {
                // 上下布局时，垂直方向的设置映射为水平方向
                views.setGravity(
                    R.id.wgt_view_layout,
                    when (gravityVer) {
                        Gravity.TOP -> Gravity.LEFT
                        Gravity.BOTTOM -> Gravity.RIGHT
                        else -> Gravity.CENTER_HORIZONTAL
                    }
                )
            }
        }

        val hasTemplate0 = CommTemplateBoolean0Feature.Ͱ(style, true)
        // Follows the same flag and default as onClick, so hidden buttons line up with the head
        // image resetting rather than decrementing.
        binding.Ϳ.setVisibility(if (hasTemplate0) View.VISIBLE else View.GONE)
        binding.Ϗ.setVisibility(if (hasTemplate0) View.VISIBLE else View.GONE)

        // 文字效果
        val boldFont = CommFontBoldFeature.Ͱ(style)
        // A custom pattern must accept one integer. "%d" or "Count %d" work, but "%f" makes
        // String.format throw IllegalFormatConversionException.
        val format = style.ͱ("%d", String::class.java, "text_format")
        binding.ͷ.setText(String.format(format, store.getInt("count", 0)), boldFont)

        binding.Ͷ.setOnClickListener(Intent())
        binding.Ϳ.setOnClickListener(Intent())
        binding.Ϗ.setOnClickListener(Intent())

        u526.Ϗ(binding.ͱ)
        return views
    }

    companion object {
        /**
         * Any gravity other than the four listed falls back to the left layout.
         */
        private fun getLayout(style: JsonStore): Int {
            return when (CommLayoutGravityFeature.ͱ(style)) {
                Gravity.LEFT -> R.layout.appwidget_count_tool_chip_left
                Gravity.RIGHT -> R.layout.appwidget_count_tool_chip_right
                Gravity.TOP -> R.layout.appwidget_count_tool_chip_top
                Gravity.BOTTOM -> R.layout.appwidget_count_tool_chip_bottom
                else -> R.layout.appwidget_count_tool_chip_left
            }
        }
    }
}

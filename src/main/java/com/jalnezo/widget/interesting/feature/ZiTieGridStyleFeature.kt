/*
 * Shows seven grid-background images and keeps the chosen style name in a JsonStore under
 * zitie_grid_style, marking the image whose tag matches it. onInit collects the images, draws the
 * selection, then attaches click handlers. A tap on style 6 is always stored through notifyStyle,
 * while the other six need ButtonClickAction.isAllowed when needVip is set. getDrawableResId turns
 * the stored name into a drawable.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitieGridStyleBinding
import unnamed.JsonStore
import unnamed.ButtonClickAction

/**
 * 田字格样式选择面板
 * 用户通过此面板选择不同样式的田字格背景
 */
class ZiTieGridStyleFeature @JvmOverloads constructor(
    val needVip: Boolean = true
) : AbsVBFeature<AppwidgetInterestingViewFeatureZitieGridStyleBinding>() {

    companion object {
        /** 样式配置的存储键 */
        const val STYLE_KEY = "zitie_grid_style"

        /** 样式名到资源的映射 */
        private val drawableMap = hashMapOf(
            "vector_zitie_style_0" to R.drawable.vector_zitie_style_0,
            "vector_zitie_style_1" to R.drawable.vector_zitie_style_1,
            "vector_zitie_style_2" to R.drawable.vector_zitie_style_2,
            "vector_zitie_style_3" to R.drawable.vector_zitie_style_3,
            "vector_zitie_style_4" to R.drawable.vector_zitie_style_4,
            "vector_zitie_style_5" to R.drawable.vector_zitie_style_5,
            "vector_zitie_style_6" to R.drawable.vector_zitie_style_6
        )

        /**
         * 根据样式信息获取对应的 Drawable 资源 ID
         *
         * @param bundle 包含样式信息的存储
         * @return 对应的 Drawable 资源 ID
         */
        @JvmStatic
        fun getDrawableResId(bundle: JsonStore): Int {
            // Reads the name stored under zitie_grid_style. A missing name, or one not in
            // drawableMap such as vector_zitie_style_9, falls back to style 6's drawable.
            val drawableName = bundle.getTyped("vector_zitie_style_6", String::class.java, "zitie_grid_style") as String?
            return drawableName?.let { drawableMap[it] } ?: R.drawable.vector_zitie_style_6
        }

        fun apply(bundle: JsonStore, value: String) {
            bundle.put("zitie_grid_style", value)
        }

        fun getStyle(bundle: JsonStore): String {
            return bundle.getTyped("vector_zitie_style_6", String::class.java, "zitie_grid_style") as String
        }

    }

    private lateinit var imageViews: Array<ImageView>

    override fun onInit(bundle: JsonStore) {
        // This must run before onStyleChange, which iterates this lateinit array.
        imageViews = arrayOf(vb.style0Img, vb.style1Img, vb.style2Img, vb.style3Img, vb.style4Img, vb.style5Img, vb.style6Img)
        onStyleChange(bundle)
        imageViews.forEach { it.setOnClickListener { view -> handleStyleClick(view) } }
    }

    override fun onStyleChange(bundle: JsonStore) {
        val selectStyle = getStyle(bundle)
        // An image is selected when its tag string equals the stored name.
        imageViews.forEach { it.isSelected = selectStyle == it.tag.toString() }

        // VIP标记显示
        vb.style0VipImg.visibility = if (needVip) View.VISIBLE else View.GONE
        // Only styles 0 to 5 get a badge. Style 6 has none, matching the free path in
        // handleStyleClick.
        vb.style1VipImg.visibility = if (needVip) View.VISIBLE else View.GONE
        vb.style2VipImg.visibility = if (needVip) View.VISIBLE else View.GONE
        vb.style3VipImg.visibility = if (needVip) View.VISIBLE else View.GONE
        vb.style4VipImg.visibility = if (needVip) View.VISIBLE else View.GONE
        vb.style5VipImg.visibility = if (needVip) View.VISIBLE else View.GONE

    }

    private fun handleStyleClick(view: View) {
        val tagValue = view.tag.toString()

        // 免费样式直接应用
        if (tagValue == "vector_zitie_style_6") {
            // Style 6 is applied without a permission check, whatever needVip is.
            notifyStyle(STYLE_KEY, tagValue)
            return
        }

        // VIP样式需要检查权限
        if (needVip && !ButtonClickAction.isAllowed(context)) {
            // On denial, this redraws the selection from style so the tapped image is not shown as
            // chosen, and nothing is stored.
            onStyleChange(style)
            return
        }

        // Reached when needVip is false or the check passes. STYLE_KEY is the same key that apply
        // and getStyle use.
        notifyStyle(STYLE_KEY, tagValue)
    }

}

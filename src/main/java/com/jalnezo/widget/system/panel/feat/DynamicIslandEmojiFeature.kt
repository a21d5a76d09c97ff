/*
 * Lets the user pick one of thirteen emoji image views and switch its display on or off. The
 * chosen tag is stored under STYLE_KEY and the visibility flag under SHOW_STYLE_KEY. onInit resets
 * badge tracking, paints the current state through onStyleChange, and then attaches click
 * listeners to every image view and to the show text view. onEmojiClick writes both keys for a
 * free tag or when ButtonClickAction.isAllowed passes, and otherwise repaints the stored state.
 * onStyleChange selects the view whose tag matches the stored value and adds a badge once per
 * non-free view.
 */
package com.jalnezo.widget.system.panel.feat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding
import unnamed.AppClickListener
import unnamed.ButtonClickAction
import unnamed.JsonStore
import unnamed.WidgetActionClickListener

class DynamicIslandEmojiFeature : AbsVBFeature<AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding>() {

    companion object {
        const val STYLE_KEY = "dynamic_island_emoji"
        const val SHOW_STYLE_KEY = "dynamic_island_emoji_show"

        /**
         * Keys are the same tag strings used by freeEmojis and by the default in getStyle.
         */
        var emojiMap: MutableMap<String, Int> = hashMapOf(
            "bicycle_1f6b2" to R.drawable.img_emoji_bicycle_1f6b2,
            "canoe_1f6f6" to R.drawable.img_emoji_canoe_1f6f6,
            "fish_1f41f" to R.drawable.img_emoji_fish_1f41f,
            "flying_saucer_1f6f8" to R.drawable.img_emoji_flying_saucer_1f6f8,
            "helicopter_1f681" to R.drawable.img_emoji_helicopter_1f681,
            "motor_boat_1f6e5_fe0f" to R.drawable.img_emoji_motor_boat_1f6e5_fe0f,
            "motor_scooter_1f6f5" to R.drawable.img_emoji_motor_scooter_1f6f5,
            "motorcycle_1f3cd_fe0f" to R.drawable.img_emoji_motorcycle_1f3cd_fe0f,
            "racing_car_1f3ce_fe0f" to R.drawable.img_emoji_racing_car_1f3ce_fe0f,
            "rocket_1f680" to R.drawable.img_emoji_rocket_1f680,
            "sailboat_26f5" to R.drawable.img_emoji_sailboat_26f5,
            "satellite_1f6f0_fe0f" to R.drawable.img_emoji_satellite_1f6f0_fe0f,
            "swan_1f9a2" to R.drawable.img_emoji_swan_1f9a2,
        )

        /**
         * Tags in this set skip the ButtonClickAction check in onEmojiClick and never get a badge
         * in onStyleChange.
         */
        var freeEmojis: MutableSet<String> = hashSetOf(
            "bicycle_1f6b2",
            "canoe_1f6f6",
            "fish_1f41f"
        )

        fun getStyle(style: JsonStore): String {
            // With nothing stored, the bicycle tag is the selection, and it is also one of the
            // free tags.
            return style.getTyped("bicycle_1f6b2", String::class.java, STYLE_KEY)
        }

        fun isShow(style: JsonStore): Boolean {
            // Visibility defaults to true when the key is unset.
            return style.getTyped(true, Boolean::class.java, SHOW_STYLE_KEY)
        }

        @JvmStatic
        fun onEmojiClick(feature: DynamicIslandEmojiFeature, view: View) {
            val tag = view.tag.toString()
            // Paid emojis are only applied when the check passes; otherwise the selection is reverted
            if (freeEmojis.contains(tag) || ButtonClickAction.isAllowed(feature.context)) {
                feature.notifyStyle(STYLE_KEY, tag)
                // Picking an emoji always turns showing back on, even if it was switched off.
                feature.notifyStyle(SHOW_STYLE_KEY, true)
            } else {
                // Repaints from the unchanged style, so the views reflect the stored tag rather
                // than the rejected one.
                feature.onStyleChange(feature.style)
            }
        }

        @JvmStatic
        fun onShowToggleClick(style: JsonStore, feature: DynamicIslandEmojiFeature, view: View) {
            // Writes the inverse of the flag read from the passed style, so a stored true becomes
            // false.
            feature.notifyStyle(SHOW_STYLE_KEY, !isShow(style))
        }
    }

    private val imageViewIds = intArrayOf(
        R.id.bicycle_1f6b2_img,
        R.id.canoe_1f6f6_img,
        R.id.fish_1f41f_img,
        R.id.flying_saucer_1f6f8_img,
        R.id.helicopter_1f681_img,
        R.id.motor_boat_1f6e5_fe0f_img,
        R.id.motor_scooter_1f6f5_img,
        R.id.motorcycle_1f3cd_fe0f_img,
        R.id.racing_car_1f3ce_fe0f_img,
        R.id.rocket_1f680_img,
        R.id.sailboat_26f5_img,
        R.id.satellite_1f6f0_fe0f_img,
        R.id.swan_1f9a2_img
    )

    /**
     * Ids of image views that already carry a badge. add returns false for a repeat, so later
     * onStyleChange calls do not stack more badges on the same view.
     */
    private val badgedViewIds = HashSet<Int>()

    override fun onInit(style: JsonStore) {
        // A new view has no badges yet.
        badgedViewIds.clear()
        onStyleChange(style)
        for (viewId in imageViewIds) {
            vb.root.findViewById<View>(viewId).setOnClickListener(WidgetActionClickListener(21, this))
        }
        vb.showTv.setOnClickListener(AppClickListener(this, style, 18.toByte()))
    }

    override fun onStyleChange(style: JsonStore) {
        val styleVal = getStyle(style)
        for (viewId in imageViewIds) {
            val view = vb.root.findViewById<View>(viewId)
            val tag = view.tag.toString()
            // Only a view whose tag equals the stored value is selected; an unknown stored value
            // leaves none selected.
            view.isSelected = styleVal.equals(tag)
            // Non-free emojis get a VIP badge in the top end corner
            if (!freeEmojis.contains(tag) && badgedViewIds.add(viewId)) {
                // The badge is a new ImageView added to the image's parent, not to the image
                // itself.
                val vipImage = ImageView(context)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.END
                vipImage.layoutParams = layoutParams
                vipImage.setImageResource(R.drawable.ic_diy_vip_2)
                (view.parent as ViewGroup).addView(vipImage)
            }
        }
        val isShow = isShow(style)
        // Runs on every style change, so the label follows each toggle made through
        // onShowToggleClick.
        vb.showTv.setText(if (!isShow) R.string.hide else R.string.show)
    }

}

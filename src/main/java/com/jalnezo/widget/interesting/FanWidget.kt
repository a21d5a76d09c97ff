/*
 * Renders a desk-fan widget whose blade layout and switch image follow a stored speed, with a
 * button that steps through the speed levels. State lives in store under two keys. "speed" holds 0
 * for off or 1 to 3 for running, defaulting to 1. "switch_on" records that the last render showed
 * a running fan. onClick either advances the speed and redraws, or for any other view launches the
 * configured command. onUpdateView then reads the speed, picks the child blade layout and updates
 * switch_on.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.RadiusImageWidget

// 描述：风扇
@WidgetMeta(
    widgetId = 123,
    widgetName = "清凉风扇",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
)
@DesignBinding(FanWidgetDesign::class)
class FanWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Only speed_btn changes state; any other click launches the style's command, and only when
     * that command is non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.speed_btn) {
            upSpeed()
            notifyWidget()
        } else {
            val cmd = CommLaunchFeature.getCmd(getStyle())
            if (!TextUtils.isEmpty(cmd))
                LaunchUtils.launch(context, cmd)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Square is the fallback here, unlike the dice widget, which falls back to false.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val array = StyleRemoteViews(res, R.layout.appwidget_interesting_fan)
        val imgBg = RadiusImageWidget(res, true, true)
        imgBg.imageView.setBackground(
            res,
            true,
            if (isSquare) 1f else -1f
        )
        array.removeAllViews(R.id.bg_layout)
        array.addView(R.id.bg_layout, imgBg)
        array.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config, Gravity.TOP or Gravity.LEFT
        )
        array.setGravity(R.id.wgt_view_layout, gravity)
        // Speeds 1 to 3 pick the matching blade layout and switch-on image and set switch_on; 0 or
        // any other value falls to the off branch.
        val speed: Int = this.speed
        val childArray: RemoteViews
        when (speed) {
            1 -> {
                childArray =
                    StyleRemoteViews(res, R.layout.appwidget_interesting_fan_child_flabellum_1)
                array.setImageViewResource(
                    R.id.switch_img,
                    R.drawable.appwidget_interesting_img_fan_switch_on_1
                )
                flagSwitch(true)
            }

            2 -> {
                childArray =
                    StyleRemoteViews(res, R.layout.appwidget_interesting_fan_child_flabellum_2)
                array.setImageViewResource(
                    R.id.switch_img,
                    R.drawable.appwidget_interesting_img_fan_switch_on_2
                )
                flagSwitch(true)
            }

            3 -> {
                childArray =
                    StyleRemoteViews(res, R.layout.appwidget_interesting_fan_child_flabellum_3)
                array.setImageViewResource(
                    R.id.switch_img,
                    R.drawable.appwidget_interesting_img_fan_switch_on_3
                )
                flagSwitch(true)
            }

            else -> {
                // switch_on separates a fresh stop from a settled one. The first render after
                // switching off uses layout 0 and clears the flag, and later renders use the
                // static layout; for example, going from 3 to 0 shows layout 0 once, then static.
                if (switch) {
                    childArray =
                        StyleRemoteViews(res, R.layout.appwidget_interesting_fan_child_flabellum_0)
                    flagSwitch(false)
                } else {
                    childArray =
                        StyleRemoteViews(res, R.layout.appwidget_interesting_fan_child_flabellum_static)
                }
                array.setImageViewResource(
                    R.id.switch_img,
                    R.drawable.appwidget_interesting_img_fan_switch_off
                )
            }

        }

        // res.dirty selects the night variants of the blade, back and front images; the blade
        // image is set on the child layout and the other two on the parent.
        if (res.dirty) {
            childArray.setImageViewResource(
                R.id.img,
                R.drawable.appwidget_interesting_img_fan_flabellum_night
            )
            array.setImageViewResource(
                R.id.fan_after_img,
                R.drawable.appwidget_interesting_img_fan_after_night
            )
            array.setImageViewResource(
                R.id.fan_before_img,
                R.drawable.appwidget_interesting_img_fan_before_night
            )
        } else {
            childArray.setImageViewResource(
                R.id.img,
                R.drawable.appwidget_interesting_img_fan_flabellum
            )
            array.setImageViewResource(
                R.id.fan_after_img,
                R.drawable.appwidget_interesting_img_fan_after
            )
            array.setImageViewResource(
                R.id.fan_before_img,
                R.drawable.appwidget_interesting_img_fan_before
            )
        }

        // The container is cleared first, so only this render's blade layout sits in it.
        array.removeAllViews(R.id.fan_flabellum_layout)
        array.addView(R.id.fan_flabellum_layout, childArray)

        // Both views get click handling through empty intents; onClick tells them apart by viewId.
        array.setOnClickListener(R.id.parent_layout, Intent())
        array.setOnClickListener(R.id.speed_btn, Intent())
        return array
    }

    // ############################ 开关 ####################################
    private val switch: Boolean
        get() = store.getBoolean("switch_on", false)

    private fun flagSwitch(flag: Boolean) {
        store.put("switch_on", flag)
    }

    // ############################ 风速 ####################################
    // 风速，0 为关闭，1挡、2挡、3档循环，默认1档
    private val speed: Int
        get() = store.getInt("speed", 1)

    /**
     * Cycles 1 → 2 → 3 → 0 → 1: a 3 becomes -1 + 1 = 0, and every other value goes up by one.
     * putInt takes the value before the key here.
     */
    private fun upSpeed() {
        val speed = store.getInt("speed", 1)
        store.putInt((if (speed == 3) -1 else speed) + 1, "speed")
    }
}

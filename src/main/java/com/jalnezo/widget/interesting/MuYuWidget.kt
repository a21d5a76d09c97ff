/*
 * Runs a tap-to-knock wooden fish widget. Each knock raises a daily count, can vibrate, plays a
 * preloaded sound and shows a short-lived click state. The knock count and its timestamp live in
 * globalStore, while the "click" flag lives in the per-widget store. onTouch sets the flag and
 * redraws; onUpdateView reads the flag to choose between the click layout and the resting layout,
 * then clears it. A runnable posted one second later redraws again, so the click state disappears
 * once taps stop. onCreate loads the sound into the shared SoundPlayer map that onTouch reads.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment
import com.dalsatec.core.BaseApplication
import java.util.Random
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.SoundPlayer
import unnamed.StyleRemoteViews
import unnamed.VibratorHolder
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 117,
    widgetName = "电子木鱼",
    widgetDescription = "",
    previewWidth = 2, previewHeight = 2
)
@DesignBinding(MuYuWidgetDesign::class)
class MuYuWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The runnable is kept in a field so the same instance can be removed before it is posted
     * again.
     */
    private val mRunnableClearPlush = Runnable { notifyWidget() }

    /**
     * The count applies only to today. If the last knock was not today, this returns 0 while the
     * old value stays stored: 12 knocks yesterday read as 0, and the next knock stores 1.
     */
    private fun getKnock(): Int {
        var result = 0
        val lastClickTime = globalStore.getLong("knock_latest_time", 0L)
        if (DateUtils.isToday(lastClickTime)) {
            result = globalStore.getInt("knock", 0)
        }
        return result
    }

    private fun incKnock() {
        val knock = getKnock()
        // In this call the value comes before the key. The timestamp is written so getKnock treats
        // the new count as today's.
        globalStore.putInt(knock + 1, "knock")
        globalStore.putLong(System.currentTimeMillis(), "knock_latest_time")
    }

    private val layouts = intArrayOf(
        R.layout.appwidget_interesting_muyu_child_title_1,
        R.layout.appwidget_interesting_muyu_child_title_2,
        R.layout.appwidget_interesting_muyu_child_title_3,
        R.layout.appwidget_interesting_muyu_child_title_4
    )

    /**
     * Creates a new Random on each call and picks an index from 0 to 3, one for each title layout.
     */
    private fun randomTitleLayout(): Int {
        val nextIndex = Random().nextInt(layouts.size)
        return layouts[nextIndex]
    }

    /**
     * The knock count is formatted into the today_gongde string resource.
     */
    private fun setDetailView(remoteViews: StyleRemoteViews, fontColor: Int, fontSize: Int) {
        remoteViews.setTextViewText(
            R.id.knock_count_tv,
            context.getString(R.string.today_gongde, getKnock())
        )
        remoteViews.setTextColor(R.id.knock_count_tv, fontColor)
        remoteViews.setTextViewTextSize(R.id.knock_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
    }

    /**
     * Yellow and red use bitmap drawables, with a filter value of 0 passed in place of a tint. Any
     * other style, including null, uses the vector drawable tinted with templateColor. The same
     * padding is applied on all four sides.
     */
    private fun setMuYuView(
        remoteViews: StyleRemoteViews, muyuStyle: String?, templateColor: Int, padding: Int
    ) {
        if ("yellow" == muyuStyle) {
            remoteViews.setImageViewResource(
                R.id.muyu_img, R.drawable.appwidget_interesting_img_muyu_yellow
            )
            remoteViews.setColorFilter(R.id.muyu_img, 0)
        } else if ("red" == muyuStyle) {
            remoteViews.setImageViewResource(
                R.id.muyu_img, R.drawable.appwidget_interesting_img_muyu_red
            )
            remoteViews.setColorFilter(R.id.muyu_img, 0)
        } else {
            remoteViews.setImageViewResource(R.id.muyu_img, R.drawable.vector_muyu)
            remoteViews.setColorFilter(R.id.muyu_img, templateColor)
        }
        remoteViews.setViewPadding(R.id.muyu_img, padding, padding, padding, padding)
    }

    private fun setTitleView(remoteViews: StyleRemoteViews, fontColor: Int) {
        remoteViews.setColorFilter(R.id.title_img, fontColor)
    }

    /**
     * The containsKey check loads the sound once into the shared player, even when several widget
     * instances are created.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 预加载木鱼敲击音效
        val soundPlayer = SoundPlayer.SingletonHolder.INSTANCE
        val soundIds = soundPlayer.loadedStreams
        if (!soundIds.containsKey(R.raw.appwidget_interesting_muyu)) {
            soundIds[R.raw.appwidget_interesting_muyu] =
                soundPlayer.soundPool.load(context, R.raw.appwidget_interesting_muyu, 1)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        val config = res.config!!
        val context = res.context

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_muyu)
        // If the config does not say otherwise, the widget is treated as square.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val muyuStyle = MuYuStyleFeature.getStyle(config)

        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        remoteViews.setGravity(
            R.id.wgt_view_layout,
            CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        )

        val fontColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val templateColor = CommTemplateColor0Feature.getColor(config, 0x464141)
        val templateProgress = CommTemplateProgress0Feature.getProgress(config, 0)
        val radius = DesignDefaults.DEFAULT_RADIUS
        // Padding comes from the template progress taken as dp. The default of 0 means no padding,
        // and a progress of 8 gives 8 dp in pixels.
        val padding = DimensionUtils.dpToPx(context, templateProgress)

        val wgtView = RadiusImageWidget(res, true, true)
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, wgtView)

        // Yellow and red use image backgrounds with radius 1f when square and -1f otherwise. Other
        // styles get a plain white background at full alpha with the default radius. All three
        // branches tint detail_img the same way.
        if ("yellow" == muyuStyle) {
            wgtView.imageView.setBackground(
                res, isSquare, if (isSquare) 1f else -1f, R.drawable.appwidget_interesting_img_bg_muyu_yellow
            )
            remoteViews.setColorFilter(R.id.detail_img, fontColor)
        } else if ("red" == muyuStyle) {
            wgtView.imageView.setBackground(
                res, isSquare, if (isSquare) 1f else -1f, R.drawable.appwidget_interesting_img_bg_muyu_red
            )
            remoteViews.setColorFilter(R.id.detail_img, fontColor)
        } else {
            wgtView.setBackground(wgtView.viewId, res, 0xFFFFFF, 255, radius, true)
            remoteViews.setColorFilter(R.id.detail_img, fontColor)
        }

        // onTouch sets this flag just before it calls notifyWidget.
        val click = store.getBoolean("click", false)
        if (click) {
            // In the click state, muyu_layout is rebuilt from a child layout and styled through
            // that child.
            val muyuView = StyleRemoteViews(res, R.layout.appwidget_interesting_muyu_child_muyu)
            remoteViews.removeAllViews(R.id.muyu_layout)
            remoteViews.addView(R.id.muyu_layout, muyuView)
            setMuYuView(muyuView, muyuStyle, templateColor, padding)

            val gongdeView = StyleRemoteViews(
                res, R.layout.appwidget_interesting_muyu_child_gongde
            )
            // The gongde layout is cleared only when today's count is a multiple of 5; at other
            // counts the new view is added without clearing.
            if (getKnock() % 5 == 0) {
                remoteViews.removeAllViews(R.id.gongde_layout)
            }
            remoteViews.addView(R.id.gongde_layout, gongdeView)
            gongdeView.setColorFilter(R.id.gongde_tv, fontColor)

            // Each click render picks a title layout at random.
            val titleView = StyleRemoteViews(
                res, randomTitleLayout()
            )
            remoteViews.removeAllViews(R.id.title_layout)
            remoteViews.addView(R.id.title_layout, titleView)
            setTitleView(titleView, fontColor)
            setDetailView(remoteViews, fontColor, fontSize)
        } else {
            setMuYuView(remoteViews, muyuStyle, templateColor, padding)
            setDetailView(remoteViews, fontColor, fontSize)
            setTitleView(remoteViews, fontColor)
            remoteViews.removeAllViews(R.id.gongde_layout)
        }
        // The flag is cleared after every render, so only the render that directly follows a touch
        // shows the click state.
        store.put("click", false)
        // muyu_layout gets a broadcast click, while detail_img gets the regular click that onClick
        // handles.
        remoteViews.setOnClickListenerBroadcast(R.id.muyu_layout, Intent())
        remoteViews.setOnClickListener(R.id.detail_img, Intent())

        return remoteViews
    }

    /**
     * The preview writes the yellow style, a fixed font color and a zero radius into the config
     * before the default preview is built.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        //预览图模式
        res.config!!.put("muyu_style", "yellow")
        res.config!!.put("font_color", 0x5C3A05)
        res.config!!.put("bg_radius", 0)
        return super.onItemPreviewView(res)
    }

    @Suppress("DEPRECATION")
    override fun onTouch(context: Context, intent: CyIntent, viewId: Int): Boolean {

        if (viewId == R.id.muyu_layout) {
            // 触发震动
            if (AppWidgetCenter.get().enableClickVibrator()) {
                val vibrator = VibratorHolder.get().vibrator
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(50L)
                }
            }
            incKnock()
            store.put("click", true)
            // 触发木鱼敲击音频
            val soundPlayer = SoundPlayer.SingletonHolder.INSTANCE
            // The id is absent if onCreate has not preloaded the sound, and then no sound plays.
            // Playback uses the player volume on both channels, priority 1, no loop and normal
            // rate.
            val soundId = soundPlayer.loadedStreams[R.raw.appwidget_interesting_muyu]
            if (soundId != null) {
                soundPlayer.soundPool.play(soundId, soundPlayer.volume, soundPlayer.volume, 1, 0, 1.0f)
            }
            // Removing the callback before posting means rapid taps keep pushing the reset back:
            // the resting redraw happens one second after the last tap.
            BaseApplication.removeMainCallbacks(mRunnableClearPlush)
            BaseApplication.postMainDelayed(mRunnableClearPlush, 1000L)
            notifyWidget()
            // true reports the touch as handled; any other view returns false.
            return true
        }

        return false
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.detail_img){
            SDKFunctionActivity.launchFragment(context, intent, MuYuRankingFragment::class.java)
        }
    }

    companion object {

        /**
         * The three medal drawables are held in no1, no2, no3 order in a static field.
         */
        @JvmField
        val rankingResIds = intArrayOf(
            R.drawable.appwidget_usage_stats_ic_gold_medal_no1,
            R.drawable.appwidget_usage_stats_ic_gold_medal_no2,
            R.drawable.appwidget_usage_stats_ic_gold_medal_no3
        )
    }

}

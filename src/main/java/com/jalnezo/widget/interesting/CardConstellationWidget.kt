/*
 * Renders a horoscope widget that shows one stored constellation's scores, lucky values and
 * summary, or else a login prompt or a pick-constellation prompt. Data arrives through
 * requestData, which fetches from ConstellationFeature on an I/O thread, saves the result into
 * store and calls notifyWidget. onUpdateView then parses the saved JSON and fills the remote
 * views. onClick and onEvent also end in notifyWidget, and the "flag" entry shared by putFlag,
 * getFlag and onUpdateView switches the card between the score details and the summary text.
 * onTimeline starts a silent fetch each time it runs.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.feature.ConstellationFeature
import com.jalnezo.widget.interesting.fragment.ConstellationSummary2Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.FeatureDialogHandler
import unnamed.ClickTracker
import unnamed.ConstellationIcons
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.LoginDialogFragment
import unnamed.LoginStatusView
import unnamed.Logger
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.StyleStore
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.FontColorUtils

@WidgetMeta(
        widgetId = 2,
        widgetName = "星座运势",
        previewWidth = 4,
        previewHeight = 2,
        widgetDescription = ""
)
/**
 * The design class named here adds its constellation page under R.string.design_constellation,
 * which is the same title onClick passes when it opens the design screen.
 */
@DesignBinding(CardConstellationWidgetDesign::class)
class CardConstellationWidget(
        context: Context,
        widgetSerialId: String
): SDKWidget(context, widgetSerialId) {

    /**
     * Returns zero or one item: Gson yields null for a missing (null) "data" string, and the list
     * then stays empty. It reads through the store field, not through the style store passed to
     * requestData.
     */
    private fun getData(): List<Constellation> {
        val json = store.getString("data", null)
        Logger.log("constellation=$json")
        val c = Gson().fromJson(json, Constellation::class.java) as Constellation?
        return ArrayList<Constellation>().apply {
            if (c != null) add(c)
        }
    }

    /**
     * Falls back to "info" both when the key is absent and when the stored value is null, so any
     * other value, such as "summary", means summary mode.
     */
    private fun getFlag(store: StyleStore): String {
        return store.getString("flag", "info") ?: "info"
    }

    /**
     * Writes through store, while onUpdateView reads the flag back from res.storedData.
     */
    private fun putFlag(flag: String) {
        store.put("flag", flag)
    }

    /**
     * The store parameter shadows the field and is only used to look up the chosen constellation
     * name; the cached data, the update date and the saved response all go through this.store.
     * Checks run in order: missing name, logged out, already fresh for today; each ends with a
     * toast and no request. tips is forwarded to every toast call: onClick passes true and
     * onTimeline passes false.
     */
    private fun requestData(store: JsonStore, tips: Boolean) {
        val constellationName = ConstellationFeature.getConstellationName(store)
        if (TextUtils.isEmpty(constellationName)) {
            toast(tips, R.string.not_set_constellation)
            return
        }
        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        val data = getData()
        val constellation = if (data.isNotEmpty()) data[0] else null
        val updateDate = this.store.getString("update_date", null)
        // The cache counts as fresh only when a parsed constellation exists and update_date equals
        // today's date formatted with this exact pattern, compared as plain strings; in every
        // other case a new request is made.
        val curDate = SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(Date())
        Logger.log("constellation updateDate:$updateDate curDate:$curDate")
        if (constellation != null && curDate == updateDate) {
            toast(tips, R.string.data_update_success)
            return
        }
        // The request runs on the I/O scheduler and the result is handled on the main thread.
        // There it is saved before notifyWidget, so the redraw reads the new data. On error
        // nothing is saved and the old data stays shown.
        ConstellationFeature.requestConstellation(constellationName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ c ->
                    ConstellationFeature.saveConstellationData(this.store, c)
                    notifyWidget()
                    toast(tips, R.string.data_update_success)
                }, {
                    toast(tips, R.string.data_update_fail)
                })
    }

    /**
     * Dispatches on the clicked view id. content_layout and summary_tv flip the flag between
     * "summary" and "info" and redraw, giving a two-state toggle between the score grid and the
     * summary text.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.detail_tv) {
            requestData(style, true)
        } else if (viewId == R.id.action_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, ConstellationSummary2Fragment::class.java)
        } else if (viewId == R.id.content_layout) {
            putFlag("summary")
            notifyWidget()
        } else if (viewId == R.id.summary_tv) {
            putFlag("info")
            notifyWidget()
        } else if (viewId == R.id.comm_status_layout) {
            // Two panels share the status layout: PickConstellationStatusLayout puts
            // "pick_constellation" into its click intent, while any other value, including a
            // missing extra, opens the login dialog.
            val flag = intent.getStringExtra("flag")
            when(flag) {
                "pick_constellation" -> {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_constellation))
                }
                else -> SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        }
    }

    /**
     * Every event, whatever its action, triggers a redraw after the base handling.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.log(action)
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // When res.dirty is true, the _night preview drawable is used; otherwise the normal
            // preview is shown.
            if (res.dirty) {
                setImageResource(R.drawable.appwidget_interesting_img_constellation_preview_night)
            } else {
                setImageResource(R.drawable.appwidget_interesting_img_constellation_preview)
            }
        }
    }

    /**
     * Fetches without success or failure toasts and uses res.config for the constellation name;
     * the return value comes from the base class unchanged. The fetch is asynchronous, so this
     * render still uses the data stored earlier, and a successful fetch redraws later through
     * notifyWidget.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(res.config, false)
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Text colour falls back to 0xffffff through FontColorUtils, and font size comes from
        // res.config with 14 as the default.
        val color = FontColorUtils.getFontColor(res, 0xffffff)
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)
        // The small and large sizes are offsets from the base: with the default of 14, fontSizeS
        // is 10 and fontSizeL is 16.
        val fontSizeS = fontSize - 4
        val fontSizeL = fontSize + 2
        // This reads res.storedData directly instead of calling getData, so both must use the same
        // "data" key.
        val data = res.storedData.getString("data", null)
        // This is null when nothing is stored, which selects the pick-constellation state below.
        val constellation = Gson().fromJson(data, Constellation::class.java) as Constellation?
        val radiusImage = RadiusImageWidget(res, false, true)
        radiusImage.imageView.setBackground(res, -1f, R.drawable.stacked_steps_haikei_1)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_constellation_card)
        val views = HashMap<Int, RVView>()

        // Each helper registers the previous view under its id and creates the next one
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, views,
                FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, remoteViews,
                        R.id.wgt_view_layout), remoteViews, R.id.bg_layout)
        val actionLayout: RVLinearLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, views,
                bgLayout, remoteViews, R.id.action_layout)
        val constellationIcon: RVImageView = FeatureDialogHandler.newImageAfterLinear(R.id.action_layout, views,
                actionLayout, remoteViews, R.id.constellation_icon)
        val titleTv: RVTextView = FeatureDialogHandler.newTextAfterImage(R.id.constellation_icon, views,
                constellationIcon, remoteViews, R.id.constellation_title)
        val detailTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.constellation_title, views,
                titleTv, remoteViews, R.id.detail_tv)
        val contentLayout: RVLinearLayout = FeatureDialogHandler.newLinearAfterText(R.id.detail_tv, views,
                detailTv, remoteViews, R.id.content_layout)
        val loveTitle: RVTextView = FeatureDialogHandler.newTextAfterLinear(R.id.content_layout, views,
                contentLayout, remoteViews, R.id.love_title)
        // From love_title down to health_progress_bar, the titles and progress bars are put into
        // views directly, while each *_per_tv is only handed to the following helper call.
        views.put(R.id.love_title, loveTitle)
        val loveBar = RVProgressBar(remoteViews, R.id.love_progress_bar)
        views.put(R.id.love_progress_bar, loveBar)
        val lovePerTv = RVTextView(remoteViews, R.id.love_per_tv)
        val workTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.love_per_tv, views, lovePerTv,
                remoteViews, R.id.work_title)
        views.put(R.id.work_title, workTitle)
        val workBar = RVProgressBar(remoteViews, R.id.work_progress_bar)
        views.put(R.id.work_progress_bar, workBar)
        val workPerTv = RVTextView(remoteViews, R.id.work_per_tv)
        val moneyTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.work_per_tv, views, workPerTv,
                remoteViews, R.id.money_title)
        views.put(R.id.money_title, moneyTitle)
        val moneyBar = RVProgressBar(remoteViews, R.id.money_progress_bar)
        views.put(R.id.money_progress_bar, moneyBar)
        val moneyPerTv = RVTextView(remoteViews, R.id.money_per_tv)
        val healthTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.money_per_tv, views, moneyPerTv,
                remoteViews, R.id.health_title)
        views.put(R.id.health_title, healthTitle)
        val healthBar = RVProgressBar(remoteViews, R.id.health_progress_bar)
        views.put(R.id.health_progress_bar, healthBar)
        val healthPerTv = RVTextView(remoteViews, R.id.health_per_tv)
        val allPerTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.health_per_tv, views, healthPerTv,
                remoteViews, R.id.all_per_tv)
        val allPerTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.all_per_tv, views, allPerTv,
                remoteViews, R.id.all_per_title)
        val friendTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.all_per_title, views, allPerTitle,
                remoteViews, R.id.friend_tv)
        val friendTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.friend_tv, views, friendTv,
                remoteViews, R.id.friend_title)
        val luckyColorTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.friend_title, views,
                friendTitle, remoteViews, R.id.lucky_color_tv)
        val luckyColorTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.lucky_color_tv, views,
                luckyColorTv, remoteViews, R.id.lucky_color_title)
        val luckyNumTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.lucky_color_title, views,
                luckyColorTitle, remoteViews, R.id.lucky_num_tv)
        val luckyNumTitle: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.lucky_num_tv, views,
                luckyNumTv, remoteViews, R.id.lucky_num_title)
        val summaryTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.lucky_num_title, views,
                luckyNumTitle, remoteViews, R.id.summary_tv)
        val statusLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterText(R.id.summary_tv, views,
                summaryTv, remoteViews, R.id.status_layout)
        // The top layout is combined with bgLayout and radiusImage here, after every other view
        // has been created.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, views,
                FeatureDialogHandler.newFrameAfterFrame(R.id.status_layout, views, statusLayout, remoteViews,
                        R.id.wgt_top_layout), bgLayout, radiusImage)

        // There are three states: logged in with data shows the scores, logged in without data
        // shows the pick prompt, and logged out shows the login prompt. In the last two, detailTv
        // and contentLayout are hidden and statusLayout carries the prompt.
        if (BaseApp.instance.isLoggedIn()) {
            if (constellation != null) {
                detailTv.setViewVisible()
                contentLayout.setViewVisible()
                statusLayout.setViewGone()
                val name = constellation.name
                // If the name has no entry in ConstellationIcons.iconByName, setImageResource is
                // skipped and the icon keeps whatever the layout provides.
                val icon = ConstellationIcons.iconByName[name] as ConstellationIcons.ConstellationIcon?
                titleTv.setText(constellation.name)
                if (null != icon) {
                    constellationIcon.setImageResource(icon.drawableRes)
                }
                // The !! calls require love, work, money and health to be present in the stored
                // JSON. Each value feeds its bar as an int and its label as text, so a love value
                // of 80 gives progress 80 and the label "80%".
                loveBar.setProgress(constellation.love!!.toInt())
                lovePerTv.setText("${constellation.love}%")
                workBar.setProgress(constellation.work!!.toInt())
                workPerTv.setText("${constellation.work}%")
                moneyBar.setProgress(constellation.money!!.toInt())
                moneyPerTv.setText("${constellation.money}%")
                healthBar.setProgress(constellation.health!!.toInt())
                healthPerTv.setText("${constellation.health}%")
                allPerTv.setText("${constellation.all}%")
                friendTv.setText(constellation.qfriend)
                luckyColorTv.setText(constellation.color)
                luckyNumTv.setText(constellation.number.toString())
                summaryTv.setText(constellation.summary)
                // Splits datetime on 年, drops trailing empty pieces and shows the second piece,
                // the text after the first 年. datetime must contain 年 followed by more text for
                // index 1 to exist.
                detailTv.setText(constellation.datetime!!.split(Regex("年")).dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()[1])

                // The flag set in onClick decides which half is shown. When the flag is not
                // "info", this overrides the earlier setViewVisible on contentLayout.
                if (getFlag(res.storedData) == "info") {
                    contentLayout.setViewVisible()
                    summaryTv.setViewGone()
                } else {
                    contentLayout.setViewGone()
                    summaryTv.setViewVisible()
                }
            } else {
                detailTv.setViewGone()
                contentLayout.setViewGone()
                statusLayout.setViewVisible()
                constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
                titleTv.setText(context.getString(R.string.horoscope))
                // Clearing first stops repeated renders from stacking several status panels inside
                // statusLayout.
                statusLayout.removeAllViews()
                statusLayout.addView(PickConstellationStatusLayout(res, color))
            }
        } else {
            constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
            titleTv.setText(context.getString(R.string.horoscope))
            detailTv.setViewGone()
            contentLayout.setViewGone()
            statusLayout.setViewVisible()
            statusLayout.removeAllViews()
            statusLayout.addView(LoginStatusView(res, color, 0))
        }
        // Colour and size are applied in every state, including to views hidden above. The friend,
        // all, lucky colour and lucky number titles use the smaller fontSizeS.
        titleTv.setTextColor(color)
        titleTv.setTextSize(fontSizeL)
        detailTv.setTextColor(color)
        detailTv.setTextSize(fontSize)
        constellationIcon.setColorFilter(color)
        lovePerTv.setTextColor(color)
        lovePerTv.setTextSize(fontSize)
        loveTitle.setTextColor(color)
        loveTitle.setTextSize(fontSize)
        workPerTv.setTextColor(color)
        workPerTv.setTextSize(fontSize)
        workTitle.setTextColor(color)
        workTitle.setTextSize(fontSize)
        moneyPerTv.setTextColor(color)
        moneyPerTv.setTextSize(fontSize)
        moneyTitle.setTextColor(color)
        moneyTitle.setTextSize(fontSize)
        healthPerTv.setTextColor(color)
        healthPerTv.setTextSize(fontSize)
        healthTitle.setTextColor(color)
        healthTitle.setTextSize(fontSize)
        friendTv.setTextColor(color)
        friendTv.setTextSize(fontSize)
        friendTitle.setTextColor(color)
        friendTitle.setTextSize(fontSizeS)
        allPerTv.setTextColor(color)
        allPerTv.setTextSize(fontSize)
        allPerTitle.setTextColor(color)
        allPerTitle.setTextSize(fontSizeS)
        luckyColorTv.setTextColor(color)
        luckyColorTv.setTextSize(fontSize)
        luckyColorTitle.setTextColor(color)
        luckyColorTitle.setTextSize(fontSizeS)
        luckyNumTv.setTextColor(color)
        luckyNumTv.setTextSize(fontSize)
        luckyNumTitle.setTextColor(color)
        luckyNumTitle.setTextSize(fontSizeS)
        summaryTv.setTextColor(color)
        summaryTv.setTextSize(fontSize)
        // Registers click intents for these views. detail_tv, action_layout, content_layout and
        // summary_tv each have a branch in onClick, while parent_layout has none there.
        parentLayout.setOnClickListener(Intent())
        actionLayout.setOnClickListener(Intent())
        detailTv.setOnClickListener(Intent())
        contentLayout.setOnClickListener(Intent())
        summaryTv.setOnClickListener(Intent())
        return remoteViews
    }
}

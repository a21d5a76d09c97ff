/*
 * Renders a 2x2 horoscope widget from a Constellation record kept as JSON in the widget's store,
 * and refreshes that record through ConstellationFeature. Timeline ticks and taps on detail_tv
 * both go through requestData. requestData skips the network when a record exists and update_date
 * equals today; otherwise it fetches on the io scheduler, saves through
 * ConstellationFeature.saveConstellationData and calls notifyWidget to redraw. onUpdateView shows
 * one of three states: logged out with a login prompt, logged in without data with a constellation
 * pick prompt, or logged in with data, where the stored "flag" picks which of three panels shows.
 * onClick changes that flag and redraws, so taps step through the panels.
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
import unnamed.ConstellationIcons
import unnamed.DesignBinding
import unnamed.LoginDialogFragment
import unnamed.LoginStatusView
import unnamed.Logger
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import com.jalnezo.comm.widget.global.remoteviews.CommStatusRemoteViews
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

@WidgetMeta(
    widgetId = 120,
    previewHeight = 2,
    previewWidth = 2,
    widgetName = "星座运势#2",
    widgetDescription = "",
)
/**
 * Binds the widget to Constellation2x2WidgetDesign, whose first tab holds ConstellationFeature,
 * the same feature requestData asks for the constellation name.
 */
@DesignBinding(Constellation2x2WidgetDesign::class)
class Constellation2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Parses the stored "data" JSON into a list of at most one Constellation. When nothing is
     * stored, Gson returns null and the list is empty, so callers test isNotEmpty rather than
     * null.
     */
    private fun getData(): List<Constellation> {
        val json = store.getString("data", null)
        Logger.log("constellation=$json")
        val constellation = Gson().fromJson(json, Constellation::class.java)
        val list = mutableListOf<Constellation>()
        constellation?.let { list.add(it) }
        return list
    }

    /**
     * An unset flag reads as "info". onUpdateView handles it like "per" and shows the content
     * panel.
     */
    private fun getFlag(): String {
        return store.getString("flag", "info")
    }

    private fun putFlag(flag: String) {
        store.put("flag", flag)
    }

    /**
     * tips is handed to every toast: onClick passes true for a user tap and onTimeline passes
     * false. The method returns early, with no fetch, when no constellation name is set or the
     * user is logged out.
     */
    private fun requestData(style: JsonStore, tips: Boolean) {
        val constellationName = ConstellationFeature.getConstellationName(style)
        if (TextUtils.isEmpty(constellationName)) {
            toast(tips, R.string.not_set_constellation)
            return
        }

        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }

        val list = getData()
        val constellation = if (list.isNotEmpty()) {
            list[0]
        } else {
            null
        }

        // The cached record is reused only when it exists and update_date equals today's date in
        // this format. Any mismatch, including a missing update_date, leads to a fetch. This
        // method reads update_date but never writes it.
        val updateDate = store.getString("update_date", null)
        val dateFormat = SimpleDateFormat("yyyMMdd", Locale.getDefault())
        val nowDate = dateFormat.format(Date())

        if (constellation != null && nowDate == updateDate) {
            toast(tips, R.string.data_update_success)
            return
        }

        // Network work runs on the io scheduler and the callbacks run on the main thread. On
        // success the record is saved before notifyWidget, so the redraw reads the new data. On
        // error the stored record stays as it was.
        ConstellationFeature.requestConstellation(constellationName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { data ->
                    ConstellationFeature.saveConstellationData(store, data)
                    notifyWidget()
                    toast(tips, R.string.data_update_success)
                },
                {
                    toast(tips, R.string.data_update_fail)
                },
            )
    }

    /**
     * Handles taps from the ids given click intents at the end of onUpdateView. The panel ids form
     * a cycle: content_layout sets "luck", luck_layout sets "summary" and summary_layout sets
     * "per". onUpdateView shows the content panel for any flag other than "luck" or "summary", so
     * taps go content, luck, summary, content.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.detail_tv -> {
                requestData(style, true)
            }

            R.id.action_layout -> {
                val targetClazz = ConstellationSummary2Fragment::class.java
                SDKFunctionActivity.launchDialogFragment(context, intent, targetClazz)
            }

            R.id.content_layout -> {
                putFlag("luck")
                notifyWidget()
            }

            R.id.luck_layout -> {
                putFlag("summary")
                notifyWidget()
            }

            R.id.summary_layout -> {
                putFlag("per")
                notifyWidget()
            }

            R.id.comm_status_layout -> {
                // "pick_constellation" is the extra on the status view shown when logged in
                // without data. Any other tap on this status layout opens the login dialog.
                val flag = intent.getStringExtra("flag")
                if (flag == "pick_constellation") {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_constellation))
                } else {
                    val targetClazz = LoginDialogFragment::class.java
                    SDKFunctionActivity.launchDialogFragment(context, intent, targetClazz)
                }
            }
        }
    }

    /**
     * Every SDK event leads to a full redraw after the base handling, whatever the action.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.log(action)
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_interesting_img_constellation2x2widget_474x474_1747880452635_preview)
        return imageView
    }

    /**
     * Refreshes data on each timeline tick without user toasts, before the base handling. The
     * fetch finishes asynchronously, so its redraw arrives later through notifyWidget.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(style, false)
        return super.onTimeline(res)
    }

    /**
     * Builds the views from res rather than the widget's own fields: style comes from res.config
     * and the record from res.storedData. All sizes derive from one base; with the default 14, the
     * title gets 16, detail_tv 12, body text 14 and the four small titles 10.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val fontColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val titleFontSize = fontSize + 2
        val fontSize2 = fontSize - 4
        // Same key and parsing as getData, but read from res.storedData. A missing key gives a
        // null record, which selects the pick-constellation branch when logged in.
        val json = res.storedData.getString("data", null)
        val constellation = Gson().fromJson(json, Constellation::class.java)

        // This background image is added to bg_layout before the state branches, so it appears in
        // every state.
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(
            res,
            -1f,
            R.drawable.stacked_steps_haikei_1,
        )

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_constellation_2x2)
        val viewMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout

        val wgtViewLayout = RVFrameLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout

        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout

        val actionLayout = RVLinearLayout(remoteViews, R.id.action_layout)
        viewMap[R.id.action_layout] = actionLayout

        val contentIcon = RVImageView(remoteViews, R.id.constellation_icon)
        viewMap[R.id.constellation_icon] = contentIcon

        val contentTv = RVTextView(remoteViews, R.id.constellation_title)
        viewMap[R.id.constellation_title] = contentTv

        val detailTv = RVTextView(remoteViews, R.id.detail_tv)
        viewMap[R.id.detail_tv] = detailTv

        val contentLayout = RVLinearLayout(remoteViews, R.id.content_layout)
        viewMap[R.id.content_layout] = contentLayout

        val loveTitleTv = RVTextView(remoteViews, R.id.love_title)
        viewMap[R.id.love_title] = loveTitleTv

        val loveProgressBar = RVProgressBar(remoteViews, R.id.love_progress_bar)
        viewMap[R.id.love_progress_bar] = loveProgressBar

        val lovePerTv = RVTextView(remoteViews, R.id.love_per_tv)
        viewMap[R.id.love_per_tv] = lovePerTv

        val workTitleTv = RVTextView(remoteViews, R.id.work_title)
        viewMap[R.id.work_title] = workTitleTv

        val workProgressBar = RVProgressBar(remoteViews, R.id.work_progress_bar)
        viewMap[R.id.work_progress_bar] = workProgressBar

        val workPerTv = RVTextView(remoteViews, R.id.work_per_tv)
        viewMap[R.id.work_per_tv] = workPerTv

        val moneyTitleTv = RVTextView(remoteViews, R.id.money_title)
        viewMap[R.id.money_title] = moneyTitleTv

        val moneyProgressBar = RVProgressBar(remoteViews, R.id.money_progress_bar)
        viewMap[R.id.money_progress_bar] = moneyProgressBar

        val moneyPerTv = RVTextView(remoteViews, R.id.money_per_tv)
        viewMap[R.id.money_per_tv] = moneyPerTv

        val healthTitleTv = RVTextView(remoteViews, R.id.health_title)
        viewMap[R.id.health_title] = healthTitleTv

        val healthProgressBar = RVProgressBar(remoteViews, R.id.health_progress_bar)
        viewMap[R.id.health_progress_bar] = healthProgressBar

        val healthPerTv = RVTextView(remoteViews, R.id.health_per_tv)
        viewMap[R.id.health_per_tv] = healthPerTv

        val luckLayout = RVLinearLayout(remoteViews, R.id.luck_layout)
        viewMap[R.id.luck_layout] = luckLayout

        val allPerTv = RVTextView(remoteViews, R.id.all_per_tv)
        viewMap[R.id.all_per_tv] = allPerTv

        val allPerTitleTv = RVTextView(remoteViews, R.id.all_per_title)
        viewMap[R.id.all_per_title] = allPerTitleTv

        val friendTv = RVTextView(remoteViews, R.id.friend_tv)
        viewMap[R.id.friend_tv] = friendTv

        val friendTitleTv = RVTextView(remoteViews, R.id.friend_title)
        viewMap[R.id.friend_title] = friendTitleTv

        val luckColorTv = RVTextView(remoteViews, R.id.lucky_color_tv)
        viewMap[R.id.lucky_color_tv] = luckColorTv

        val luckColorTitleTv = RVTextView(remoteViews, R.id.lucky_color_title)
        viewMap[R.id.lucky_color_title] = luckColorTitleTv

        val luckyNumTv = RVTextView(remoteViews, R.id.lucky_num_tv)
        viewMap[R.id.lucky_num_tv] = luckyNumTv

        val luckyNumTitleTv = RVTextView(remoteViews, R.id.lucky_num_title)
        viewMap[R.id.lucky_num_title] = luckyNumTitleTv

        val summaryLayout = RVLinearLayout(remoteViews, R.id.summary_layout)
        viewMap[R.id.summary_layout] = summaryLayout

        val summaryTv = RVTextView(remoteViews, R.id.summary_tv)
        viewMap[R.id.summary_tv] = summaryTv

        val statusLayout = RVFrameLayout(remoteViews, R.id.status_layout)
        viewMap[R.id.status_layout] = statusLayout

        val topLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topLayout

        bgLayout.addView(radiusImageWidget)

        if (BaseApp.instance.isLoggedIn()) {
            if (constellation != null) {
                contentLayout.setViewVisible()
                statusLayout.setViewGone()
                // A name missing from iconByName leaves the icon as the layout sets it.
                val icon = ConstellationIcons.iconByName[constellation.name]
                contentTv.setText(constellation.name)
                if (icon != null) {
                    contentIcon.setImageResource(icon.drawableRes)
                }
                // Shows the text after the first 年 in datetime. datetime must contain 年 followed
                // by non-empty text, or index 1 is out of range.
                detailTv.setText(constellation.datetime.split(Regex("年")).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1])

                // love, work, money and health are numeric strings: toInt feeds the progress bar
                // and the raw text plus "%" feeds the label. For example, "85" gives progress 85
                // and the label "85%".
                loveProgressBar.setProgress(constellation.love.toInt())
                lovePerTv.setText(constellation.love + "%")

                workProgressBar.setProgress(constellation.work.toInt())
                workPerTv.setText(constellation.work + "%")

                moneyProgressBar.setProgress(constellation.money.toInt())
                moneyPerTv.setText(constellation.money + "%")

                healthProgressBar.setProgress(constellation.health.toInt())
                healthPerTv.setText(constellation.health + "%")

                allPerTv.setText(constellation.all + "%")

                friendTv.setText(constellation.qfriend)

                luckColorTv.setText(constellation.color)

                luckyNumTv.setText(constellation.number.toString())

                summaryTv.setText(constellation.summary)

                // content_layout was made visible above; this block then leaves exactly one of the
                // three panels visible.
                val flag = getFlag()

                if (flag == "luck") {
                    luckLayout.setViewVisible()
                    contentLayout.setViewGone()
                    summaryLayout.setViewGone()
                } else if (flag == "summary") {
                    summaryLayout.setViewVisible()
                    luckLayout.setViewGone()
                    contentLayout.setViewGone()
                } else {
                    contentLayout.setViewVisible()
                    summaryLayout.setViewGone()
                    luckLayout.setViewGone()
                }
            } else {
                // Logged in but no stored record: the status layout asks the user to pick a
                // constellation. Its click intent carries the "pick_constellation" extra that
                // onClick checks.
                contentLayout.setViewGone()
                statusLayout.setViewVisible()
                contentIcon.setImageResource(R.drawable.ic_stars_black_24dp)
                contentTv.setText(context.getString(R.string.horoscope))
                statusLayout.apply {
                    // Cleared first so that repeated redraws hold a single status view.
                    removeAllViews()

                    addView(object : CommStatusRemoteViews(res, fontColor, 1) {
                        override fun onInit(fontColor: Int) {
                            setStatusIcon(R.drawable.img_emoji_woman_mage)
                            setStatusText(
                                context.getString(R.string.constellation_pick_tips),
                                fontColor,
                            )
                            setOnClickListener(
                                R.id.comm_status_layout,
                                Intent().putExtra("flag", "pick_constellation"),
                            )
                        }
                    })
                }
            }
        } else {
            // Logged out: the title falls back to the generic horoscope text and the status layout
            // shows LoginStatusView.
            contentIcon.setImageResource(R.drawable.ic_stars_black_24dp)
            contentTv.setText(context.getString(R.string.horoscope))
            contentLayout.setViewGone()
            statusLayout.setViewVisible()
            statusLayout.apply {
                removeAllViews()

                addView(
                    LoginStatusView(
                        res,
                        fontColor,
                        1,
                    ),
                )
            }
        }

        // Colours and sizes are set after the branches, so they apply in every state, including to
        // views a branch hid.
        contentTv.setTextColor(fontColor)
        contentTv.setTextSize(titleFontSize)
        contentIcon.setColorFilter(fontColor)
        detailTv.setTextColor(fontColor)
        detailTv.setTextSize(fontSize - 2)

        lovePerTv.setTextColor(fontColor)
        lovePerTv.setTextSize(fontSize)
        loveTitleTv.setTextColor(fontColor)
        loveTitleTv.setTextSize(fontSize)

        workPerTv.setTextColor(fontColor)
        workPerTv.setTextSize(fontSize)
        workTitleTv.setTextColor(fontColor)
        workTitleTv.setTextSize(fontSize)

        moneyPerTv.setTextColor(fontColor)
        moneyPerTv.setTextSize(fontSize)
        moneyTitleTv.setTextColor(fontColor)
        moneyTitleTv.setTextSize(fontSize)

        healthPerTv.setTextColor(fontColor)
        healthPerTv.setTextSize(fontSize)
        healthTitleTv.setTextColor(fontColor)
        healthTitleTv.setTextSize(fontSize)

        allPerTv.setTextColor(fontColor)
        allPerTv.setTextSize(fontSize)
        allPerTitleTv.setTextColor(fontColor)
        allPerTitleTv.setTextSize(fontSize2)

        friendTv.setTextColor(fontColor)
        friendTv.setTextSize(fontSize)
        friendTitleTv.setTextColor(fontColor)
        friendTitleTv.setTextSize(fontSize2)

        luckColorTv.setTextColor(fontColor)
        luckColorTv.setTextSize(fontSize)
        luckColorTitleTv.setTextColor(fontColor)
        luckColorTitleTv.setTextSize(fontSize2)

        luckyNumTv.setTextColor(fontColor)
        luckyNumTv.setTextSize(fontSize)
        luckyNumTitleTv.setTextColor(fontColor)
        luckyNumTitleTv.setTextSize(fontSize2)

        summaryTv.setTextColor(fontColor)
        summaryTv.setTextSize(fontSize)

        // Each of these ids is matched in onClick. The intents carry no extras, so onClick tells
        // them apart by viewId alone.
        actionLayout.setOnClickListener(Intent())
        detailTv.setOnClickListener(Intent())
        contentLayout.setOnClickListener(Intent())
        luckLayout.setOnClickListener(Intent())
        summaryLayout.setOnClickListener(Intent())

        return remoteViews
    }
}

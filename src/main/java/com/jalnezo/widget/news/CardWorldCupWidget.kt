/*
 * Renders a home-screen card for today's first World Cup match, with team names, scores, badges,
 * status and time, plus buttons for the schedule, the live stream, the news and a refresh. Match
 * data comes from ApiClient through a cached Single that runs on an IO thread. It is saved as Gson
 * JSON in the widget's store under "data", and onUpdateView reads it back each time it builds the
 * remote views. requestData allows at most one network request per ten seconds, tracked by a
 * stored request time, and calls notifyWidget afterwards. onClick uses the view id to decide
 * between a refresh and opening a web page.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget

import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

import java.util.HashMap

import kotlin.math.abs

import unnamed.ApiClient
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.Logger
import unnamed.RadiusImageWidget
import io.reactivex.rxjava3.functions.Consumer
import unnamed.SingleCache
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 21,
    widgetName = "2022卡塔尔世界杯",
    widgetDescription = "",
    enable = false,
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(value = CardWorldCupDesign::class)
class CardWorldCupWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * The preview uses a corner radius of zero, which is set on the config before the base class
     * builds the view.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        CommBgRadiusFeature.apply(config, 0)
        return super.onItemPreviewView(res)
    }

    /**
     * Each timeline tick starts a refresh with no toasts. New data reaches the screen only later,
     * through notifyWidget, once the asynchronous fetch completes.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return false
    }

    /**
     * 更新Widget
     *
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // When the config has no setting, the shape defaults to non-square and the gravity
        // defaults to top-left.
        val square = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        val bgWidget = RadiusImageWidget(res, false, true)
        val bgStyle = DesignDefaults.DEFAULT_RADIUS
        // The background is white (0xFFFFFF) at full alpha 255, drawn with the default radius.
        bgWidget.setBackground(bgWidget.viewId, res, 0xFFFFFF, 255, bgStyle)

        val views = StyleRemoteViews(res, R.layout.appwidget_news_world_cup)
        val params = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        // Each step puts the previous view into params under its id and creates the next view
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, params, parentLayout, views, R.id.wgt_view_layout)
        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, params, wgtViewLayout, views, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, params, squareView, views, R.id.bg_layout)
        val worldCupNameTv = FeatureDialogHandler.newTextAfterFrame(R.id.bg_layout, params, bgLayout, views, R.id.world_cup_name_tv)
        val refreshBtn = FeatureDialogHandler.newImageAfterText(R.id.world_cup_name_tv, params, worldCupNameTv, views, R.id.refresh_btn)
        val leftTeamImg = FeatureDialogHandler.newImageAfterImage(R.id.refresh_btn, params, refreshBtn, views, R.id.left_team_img)
        val leftTeamNameTv = FeatureDialogHandler.newTextAfterImage(R.id.left_team_img, params, leftTeamImg, views, R.id.left_team_name_tv)
        val leftScoreTv = FeatureDialogHandler.newTextAfterText(R.id.left_team_name_tv, params, leftTeamNameTv, views, R.id.left_score_tv)
        val lineClampTv = FeatureDialogHandler.newTextAfterText(R.id.left_score_tv, params, leftScoreTv, views, R.id.line_clamp_tv)
        val statusTv = FeatureDialogHandler.newTextAfterText(R.id.line_clamp_tv, params, lineClampTv, views, R.id.status_tv)
        val timeTv = FeatureDialogHandler.newTextAfterText(R.id.status_tv, params, statusTv, views, R.id.time_tv)
        val rightScoreTv = FeatureDialogHandler.newTextAfterText(R.id.time_tv, params, timeTv, views, R.id.right_score_tv)
        val rightTeamImg = FeatureDialogHandler.newImageAfterText(R.id.right_score_tv, params, rightScoreTv, views, R.id.right_team_img)
        val rightTeamNameTv = FeatureDialogHandler.newTextAfterImage(R.id.right_team_img, params, rightTeamImg, views, R.id.right_team_name_tv)
        val matchBtn = FeatureDialogHandler.newTextAfterText(R.id.right_team_name_tv, params, rightTeamNameTv, views, R.id.match_btn)
        val liveBtn = FeatureDialogHandler.newTextAfterText(R.id.match_btn, params, matchBtn, views, R.id.live_btn)
        val newsBtn = FeatureDialogHandler.newTextAfterText(R.id.live_btn, params, liveBtn, views, R.id.news_btn)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.news_btn, params, newsBtn, views, R.id.wgt_top_layout)
        // No later step stores the last view of the chain, so it is put into params here.
        params[R.id.wgt_top_layout] = wgtTopLayout
        val textColor = FontColorUtils.getFontColor(res)

        // The gravity places the content inside wgt_view_layout. The square view is shown only
        // when the square shape is enabled.
        views.setGravity(R.id.wgt_view_layout, squareGravity)
        views.setViewVisibility(
            R.id.square,
            if (square) View.VISIBLE else View.GONE
        )
        // Clearing bg_layout before adding the background stops repeated updates from stacking
        // several background children.
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, bgWidget)

        // The refresh icon and all texts share one font color taken from the render resource.
        refreshBtn.setColorFilter(textColor)


        matchBtn.setTextColor(textColor)
        liveBtn.setTextColor(textColor)
        newsBtn.setTextColor(textColor)
        leftTeamNameTv.setTextColor(textColor)
        leftScoreTv.setTextColor(textColor)
        lineClampTv.setTextColor(textColor)
        statusTv.setTextColor(textColor)
        timeTv.setTextColor(textColor)
        rightTeamNameTv.setTextColor(textColor)
        rightScoreTv.setTextColor(textColor)
        worldCupNameTv.setTextColor(textColor)
        // These intents carry no extras, so onClick tells the buttons apart by viewId alone. Only
        // live_btn later gets an intent that carries a URL.
        parentLayout.setOnClickListener(Intent())
        matchBtn.setOnClickListener(Intent())
        newsBtn.setOnClickListener(Intent())
        refreshBtn.setOnClickListener(Intent())

        parentLayout.setOnClickListener(Intent())

        // With no stored data, or stored data that fails to parse, the views keep their layout
        // defaults.
        val data = getData()
        data?.also {
            worldCupNameTv.setText(it.name)
            // Only the first match in today's list is shown. An empty list leaves every team field
            // unset.
            val matchItem = it.todayMath.matchItemList.getOrNull(0)
            matchItem?.also {
                leftTeamNameTv.setText(it.teamName1)
                leftScoreTv.setText(it.teamScore1)
                try {
                    // The badge load waits on Glide's future until a 200x200 bitmap is decoded.
                    // Any exception, including one from a bad URL, falls back to the soccer-ball
                    // drawable and logs the message.
                    val future = Glide.with(context).asBitmap().load(Uri.parse(it.teamUrl1)).submit(200, 200)
                    val bitmap = future.get()
                    leftTeamImg.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    leftTeamImg.setImageResource(R.drawable.ic_baseline_sports_soccer_24)
                    Logger.e(e.message)
                }
                lineClampTv.setText(it.lineClamp)
                statusTv.setText(it.status)
                timeTv.setText(it.time)
                rightTeamNameTv.setText(it.teamName2)
                rightScoreTv.setText(it.teamScore2)
                try {
                    // The right badge follows the same fallback as the left one, but logs at
                    // warning level.
                    val future = Glide.with(context).asBitmap().load(Uri.parse(it.teamUrl2)).submit(200, 200)
                    val bitmap = future.get()
                    rightTeamImg.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    rightTeamImg.setImageResource(R.drawable.ic_baseline_sports_soccer_24)
                    Logger.w(e.message)
                }
                // The live URL travels on this intent, so onClick can read it back as the
                // "liveUrl" extra.
                liveBtn.setOnClickListener(Intent().putExtra("liveUrl", it.liveUrl))
            }

        }

        return views
    }

    /**
     * refresh_btn forces a fetch that shows toasts, while match_btn and news_btn open fixed web
     * pages. live_btn opens the URL from the intent, which is null if the extra is absent. Any
     * other id, including parent_layout, falls through with no action.
     */
    fun onClick(context: Context?, intent: Intent, viewId: Int) {
        when (viewId) {
            R.id.refresh_btn -> {
                requestData(true)
            }
            R.id.match_btn -> {
                StartActivityUtils.startUrlView(
                    context,
                    "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E8%B5%9B%E7%A8%8B",
                    null
                )
            }
            R.id.news_btn -> {
                StartActivityUtils.startUrlView(
                    context,
                    "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E6%96%B0%E9%97%BB",
                    null
                )
            }
            R.id.live_btn -> {
                StartActivityUtils.startUrlView(
                    context,
                    intent.getStringExtra("liveUrl"),
                    null
                )
            }
        }
    }


    /**
     * Keeps background refreshes silent, because the message is shown only when show is true.
     */
    private fun toast(show: Boolean, msg: Int, vararg args: Any?) {
        if (show) {
            toast(msg, *args)
        }
    }

    /**
     * Saves the DTO as JSON under "data" and the current time under "data_update_time". Here
     * putLong takes the value before the key.
     */
    fun saveData(dataDTO: WorldCupTodayResp.DataDTO) {
        getStore().putLong(System.currentTimeMillis(), "data_update_time")
        getStore().putString("data", Gson().toJson(dataDTO))
    }

    /**
     * Returns null when nothing is stored. JSON that cannot be parsed is cleared from the store,
     * so later calls return null without parsing it again.
     */
    fun getData(): WorldCupTodayResp.DataDTO? {
        return getStore().getString("data", null)?.let {
            try {
                Gson().fromJson(it, WorldCupTodayResp.DataDTO::class.java)
            } catch (e: Exception) {
                getStore().putString("data", null)
                null
            }
        }
    }

    companion object {

        /**
         * 获取世界杯数据
         *
         */
        @JvmStatic
        fun requestWorldCup(): Single<WorldCupTodayResp.DataDTO> {
            // Wraps the blocking fetch in a Single that SingleCache holds under the key
            // "worldcup". The fetch itself runs only when something subscribes.
            return SingleCache.cache("worldcup", SingleCreate<WorldCupTodayResp.DataDTO> { callback ->
                fetchWorldCup(callback)
            })
        }

        /**
         * execute() makes a synchronous HTTP call, so this must run off the main thread;
         * requestData subscribes it on Schedulers.io(). Success needs an HTTP success with a
         * non-null body and a response code of 0. Otherwise the error carries the server's msg or
         * the HTTP message.
         */
        private fun fetchWorldCup(callback: SingleEmitter<WorldCupTodayResp.DataDTO>) {
            val result = ApiClient.instance.getWorldCupToday().execute()
            if (result.isSuccessful && result.body() != null) {
                val respJson = result.body() as WorldCupTodayResp
                // A null code makes this comparison false, so it takes the error branch.
                if (respJson.code?.toInt() == 0) {
                    callback.onSuccess(respJson.data)
                } else {
                    callback.onError(Exception(respJson.msg))
                }
            } else {
                callback.onError(Exception(result.message()))
            }
        }
    }


    /**
     * A user who is not logged in gets a login prompt, and no request is made.
     */
    fun requestData(tips: Boolean) {
        if (BaseApp.instance.isLoggedIn()) {
            val currTime = System.currentTimeMillis()
            val lastTime = getStore().getLong("data_request_time", 0)
            // Example: the last request was stamped at 100000 ms and now it is 105000 ms. The 5000
            // ms gap is under 10000, so no network call is made. The widget is redrawn from stored
            // data and the success toast still shows. Because of abs, a clock moved back by less
            // than ten seconds also counts as recent.
            if (abs(currTime - lastTime) < 10L * 1000L) {
                toast(tips, R.string.data_update_success)
                notifyWidget()
            } else {
                // The request time is stamped before the fetch starts, so even a failed fetch
                // blocks another attempt for ten seconds.
                getStore().putLong(System.currentTimeMillis(), "data_request_time")
                val subscribeOn = requestWorldCup().subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // Results are observed on the main thread. On success the data is saved before
                // notifyWidget, so the redraw reads the new data.
                SingleObserveOn(subscribeOn, mainThread)
                    .subscribe(Consumer<WorldCupTodayResp.DataDTO>({ dto ->
                        saveData(dto);
                        notifyWidget();
                        toast(tips, R.string.worldcup_hot_data_update_success);
                    }), Consumer<Throwable>({ error ->
                        toast(
                            tips,
                            R.string.worldcup_hot_data_update_fail_format,
                            error.message
                        );
                    }));
            }
        } else {
            // Shown only when tips is true, as with every toast here.
            toast(tips, R.string.please_login)
        }
    }
}

/*
 * Shows a 4x2 home-screen widget with a game role's daily note: resin, home coin, the transformer
 * cooldown, resin discounts, daily tasks and up to five expeditions. requestData starts
 * asynchronous network calls for the bound role. Its callbacks write the JSON results, a status
 * code and an error message into the widget's store, then call notifyWidget. onUpdateView later
 * reads those stored values back and builds the RemoteViews tree from them. Refreshes come
 * silently from onTimeline, or with toasts from the refresh button and onCall. A stored flag,
 * flipped by tapping the expedition area, switches every recovery text between countdowns and
 * clock times.
 */
package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.max

import unnamed.ApiClient
import unnamed.AppContextHolder
import retrofit2.Call
import unnamed.DateCalculator
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import retrofit2.Response
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import retrofit2.Callback
import unnamed.DimensionUtils

/**
 * Registers this widget under id 110 with a 4x2 preview size. The design class in the next
 * annotation supplies its settings screen.
 */
@WidgetMeta(
    widgetId = 110,
    widgetName = "原神便笺",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    tags = ["原神", "便笺"]
)
@DesignBinding(GenshinDailyNote4x2WidgetDesign::class)
class GenshinDailyNote4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(
    context, widgetSerialId
) {
    /**
     * 请求数据。
     */
    private fun requestData(role: GameRoleList.Role?, tips: Boolean) {
        // With no bound role nothing is requested. Re-rendering alone makes onUpdateView show the
        // not-bound tip.
        if (role == null) {
            notifyWidget()
            return;
        }
        // The three requests below run independently, and their callbacks can finish in any order.
        // The daily note and app index callbacks each call notifyWidget, so one refresh can
        // re-render the widget twice.
        val api = ApiClient.MihoyoApiClient.api
        api.getUnreadInfo()
            .enqueue(object : Callback<BaseMihoyoResp<UnreadInfoResp>> {
                override fun onResponse(
                    call: Call<BaseMihoyoResp<UnreadInfoResp>>,
                    result: Response<BaseMihoyoResp<UnreadInfoResp>>
                ) {

                }

                override fun onFailure(call: Call<BaseMihoyoResp<UnreadInfoResp>>, throwable: Throwable) {

                }
            })

        // The daily note request is the only one whose result decides which state onUpdateView
        // shows. It stores the status code and message for every parsed body, including error
        // bodies.
        api.getDailyNote(role.region, role.gameUid)
            .enqueue(object : Callback<BaseMihoyoResp<GenshinDailyNote>> {
                override fun onFailure(
                    call: Call<BaseMihoyoResp<GenshinDailyNote>>,
                    throwable: Throwable
                ) {
                    Logger.e("GenshinDailyNote", "request dailyNote onFailure", throwable)
                    if (tips) {
                        toast(throwable.message);
                    }
                }

                override fun onResponse(
                    call: Call<BaseMihoyoResp<GenshinDailyNote>>,
                    result: Response<BaseMihoyoResp<GenshinDailyNote>>
                ) {
                    // An HTTP-level failure stores nothing and does not re-render. The widget
                    // therefore keeps showing whatever was cached from the last good fetch.
                    if (!result.raw().isSuccessful) {
                        if (tips) toast(result.raw().message)
                        return
                    }
                    // A null body returns quietly, without a toast and without a re-render.
                    val res = result.body() ?: return

                    // The code is written before branching, so a later render sees the error state
                    // even though no new note data is stored.
                    store.putInt(res.retcode, "genshinAccountStateCode")
                    store.putString("genshinAccountErrorMessage", res.message)

                    // Code 1034 only toasts here. onUpdateView reads the same stored code and
                    // shows a verification tip in place of the data.
                    if (res.retcode == 1034) {
                        if (tips) toast(R.string.mihoyo_need_verify_toast)
                    } else if (res.retcode == 0) {
                        // The timestamp is refreshed only on success, so the update-time label
                        // always reflects the last good fetch, not the last attempt.
                        store.putLong(System.currentTimeMillis(), "genshinDailyNoteUpdateTime")
                        // The payload is serialized back to JSON for storage; onUpdateView parses
                        // it again with Gson on every render.
                        store.putString("genshinDailyNote", Gson().toJson(res.data));
                        if (tips) toast(R.string.refresh_success)
                    } else {
                        // Any other code shows a toast like "(code)message" inserted into the
                        // request_placeholder format.
                        if (tips) toast(String.format(Locale.getDefault(), AppContextHolder.getContext().getString(R.string.request_placeholder), "(" + res.retcode + ")" + res.message))
                    }
                    // Re-rendering runs for every parsed body, so error codes as well as new data
                    // reach the screen.
                    notifyWidget();
                }
            })

        // The app index feeds only the level text shown next to the nickname. Its failures never
        // change the widget's main state.
        api.getAppIndex(role.region, role.gameUid)
            .enqueue(object : Callback<BaseMihoyoResp<GenshinAppIndex>> {
                override fun onFailure(
                    call: Call<BaseMihoyoResp<GenshinAppIndex>>,
                    throwable: Throwable
                ) {
                    Logger.e("GenshinDailyNote", "request genshinAppIndex onFailure", throwable)
                    if (tips) {
                        toast(throwable.message);
                    }
                }

                override fun onResponse(
                    call: Call<BaseMihoyoResp<GenshinAppIndex>>,
                    result: Response<BaseMihoyoResp<GenshinAppIndex>>
                ) {
                    if (!result.raw().isSuccessful) {
                        if (tips) toast(result.raw().message)
                        return
                    }
                    val res = result.body();
                    if (res != null) {
                        // Code 1034 leaves the stored index untouched and gives no toast from this
                        // callback. Other non-zero codes are logged at level 5.
                        if (res.retcode != 1034) {
                            if (res.retcode == 0) {
                                store.putString("genshinAppIndex", Gson().toJson(res.data))
                            } else {
                                Logger.log("GenshinDailyNote", 5, "request genshinAppIndex code=" + res.retcode, null)
                                if (tips) {
                                    toast(res.message);
                                }
                            }
                        }
                        // This runs whenever a body was parsed, whatever its code, but not after
                        // an HTTP failure.
                        notifyWidget()
                    }
                }
            })
    }

    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        MihoyoGameRolesFeature.getRole(style)
    }

    /**
     * Another component can pass a Role here to force a refresh with toasts. Any other object is
     * only handed to super.
     */
    override fun onCall(obj: Any?) {
        super.onCall(obj)
        when (obj) {
            is GameRoleList.Role -> {
                requestData(obj, true)
            }
        }
    }

    /**
     * Clicks are dispatched by view id. The refresh button and both expedition areas get empty
     * intents at the end of onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            // A tap on the whole widget runs the user's configured launch command. If the command
            // is empty, the tap does nothing.
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
        } else if (viewId == R.id.refresh) {
            // The role is looked up again at click time. If it is null, requestData only
            // re-renders.
            requestData(MihoyoGameRolesFeature.getRole(style), true)
        } else if (viewId == R.id.wrap_expedition_images || viewId == R.id.wrap_expedition_info) {
            // 切换探索派遣剩余时间的显示
            val showRemainedTime = store.getBoolean("showExpeditionRemainedTime", false)
            // A single flag controls the remaining-time display for expeditions and also for the
            // resin and home coin recovery texts.
            store.putBoolean("showExpeditionRemainedTime", !showRemainedTime)
            notifyWidget()
        }
    }

    /**
     * Builds the widget only from stored values and makes no network calls, apart from the
     * expedition icon loads further down. The if-chain near the end picks exactly one of four
     * states: no role, code 1034, another non-zero code, or data.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val context = res.context

        val role = MihoyoGameRolesFeature.getRole(config)
        var dailyNote  : GenshinDailyNote? = null
        var index : GenshinAppIndex? = null
        try {
            // Before the first successful fetch the stored string is empty. Gson then returns
            // null, which leads to the empty-data tip. Malformed JSON is logged and also leaves
            // the value null.
            dailyNote = Gson().fromJson<GenshinDailyNote>(
                store.getString(
                    "genshinDailyNote",
                    ""
                ), GenshinDailyNote::class.java)
        } catch (e: Exception) {
            Logger.e("GenshinDailyNote4x2Widget", "error", e);
        }
        try {
            // A missing or broken index only blanks the level text. It never hides the data block.
            index = Gson().fromJson<GenshinAppIndex>(
                store.getString(
                    "genshinAppIndex",
                    ""
                ), GenshinAppIndex::class.java)
        } catch (e: Exception) {
            Logger.e("GenshinDailyNote4x2Widget", "error", e);
        }

        // Defaults to 0 when nothing has been stored. It is read only in the data branch, which
        // requires a parsed note.
        val updateTime = store.getLong("genshinDailyNoteUpdateTime", 0L);
        // A default of 0 means "no error", so a widget that never reached the server falls through
        // to the data or empty-data branch.
        val accountStateCode = store.getLong("genshinAccountStateCode", 0L);
        val accountErrorMessage = store.getString("genshinAccountErrorMessage", "");
        val showExpeditionRemainedTime = store.getBoolean("showExpeditionRemainedTime", false);

        // Base size, 16 by default. Labels use base minus 4 and recovery times base minus 6, so
        // the default gives 12 and 10. The current resin and home coin values use the base itself.
        val fontSize = CommFontSizeFeature.getFontSize(config, 16);

        // color0 tints the tip block and the three data blocks. In the dirty state it is replaced
        // by a fixed translucent white.
        var color0 = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xfdf8f0, 255);
        if (res.dirty) {
            color0 = 0x1affffff;
        }
        var color1 = CommTemplateColor1Feature.getColorWidthAlpha(config, 0x7d7144, 255);
        if (res.dirty) {
            color1 = res.lastWidth;
        }
        // 次要文字的透明度不超过 0x99
        var color1Trans = color1;
        // Secondary text is capped at alpha 0x99 while keeping the RGB value. For example, the
        // default 0xff7d7144 becomes 0x997d7144. Colors already at or below 0x99 are kept as they
        // are.
        if (Color.alpha(color1Trans) > 0x99) {
            color1Trans = (color1Trans and 0xffffff) or 0x99000000.toInt();
        }
        var color2 = CommTemplateColor2Feature.getColorWidthAlpha(config, 0, 255);
        if (res.dirty) {
            color2 = res.lastWidth;
        }
        var color2Trans = color2;
        // The same alpha cap is applied to the body text color. The result is used for recovery
        // times and the description texts.
        if (Color.alpha(color2Trans) > 0x99) {
            color2Trans = (color2Trans and 0xffffff) or 0x99000000.toInt();
        }
        // color3 fills the progress ring of ongoing expeditions.
        var color3 = CommTemplateColor3Feature.getColorWidthAlpha(config, 0xaea081, 255);
        if (res.dirty) {
            color3 = 0xffaea081.toInt();
        }

        // 背景
        val rImg = RadiusImageWidget(res, false, true)
        rImg.imageView.setBackground(res, 0xeee5d7, 255, DesignDefaults.DEFAULT_RADIUS)

        val views = StyleRemoteViews(res, R.layout.appwidget_mihoyo_genshin_daily_note)

        // resIds maps layout ids to view wrappers. Each call below receives the previously created
        // wrapper plus this map. The expedition loop reads its views back from resIds by layout
        // id, so those views must be registered here before the loop runs.
        val resIds = HashMap<Int, RVView>()
        val viewId = RVRelativeLayout(views, R.id.parent_layout);
        val wgtViewLayoutId = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            resIds,
            viewId,
            views,
            R.id.wgt_view_layout
        );
        val bgLayoutId = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, resIds, wgtViewLayoutId, views, R.id.bg_layout);
        val toolbarId = FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, resIds, bgLayoutId, views, R.id.toolbar);
        val nickId = FeatureDialogHandler.newTextAfterRelative(R.id.toolbar, resIds, toolbarId, views, R.id.nick)
        val levelId = FeatureDialogHandler.newTextAfterText(R.id.nick, resIds, nickId, views, R.id.level)
        val refreshId = FeatureDialogHandler.newLinearAfterText(R.id.level, resIds, levelId, views, R.id.refresh);
        val updateTimeId = FeatureDialogHandler.newTextAfterLinear(R.id.refresh, resIds, refreshId, views, R.id.update_time);
        val refreshBtnId = FeatureDialogHandler.newImageAfterText(R.id.update_time, resIds, updateTimeId, views, R.id.refresh_btn);
        resIds[R.id.refresh_btn] = refreshBtnId

        val wrapTipsId = RVRelativeLayout(views, R.id.wrap_tips);
        val imgBlockTipsId = FeatureDialogHandler.newImageAfterRelative(
            R.id.wrap_tips,
            resIds,
            wrapTipsId,
            views,
            R.id.img_block_tips
        );
        val tipsTvId = FeatureDialogHandler.newTextAfterImage(R.id.img_block_tips, resIds, imgBlockTipsId, views, R.id.tips_tv);

        val wrapDataId = FeatureDialogHandler.newLinearAfterText(R.id.tips_tv, resIds, tipsTvId, views, R.id.wrap_data);
        val imgBlock1Id = FeatureDialogHandler.newImageAfterLinear(
            R.id.wrap_data,
            resIds,
            wrapDataId,
            views,
            R.id.img_block_1
        );
        val block1Id = FeatureDialogHandler.newLinearAfterImage(R.id.img_block_1, resIds, imgBlock1Id, views, R.id.block_1);

        val resinNameId = FeatureDialogHandler.newTextAfterLinear(R.id.block_1, resIds, block1Id, views, R.id.resin_name)
        val currentResinId = FeatureDialogHandler.newTextAfterText(
            R.id.resin_name,
            resIds,
            resinNameId,
            views,
            R.id.current_resin
        )
        val resinSplitId = FeatureDialogHandler.newTextAfterText(
            R.id.current_resin,
            resIds,
            currentResinId,
            views,
            R.id.resin_split
        )
        val maxResinId = FeatureDialogHandler.newTextAfterText(
            R.id.resin_split,
            resIds,
            resinSplitId,
            views,
            R.id.max_resin
        )
        val resinTimeId = FeatureDialogHandler.newTextAfterText(
            R.id.max_resin,
            resIds,
            maxResinId,
            views,
            R.id.resin_time
        )
        val imgBlock2Id = FeatureDialogHandler.newImageAfterText(R.id.resin_time, resIds, resinTimeId, views, R.id.img_block_2)
        val block2Id = FeatureDialogHandler.newLinearAfterImage(R.id.img_block_2, resIds, imgBlock2Id, views, R.id.block_2)
        val homeCoinNameId = FeatureDialogHandler.newTextAfterLinear(R.id.block_2, resIds, block2Id, views, R.id.home_coin_name)
        val currentHomeCoinId = FeatureDialogHandler.newTextAfterText(
            R.id.home_coin_name,
            resIds,
            homeCoinNameId,
            views,
            R.id.current_home_coin
        )
        val homeCoinSplitId = FeatureDialogHandler.newTextAfterText(
            R.id.current_home_coin,
            resIds,
            currentHomeCoinId,
            views,
            R.id.home_coin_split
        )
        val maxHomeCoinId = FeatureDialogHandler.newTextAfterText(
            R.id.home_coin_split,
            resIds,
            homeCoinSplitId,
            views,
            R.id.max_home_coin
        )
        val homeCoinTimeId = FeatureDialogHandler.newTextAfterText(
            R.id.max_home_coin,
            resIds,
            maxHomeCoinId,
            views,
            R.id.home_coin_time
        )

        val imgBlock3Id = FeatureDialogHandler.newImageAfterText(R.id.home_coin_time, resIds, homeCoinTimeId, views, R.id.img_block_3)
        val block3Id = FeatureDialogHandler.newLinearAfterImage(R.id.img_block_3, resIds, imgBlock3Id, views, R.id.block_3)
        val resinDiscountNameId = FeatureDialogHandler.newTextAfterLinear(R.id.block_3, resIds, block3Id, views, R.id.resin_discount_name)
        val resinDiscountDescTvId = FeatureDialogHandler.newTextAfterText(
            R.id.resin_discount_name,
            resIds,
            resinDiscountNameId,
            views,
            R.id.resin_discount_desc_tv
        )
        val taskNameId = FeatureDialogHandler.newTextAfterText(
            R.id.resin_discount_desc_tv,
            resIds,
            resinDiscountDescTvId,
            views,
            R.id.task_name
        )
        val taskDescTvId = FeatureDialogHandler.newTextAfterText(
            R.id.task_name,
            resIds,
            taskNameId,
            views,
            R.id.task_desc_tv
        )
        val transformerNameId = FeatureDialogHandler.newTextAfterText(
            R.id.task_desc_tv,
            resIds,
            taskDescTvId,
            views,
            R.id.transformer_name
        )
        val transformerDestTvId = FeatureDialogHandler.newTextAfterText(
            R.id.transformer_name,
            resIds,
            transformerNameId,
            views,
            R.id.transformer_dest_tv
        )
        val wrapExpeditionInfoId = FeatureDialogHandler.newLinearAfterText(R.id.transformer_dest_tv, resIds, transformerDestTvId, views, R.id.wrap_expedition_info);
        val expeditionNameId = FeatureDialogHandler.newTextAfterLinear(R.id.wrap_expedition_info, resIds, wrapExpeditionInfoId, views, R.id.expedition_name)
        val expeditionDescTvId = FeatureDialogHandler.newTextAfterText(
            R.id.expedition_name,
            resIds,
            expeditionNameId,
            views,
            R.id.expedition_desc_tv
        )
        val wrapExpeditionTipsId = FeatureDialogHandler.newRelativeAfterText(R.id.expedition_desc_tv, resIds, expeditionDescTvId, views, R.id.wrap_expedition_tips);
        val expeditionTipsId = FeatureDialogHandler.newTextAfterRelative(R.id.wrap_expedition_tips, resIds, wrapExpeditionTipsId, views, R.id.expedition_tips)

        val wrapExpeditionImagesId = FeatureDialogHandler.newLinearAfterText(R.id.expedition_tips, resIds, expeditionTipsId, views, R.id.wrap_expedition_images);
        val shape1Id = FeatureDialogHandler.newImageAfterLinear(
            R.id.wrap_expedition_images,
            resIds,
            wrapExpeditionImagesId,
            views,
            R.id.shape1
        );

        // 探索派遣图片
        val expeditionImgBg1Id = FeatureDialogHandler.newImageAfterImage(R.id.shape1, resIds, shape1Id, views, R.id.expedition_img_bg_1)
        val expeditionImg1Id = FeatureDialogHandler.newImageAfterImage(R.id.expedition_img_bg_1, resIds, expeditionImgBg1Id, views, R.id.expedition_img_1)
        val remainedTime1Id = FeatureDialogHandler.newTextAfterImage(R.id.expedition_img_1, resIds, expeditionImg1Id, views, R.id.expedition_remained_time_1)
        val shape2Id = FeatureDialogHandler.newImageAfterText(R.id.expedition_remained_time_1, resIds, remainedTime1Id, views, R.id.shape2)
        val expeditionImgBg2Id = FeatureDialogHandler.newImageAfterImage(R.id.shape2, resIds, shape2Id, views, R.id.expedition_img_bg_2)
        val expeditionImg2Id = FeatureDialogHandler.newImageAfterImage(R.id.expedition_img_bg_2, resIds, expeditionImgBg2Id, views, R.id.expedition_img_2)
        val remainedTime2Id = FeatureDialogHandler.newTextAfterImage(R.id.expedition_img_2, resIds, expeditionImg2Id, views, R.id.expedition_remained_time_2)
        val shape3Id = FeatureDialogHandler.newImageAfterText(R.id.expedition_remained_time_2, resIds, remainedTime2Id, views, R.id.shape3)
        val expeditionImgBg3Id = FeatureDialogHandler.newImageAfterImage(R.id.shape3, resIds, shape3Id, views, R.id.expedition_img_bg_3)
        val expeditionImg3Id = FeatureDialogHandler.newImageAfterImage(R.id.expedition_img_bg_3, resIds, expeditionImgBg3Id, views, R.id.expedition_img_3)
        val remainedTime3Id = FeatureDialogHandler.newTextAfterImage(R.id.expedition_img_3, resIds, expeditionImg3Id, views, R.id.expedition_remained_time_3)
        val shape4Id = FeatureDialogHandler.newImageAfterText(R.id.expedition_remained_time_3, resIds, remainedTime3Id, views, R.id.shape4)
        val expeditionImgBg4Id = FeatureDialogHandler.newImageAfterImage(R.id.shape4, resIds, shape4Id, views, R.id.expedition_img_bg_4)
        val expeditionImg4Id = FeatureDialogHandler.newImageAfterImage(R.id.expedition_img_bg_4, resIds, expeditionImgBg4Id, views, R.id.expedition_img_4)
        val remainedTime4Id = FeatureDialogHandler.newTextAfterImage(R.id.expedition_img_4, resIds, expeditionImg4Id, views, R.id.expedition_remained_time_4)
        val shape5Id = FeatureDialogHandler.newImageAfterText(R.id.expedition_remained_time_4, resIds, remainedTime4Id, views, R.id.shape5)
        val expeditionImgBg5Id = FeatureDialogHandler.newImageAfterImage(R.id.shape5, resIds, shape5Id, views, R.id.expedition_img_bg_5)
        val expeditionImg5Id = FeatureDialogHandler.newImageAfterImage(R.id.expedition_img_bg_5, resIds, expeditionImgBg5Id, views, R.id.expedition_img_5)
        val remainedTime5Id = FeatureDialogHandler.newTextAfterImage(R.id.expedition_img_5, resIds, expeditionImg5Id, views, R.id.expedition_remained_time_5)
        val topLayoutId = FeatureDialogHandler.newFrameAfterText(R.id.expedition_remained_time_5, resIds, remainedTime5Id, views, R.id.wgt_top_layout)
        // This is the last step of the chain. It joins the top layout, the background layout and
        // the rounded background image.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, resIds, topLayoutId, bgLayoutId, rImg)

        // Color roles: color0 for block backgrounds, color1 for the header, color2 for body text,
        // and the capped variants for secondary texts and the refresh icon.
        imgBlockTipsId.setColorFilterWidthAlpha(color0)
        imgBlock1Id.setColorFilterWidthAlpha(color0)
        imgBlock2Id.setColorFilterWidthAlpha(color0)
        imgBlock3Id.setColorFilterWidthAlpha(color0)

        nickId.setTextColor(color1)
        levelId.setTextColor(color1Trans)
        updateTimeId.setTextColor(color1Trans)
        refreshBtnId.setColorFilterWidthAlpha(color1Trans)

        tipsTvId.setTextColor(color2)
        expeditionTipsId.setTextColor(color2)
        resinNameId.setTextColor(color2)
        currentResinId.setTextColor(color2)
        resinSplitId.setTextColor(color2)
        maxResinId.setTextColor(color2)
        resinTimeId.setTextColor(color2Trans)
        homeCoinNameId.setTextColor(color2)
        currentHomeCoinId.setTextColor(color2)
        homeCoinSplitId.setTextColor(color2)
        maxHomeCoinId.setTextColor(color2)
        homeCoinTimeId.setTextColor(color2Trans)
        resinDiscountNameId.setTextColor(color2)
        resinDiscountDescTvId.setTextColor(color2Trans)
        taskNameId.setTextColor(color2)
        taskDescTvId.setTextColor(color2Trans)
        transformerNameId.setTextColor(color2)
        transformerDestTvId.setTextColor(color2Trans)
        expeditionNameId.setTextColor(color2)
        expeditionDescTvId.setTextColor(color2Trans)
        // Sizes are offsets from the base, so changing the base font size scales every text
        // together.
        resinNameId.setTextSizeDp(fontSize - 4f)
        currentResinId.setTextSizeDp(fontSize * 1f)
        maxResinId.setTextSizeDp(fontSize - 4f)
        resinTimeId.setTextSizeDp(fontSize - 6f)
        homeCoinNameId.setTextSizeDp(fontSize - 4f)
        currentHomeCoinId.setTextSizeDp(fontSize * 1f)
        maxHomeCoinId.setTextSizeDp(fontSize - 4f)
        homeCoinTimeId.setTextSizeDp(fontSize - 6f)
        resinDiscountNameId.setTextSizeDp(fontSize - 4f)
        resinDiscountDescTvId.setTextSizeDp(fontSize - 4f)
        taskNameId.setTextSizeDp(fontSize - 4f)
        taskDescTvId.setTextSizeDp(fontSize - 4f)
        transformerNameId.setTextSizeDp(fontSize - 4f)
        transformerDestTvId.setTextSizeDp(fontSize - 4f)
        expeditionNameId.setTextSizeDp(fontSize - 4f)
        expeditionDescTvId.setTextSizeDp(fontSize - 4f)

        // No bound role gives a generic title and the not-bound tip. The level text is left as it
        // is and the data block is hidden.
        if (role == null) {
            wrapTipsId.setVisibility(View.VISIBLE)
            wrapDataId.setVisibility(View.GONE)
            nickId.setText(context.getString(R.string.mihoyo_genshin_daily_note))
            tipsTvId.setText(
                context.getString(R.string.mihoyo_not_bound_genshin_role))
            updateTimeId.setText("")
        } else if (accountStateCode == 1034L) {
            wrapTipsId.setVisibility(View.VISIBLE)
            wrapDataId.setVisibility(View.GONE)
            nickId.setText(role.nickname)
            // The level is filled only when the cached index holds a role. Otherwise it is empty.
            levelId.setText(index?.role?.let { context.getString(R.string.level_format, it.level) } ?: "")
            tipsTvId.setText(context.getString(R.string.mihoyo_need_verify_account))
            updateTimeId.setText("")

            // Only if an app handling the deep link is installed does tapping the tip open the
            // daily-note page through it. Otherwise the tip has no click action.
            if (isInstallHyperion(context)) {
                val schemeIntent = Intent(Intent.ACTION_VIEW)
                val schemeUrl =
                    "mihoyobbs://webview?link=" + DensityUtil.encode(
                        URL_MIHOYO_DAILY_NOTE
                    )
                schemeIntent.data = Uri.parse(schemeUrl)
                wrapTipsId.setOnClickListener(createActivityPendingIntent(res.widgetId, schemeIntent))
            }
        } else if (accountStateCode != 0L) {
            // 其它错误
            wrapTipsId.setVisibility(View.VISIBLE)
            wrapDataId.setVisibility(View.GONE)
            nickId.setText(role.nickname)
            levelId.setText(index?.role?.let { context.getString(R.string.level_format, it.level) } ?: "")
            // The tip combines the stored code with the message, for example "10001, msg". An
            // empty message gives just "10001".
            tipsTvId.setText(java.lang.String.format(
                Locale.getDefault(),
                context.getString(R.string.request_placeholder),
                accountStateCode.toString() + if (TextUtils.isEmpty(accountErrorMessage)) "" else ", $accountErrorMessage"
            ))
            updateTimeId.setText("")
        }
        else {
            // Code 0 (or no stored code) with no parsable note shows the empty-data tip.
            if (dailyNote == null) {
                wrapTipsId.setVisibility(View.VISIBLE)
                wrapDataId.setVisibility(View.GONE)
                nickId.setText(role.nickname)
                levelId.setText(index?.role?.let { context.getString(R.string.level_format, it.level) } ?: "")
                tipsTvId.setText(context.getString(R.string.empty_data))
                updateTimeId.setText("")
            } else {
                wrapTipsId.setVisibility(View.GONE)
                wrapDataId.setVisibility(View.VISIBLE)
                nickId.setText(role.nickname)
                levelId.setText(index?.role?.let { context.getString(R.string.level_format, it.level) } ?: "")
                // The update time shows "HH:mm" if it falls today, otherwise "MM-dd HH:mm".
                val time = if (DateUtils.isToday(updateTime)) SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(Date(updateTime)) else SimpleDateFormat(
                    "MM-dd HH:mm",
                    Locale.getDefault()
                ).format(Date(updateTime));
                updateTimeId.setText(
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.update_time_placeholder),
                        time
                    ))

                // 树脂
                currentResinId.setText(dailyNote.currentResin.toString())
                maxResinId.setText(dailyNote.maxResin.toString())
                // The recovery time is a string of seconds, and "0" means resin is already full.
                // It is compared as text, so "00" would not match.
                if ("0" == dailyNote.resinRecoveryTime) {
                    resinTimeId.setText(
                        context.getString(R.string.mihoyo_all_restored))
                } else {
                    try {
                        if (showExpeditionRemainedTime) {
                            // Countdown mode multiplies the seconds by 1000 before formatting,
                            // because formatDuration is given milliseconds.
                            resinTimeId.setText(
                                context.getString(R.string.rest) + DensityUtil.formatDuration(
                                    dailyNote.resinRecoveryTime.toLong() * 1000L
                                ));
                        } else {
                            // Clock mode adds the seconds to now. The result is worded as today,
                            // tomorrow or a dated time. For example, at 22:00 a value of 7200
                            // lands on 00:00 the next day, so the tomorrow format is used.
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.add(Calendar.SECOND, dailyNote.resinRecoveryTime.toInt())
                            if (DateUtils.isToday(calendar.timeInMillis)) {
                                resinTimeId.setText(String.format(
                                    Locale.getDefault(),
                                    context.getString(R.string.mihoyo_today_recover_placeholder),
                                    SimpleDateFormat(
                                        "HH:mm",
                                        Locale.getDefault()
                                    ).format(calendar.time)
                                ))
                            } else if (DateCalculator.isTomorrow(calendar.timeInMillis)) {
                                resinTimeId.setText(String.format(
                                    Locale.getDefault(),
                                    context.getString(R.string.mihoyo_tomorrow_recover_placeholder),
                                    SimpleDateFormat(
                                        "HH:mm",
                                        Locale.getDefault()
                                    ).format(calendar.time)
                                ))
                            } else {
                                resinTimeId.setText(
                                    SimpleDateFormat(
                                        "MM-dd HH:mm",
                                        Locale.getDefault()
                                    ).format(
                                        calendar.time
                                    ) + context.getString(R.string.recover))
                            }
                        }
                    } catch (e: Exception) {
                        // A non-numeric recovery time makes toLong or toInt throw. The recovery
                        // text is then left blank.
                        Logger.e("GenshinDailyNote4x2Widget", "error", e)
                        resinTimeId.setText("")
                    }
                }

                // 洞天宝钱
                currentHomeCoinId.setText(dailyNote.currentHomeCoin.toString())
                maxHomeCoinId.setText(dailyNote.maxHomeCoin.toString())
                // A maximum of 0 is treated as the feature not being unlocked. This check comes
                // before the recovery time.
                if (dailyNote.maxHomeCoin == 0) {
                    homeCoinTimeId.setText(
                        context.getString(R.string.mihoyo_genshin_home_coinnot_opened))
                } else if ("0" == dailyNote.homeCoinRecoveryTime) {
                    homeCoinTimeId.setText(context.getString(R.string.mihoyo_all_restored))
                } else {
                    try {
                        // The same two display modes as resin, applied to the home coin recovery
                        // seconds.
                        if (showExpeditionRemainedTime) {
                            homeCoinTimeId.setText(context.getString(R.string.rest) + DensityUtil.formatDuration(
                                dailyNote.homeCoinRecoveryTime.toLong() * 1000L
                            ))
                        } else {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.add(Calendar.SECOND, dailyNote.homeCoinRecoveryTime.toInt())
                            if (DateUtils.isToday(calendar.timeInMillis)) {
                                homeCoinTimeId.setText(String.format(
                                    Locale.getDefault(),
                                    context.getString(R.string.mihoyo_today_recover_placeholder),
                                    SimpleDateFormat(
                                        "HH:mm",
                                        Locale.getDefault()
                                    ).format(calendar.time)
                                ))
                            } else if (DateCalculator.isTomorrow(calendar.timeInMillis)) {
                                homeCoinTimeId.setText(String.format(
                                    Locale.getDefault(),
                                    context.getString(R.string.mihoyo_tomorrow_recover_placeholder),
                                    SimpleDateFormat(
                                        "HH:mm",
                                        Locale.getDefault()
                                    ).format(calendar.time)
                                ))
                            } else {
                                homeCoinTimeId.setText(
                                    SimpleDateFormat(
                                        "MM-dd HH:mm",
                                        Locale.getDefault()
                                    ).format(
                                        calendar.time
                                    ) + context.getString(R.string.recover))
                            }
                        }
                    } catch (e: Exception) {
                        // A parsing failure blanks only the home coin recovery text. The rest of
                        // the data is still shown.
                        Logger.e("GenshinDailyNote4x2Widget", "error", e)
                        homeCoinTimeId.setText("")
                    }
                }

                // 参量质变仪
                if (dailyNote.transformer.isObtained) {
                    // When the transformer is not ready, the text is built from its non-zero day,
                    // hour, minute and second parts, each with a unit suffix. For example, 1 day,
                    // 0 hours, 5 minutes and 0 seconds gives "1天5分". All zeros give an empty
                    // string.
                    if (dailyNote.transformer.recoveryTime.isReached) {
                        transformerDestTvId.setText(context.getString(R.string.can_be_used))
                    } else {
                        val sb = StringBuilder()
                        if (dailyNote.transformer.recoveryTime.day != 0) {
                            sb.append(dailyNote.transformer.recoveryTime.day)
                            sb.append("天")
                        }
                        if (dailyNote.transformer.recoveryTime.hour != 0) {
                            sb.append(dailyNote.transformer.recoveryTime.hour)
                            sb.append("时")
                        }
                        if (dailyNote.transformer.recoveryTime.minute != 0) {
                            sb.append(dailyNote.transformer.recoveryTime.minute)
                            sb.append("分")
                        }
                        if (dailyNote.transformer.recoveryTime.second != 0) {
                            sb.append(dailyNote.transformer.recoveryTime.second)
                            sb.append("秒")
                        }
                        transformerDestTvId.setText(sb.toString())
                    }
                } else {
                    transformerDestTvId.setText(
                        context.getString(R.string.mihoyo_not_yet_obtained))
                }

                // 原粹树脂半价
                if (dailyNote.remainResinDiscountNum == 0 && dailyNote.resinDiscountNumLimit > 0) {
                    resinDiscountDescTvId.setText(
                        context.getString(R.string.mihoyo_used_up))
                } else {
                    resinDiscountDescTvId.setText(String.format(
                        Locale.getDefault(),
                        "%d/%d",
                        dailyNote.remainResinDiscountNum,
                        dailyNote.resinDiscountNumLimit
                    ))
                }

                // 每日委托
                val totalTaskNum = dailyNote.totalTaskNum
                // Zero total tasks means the feature is off. Finished equal to total shows the
                // all-completed text, and otherwise it shows a count such as "3/4".
                if (totalTaskNum == 0) {
                    taskDescTvId.setText(
                        context.getString(R.string.mihoyo_function_not_turned_on))
                } else {
                    if (dailyNote.finishedTaskNum == totalTaskNum) {
                        taskDescTvId.setText(context.getString(R.string.mihoyo_all_completed))
                    } else {
                        taskDescTvId.setText(String.format(
                            Locale.getDefault(),
                            "%d/%d",
                            dailyNote.finishedTaskNum,
                            dailyNote.totalTaskNum
                        ))
                    }
                }

                // 探索派遣
                expeditionDescTvId.setText(String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    dailyNote.currentExpeditionNum,
                    dailyNote.maxExpeditionNum
                ))
                val expeditions = dailyNote.expeditions
                // A null or empty expedition list hides the image row and shows the expedition
                // tip.
                if (expeditions == null || expeditions.size == 0) {
                    wrapExpeditionTipsId.setVisibility(View.VISIBLE)
                    wrapExpeditionImagesId.setVisibility(View.GONE)
                } else {
                    wrapExpeditionTipsId.setVisibility(View.GONE)
                    wrapExpeditionImagesId.setVisibility(View.VISIBLE)

                    // There are five fixed slots. Expeditions beyond the fifth are not shown, and
                    // unused slots are cleared and get a bare grey ring.
                    val imgIds: IntArray = intArrayOf(R.id.expedition_img_1, R.id.expedition_img_2, R.id.expedition_img_3, R.id.expedition_img_4, R.id.expedition_img_5)
                    val bgImgIds: IntArray = intArrayOf(R.id.expedition_img_bg_1, R.id.expedition_img_bg_2, R.id.expedition_img_bg_3, R.id.expedition_img_bg_4, R.id.expedition_img_bg_5)
                    val timeTvIds: IntArray = intArrayOf(R.id.expedition_remained_time_1, R.id.expedition_remained_time_2, R.id.expedition_remained_time_3, R.id.expedition_remained_time_4, R.id.expedition_remained_time_5)
                    for (i in imgIds.indices) {
                        // These casts rely on the creation chain above having registered each id
                        // in resIds with the matching wrapper type.
                        val imgV = resIds[imgIds[i]] as RVImageView
                        val imgBgV = resIds[bgImgIds[i]] as RVImageView
                        val timeTv = resIds[timeTvIds[i]] as RVTextView

                        if (i < dailyNote.expeditions.size) {
                            val item: GenshinDailyNote.Expedition = dailyNote.expeditions[i]
                            try {
                                // Int.MIN_VALUE requests the original image size. get() blocks
                                // until the icon is loaded, and any failure clears the slot's
                                // image.
                                val bitmap = Glide.with(AppContextHolder.getContext())
                                    .asBitmap()
                                    .load(item.avatarSideIcon)
                                    .submit(
                                        Int.MIN_VALUE,
                                        Int.MIN_VALUE
                                    )
                                    .get()
                                imgV.setImageBitmap(bitmap)
                            } catch (e: Exception) {
                                Logger.e("GenshinDailyNote4x2Widget", "error", e);
                                imgV.setImageBitmap(null)
                            }

                            // Finished expeditions get a green ring and ongoing ones color3. Any
                            // other status keeps color 0, so only the grey base shows.
                            var color = 0
                            if ("Finished" == item.status) {
                                color = 0xff71b755.toInt()
                            } else if ("Ongoing" == item.status) {
                                color = color3
                            }

                            // 进度按至少 72000 秒的总时长计算
                            val totalTime = max(item.remainedTime.toInt(), 72000)
                            val percent = (totalTime - item.remainedTime.toInt()) * 100 / totalTime
                            imgBgV.setImageBitmap(getCircleBitmap(context, percent, color))
                            if (showExpeditionRemainedTime) {
                                timeTv.setVisibility(View.VISIBLE)

                                val realRemainTime = item.remainedTime.toInt() * 1000L
                                // Under a minute shows "0分钟", and under an hour shows whole
                                // minutes, so 1800 s becomes "30分钟". Longer times show hours and
                                // minutes on two lines, so 5400 s becomes "1时\n30分".
                                val text = if (realRemainTime < 60 * 1000L) {
                                    "0分钟"
                                } else if (realRemainTime < 3600 * 1000L) {
                                    StringBuilder().append(realRemainTime / 60000L).append("分钟").toString()
                                } else {
                                    val hours = realRemainTime / (1000L * 60 * 60)
                                    val minutes = realRemainTime % (1000L * 60 * 60) / (1000L * 60)
                                    String.format(Locale.getDefault(), "%d时\n%d分", hours, minutes)
                                }
                                timeTv.setText(text)
                            } else {
                                timeTv.setVisibility(View.GONE)
                            }
                        } else {
                            imgV.setImageBitmap(null)
                            // An empty slot gets color 0 at 0%, which leaves only the grey base
                            // ring.
                            imgBgV.setImageBitmap(getCircleBitmap(context, 0, 0))
                            timeTv.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }

        // The whole widget gets the design-activity listener. The refresh button and both
        // expedition areas get empty intents, which arrive in onClick under their view ids.
        viewId.setOnClickListener(getDesignActivity(res))
        refreshId.setOnClickListener(Intent())
        wrapExpeditionImagesId.setOnClickListener(Intent())
        wrapExpeditionInfoId.setOnClickListener(Intent())
        return views
    }

    /**
     * A timeline tick refreshes without toasts. A null role only re-renders.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(MihoyoGameRolesFeature.getRole(style), false)

        return super.onTimeline(res)
    }

    /**
     * The picker preview is a static image, with the night variant used in the dirty state.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val v = ImageView(AppContextHolder.getContext());
        if (res.dirty) {
            v.setImageResource(R.drawable.appwidget_mihoyo_img_preview_genshin_daily_note_night);
        } else {
            v.setImageResource(R.drawable.appwidget_mihoyo_img_preview_genshin_daily_note);
        }
        v.scaleType = ImageView.ScaleType.CENTER_CROP;
        return v;
    }

    companion object {
        /**
         * This page is the deep-link target used in the verification state, and isInstallHyperion
         * uses the same link to probe for a handler.
         */
        const val URL_MIHOYO_DAILY_NOTE = "https://webstatic.mihoyo.com/app/community-game-records/index.html?mhy_presentation_style=fullscreen&bbs_auth_required=true#/ys/daily"

        /**
         * 设置探索派遣背景图
         */
        fun getCircleBitmap(context: Context, percent: Int, color: Int): Bitmap {
            // The ring is a 40dp square with a stroke of 10% of its size. The rectangle is inset
            // by half the stroke so the stroke stays inside the bitmap. At 3x density that gives
            // 120 px, a 12 px stroke and a rectangle from 6 to 114.
            val size = DimensionUtils.dpToPx(context, 40f).toInt()
            val strokeWidth = size * 0.1f
            val strokeOffset = strokeWidth / 2
            // Masking with 0x2fffffff limits the grey base to alpha 0x2f at most, keeping its RGB
            // value.
            val colorReady = context.resources.getColor(R.color.grey_500) and 0x2fffffff

            val bitmap = Bitmap.createBitmap(
                size, size, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            var paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.style = Paint.Style.STROKE
            paint.setColor(color)
            paint.strokeWidth = strokeWidth

            val rect = RectF(
                0 + strokeOffset,
                0 + strokeOffset,
                size.toFloat() - strokeOffset,
                size.toFloat() - strokeOffset
            )
            // 灰色底层
            paint.setColor(colorReady)
            // The full grey circle starts at -90°, which is the top of the ring.
            canvas.drawArc(rect, -90f, 360f, false, paint)
            // 前景色绘制
            paint.setColor(color)
            // The colored arc sweeps clockwise from the top by a share of 360° equal to the
            // percent; 50 gives 180°. With color 0 it draws nothing visible.
            canvas.drawArc(rect, -90f, percent / 100f * 360f, false, paint)
            return bitmap
        }

        /**
         * 判断是否安装米游社
         */
        fun isInstallHyperion(context: Context): Boolean {
            // Returns true only if an activity matching the deep link belongs to the package name
            // checked below. Any exception during the query returns false.
            try {
                val hyperionIntent = Intent(Intent.ACTION_VIEW)
                val schemeUrl =
                    "mihoyobbs://webview?link=" + DensityUtil.encode(
                        URL_MIHOYO_DAILY_NOTE
                    )
                hyperionIntent.data = Uri.parse(schemeUrl)
                val resolveList: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(
                        hyperionIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                // The resolved activities are scanned from the end, and the first match returns
                // true at once.
                for (i in resolveList.indices.reversed()) {
                    val packageName = resolveList[i].activityInfo.packageName
                    if ("com.mihoyo.hyperion" == packageName) {
                        return true
                    }
                }
            } catch (e: Exception) {
                Logger.e("GenshinDailyNote4x2Widget", "isInstallHyperion err ", e);
                return false
            }
            return false
        }
    }
}

/*
 * Renders a 4x2 home-screen widget that shows a game role's stamina and its expedition list from a
 * daily-note API, or a tip when the role is unbound, needs verification, got an error or has no
 * data. requestData starts three asynchronous Retrofit calls and writes their results into the
 * widget store as JSON and status values, then calls notifyWidget. onUpdateView rebuilds the whole
 * view tree from that store on each render. Attaching, timeline ticks, the refresh button and
 * onCall with a Role all trigger requestData. The store is the only state shared between the
 * network callbacks and rendering.
 */
package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.ApiClient
import unnamed.AppContextHolder
import retrofit2.Call
import unnamed.DateCalculator
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import retrofit2.Response
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import retrofit2.Callback

@DesignBinding(RpgDailyNote4x2WidgetDesign::class)
@WidgetMeta(
    previewHeight = 2,
    previewWidth = 4,
    tags =  ["崩坏", "星穹铁道", "便笺"],
    widgetDescription = "",
    widgetId = 111,
    widgetName = "崩坏：星穹铁道便笺"
)
class RpgDailyNote4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Attaching starts a silent fetch (no toasts) for the role configured for this style; with no
     * role, requestData only repaints.
     */
    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        requestData(MihoyoGameRolesFeature.getRole(getStyle()), false)
    }
    /**
     * Click handling is routed by view id; the first two branches return early so one click never
     * does two things.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            // The launch command comes from the style config; an empty command makes the click do
            // nothing.
            val cmd = CommLaunchFeature.getCmd(getStyle())
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
            return
        }
        if (viewId == R.id.refresh) {
            // A manual refresh passes showToast = true, so the user sees success, retcode and HTTP
            // failure toasts that background fetches suppress.
            requestData(MihoyoGameRolesFeature.getRole(getStyle()), true)
            return
        }
        // Both data areas share one stored flag; flipping it and repainting switches every time
        // label between remaining duration and clock time without any network call.
        if (viewId == R.id.wrap_data || viewId == R.id.wrap_expedition_info) {
            val showTargetTime = getStore().getBoolean(STORE_SHOW_TARGET_TIME, false)
            getStore().putBoolean(STORE_SHOW_TARGET_TIME, !showTargetTime)
            notifyWidget()
        }
    }
    /**
     * Each timeline tick refetches silently; the base class still decides the return value.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(MihoyoGameRolesFeature.getRole(getStyle()), false)
        return super.onTimeline(res)
    }
    /**
     * A Role passed in through onCall is fetched at once with toasts; any other payload only
     * reaches super.
     */
    override fun onCall(any: Any?) {
        super.onCall(any)
        if (any is GameRoleList.Role) {
            requestData(any, true)
        }
    }
    /**
     * The picker preview is a static image, and the dirty flag selects the night variant.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            setImageResource(if (res.dirty) R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note_night else R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Reads every stored value first, then picks colors, binds views and shows exactly one of
        // five states: unbound, needs verification, other error code, no data, or full data.
        val config = res.config
        // The role saved by the last role-list sync wins over the configured one, so nickname and
        // level follow the latest server data. A parse failure is logged and falls back to
        // RpgGameRolesFeature. With no configured role (none bound, or the login cleared) there is
        // no role, so the unbound tip shows.
        var role = try {
            // An empty stored string parses to null rather than throwing, so a widget with no
            // synced role falls back to the configured role.
            Gson().fromJson(getStore().getString(STORE_RPG_ROLE, ""), GameRoleList.Role::class.java)
        }catch (e : Exception) {
            Logger.e("RpgDailyNote4x2Widget", "error", e)
            null
        } ?: RpgGameRolesFeature.getRole(config)
        if (RpgGameRolesFeature.getRole(config) == null) {
            role = null
        }
        // A null note, meaning nothing stored yet or unparsable JSON, leads to the empty-data tip
        // unless an earlier state wins.
        val rpgDailyNote = try {
            Gson().fromJson(getStore().getString(STORE_RPG_DAILY_NOTE, ""), RpgDailyNote::class.java)
        }catch (e : Exception) {
            Logger.e("RpgDailyNote4x2Widget", "error", e)
            null
        }
        // Code 0 means the last response succeeded or nothing has been stored yet; any other value
        // selects an error tip ahead of the stored note.
        val rpgAccountStateCode = getStore().getLong(STORE_RPG_ACCOUNT_STATE_CODE, 0)
        val rpgAccountErrorMessage = getStore().getString(STORE_RPG_ACCOUNT_ERROR_MESSAGE, "")
        val showTargetTime = getStore().getBoolean(STORE_SHOW_TARGET_TIME, false)
        val context = res.context
        // Template colors are taken at full alpha; a dirty render replaces the block tint with a
        // fixed translucent white.
        var white = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xFDF8F0, 255)
        if (res.dirty) {
            white = 0x1AFFFFFF
        }
        var blue = CommTemplateColor1Feature.getColorWidthAlpha(config, 0x7D7144, 255)
        if (res.dirty) {
            blue = res.lastWidth
        }
        // secondary colors keep at most 0x99 alpha
        val blueDim = if (Color.alpha(blue) > 153) blue and 0xffffff or 0x99000000.toInt() else blue
        var orange = CommTemplateColor2Feature.getColorWidthAlpha(config, 0, 255)
        if (res.dirty) {
            orange = res.lastWidth
        }
        // Same clamp as blueDim, for example 0xFF7D7144 becomes 0x997D7144 while a color already
        // at alpha 0x80 passes through unchanged.
        val orangeDim = if (Color.alpha(orange) > 153) orange and 0xffffff or 0x99000000.toInt() else orange
        // This rounded background image is added into bg_layout below, behind the content views.
        val bottomDesign = RadiusImageWidget(res, false, true)
        bottomDesign.imageView.setBackground(res, 0xEEE5D7, 0xFF, DesignDefaults.DEFAULT_RADIUS)
        val viewBinding = StyleRemoteViews(res, R.layout.appwidget_mihoyo_rpg_daily_note)
        // views of the layout by id
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(viewBinding, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val viewLayout = RVRelativeLayout(viewBinding, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = viewLayout
        val shape = RVImageView(viewBinding, R.id.shape)
        viewMap[R.id.shape] = shape
        val bgLayout = RVFrameLayout(viewBinding, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val toolbar = RVRelativeLayout(viewBinding, R.id.toolbar)
        viewMap[R.id.toolbar] = toolbar
        val name = RVTextView(viewBinding, R.id.nick)
        viewMap[R.id.nick] = name
        val level = RVTextView(viewBinding, R.id.level)
        viewMap[R.id.level] = level
        val refresh = RVImageView(viewBinding, R.id.refresh)
        viewMap[R.id.refresh] = refresh
        val staminaView = RVLinearLayout(viewBinding, R.id.wrap_stamina)
        viewMap[R.id.wrap_stamina] = staminaView
        val staminaName = RVTextView(viewBinding, R.id.stamina_name)
        viewMap[R.id.stamina_name] = staminaName
        val currentStamina = RVTextView(viewBinding, R.id.current_stamina)
        viewMap[R.id.current_stamina] = currentStamina
        val split = RVTextView(viewBinding, R.id.stamina_split)
        viewMap[R.id.stamina_split] = split
        val maxStamina = RVTextView(viewBinding, R.id.max_stamina)
        viewMap[R.id.max_stamina] = maxStamina
        val staminaTimeTag = RVTextView(viewBinding, R.id.stamina_time_tag)
        viewMap[R.id.stamina_time_tag] = staminaTimeTag
        val staminaTime = RVTextView(viewBinding, R.id.stamina_time)
        viewMap[R.id.stamina_time] = staminaTime
        val refreshBtn = RVImageView(viewBinding, R.id.refresh_btn)
        viewMap[R.id.refresh_btn] = refreshBtn
        val tipsView = RVRelativeLayout(viewBinding, R.id.wrap_tips)
        viewMap[R.id.wrap_tips] = tipsView
        val imgBlockTips = RVImageView(viewBinding, R.id.img_block_tips)
        viewMap[R.id.img_block_tips] = imgBlockTips
        val tipsTvLayout = RVTextView(viewBinding, R.id.tips_tv)
        viewMap[R.id.tips_tv] = tipsTvLayout
        val dataView = RVLinearLayout(viewBinding, R.id.wrap_data)
        viewMap[R.id.wrap_data] = dataView
        val imgBlock1 = RVImageView(viewBinding, R.id.img_block_1)
        viewMap[R.id.img_block_1] = imgBlock1
        val imgBlock2 = RVImageView(viewBinding, R.id.img_block_2)
        viewMap[R.id.img_block_2] = imgBlock2
        val expeditionName = RVTextView(viewBinding, R.id.expedition_name)
        viewMap[R.id.expedition_name] = expeditionName
        val expeditionDesc = RVTextView(viewBinding, R.id.expedition_desc_tv)
        viewMap[R.id.expedition_desc_tv] = expeditionDesc
        val list = RVLinearLayout(viewBinding, R.id.wrap_expedition)
        viewMap[R.id.wrap_expedition] = list
        viewMap[R.id.wgt_top_layout] = RVFrameLayout(viewBinding, R.id.wgt_top_layout)
        bgLayout.addView(bottomDesign)

        // The three block images share the white tint, primary text uses blue, secondary text and
        // the refresh icon use the dimmed blue, and the tip text uses orange.
        imgBlockTips.setColorFilterWidthAlpha(white)
        imgBlock1.setColorFilterWidthAlpha(white)
        imgBlock2.setColorFilterWidthAlpha(white)
        name.setTextColor(blue)
        level.setTextColor(blueDim)
        refreshBtn.setColorFilterWidthAlpha(blueDim)
        tipsTvLayout.setTextColor(orange)
        staminaName.setTextColor(blue)
        currentStamina.setTextColor(blue)
        split.setTextColor(blue)
        maxStamina.setTextColor(blue)
        staminaTimeTag.setTextColor(blueDim)
        staminaTime.setTextColor(blueDim)
        // The order of this chain matters: an unbound role hides everything else, and a nonzero
        // stored code hides a stored note even if an older good note is still there.
        if (role == null) {
            tipsView.setVisibility(View.VISIBLE)
            dataView.setVisibility(View.GONE)
            staminaView.setVisibility(View.GONE)
            name.setText("崩坏：星穹铁道便笺")
            tipsTvLayout.setText("未绑定崩坏：星穹铁道角色")
        } else if (rpgAccountStateCode == 1034L) {
            tipsView.setVisibility(View.VISIBLE)
            dataView.setVisibility(View.GONE)
            staminaView.setVisibility(View.GONE)
            name.setText(role.nickname)
            level.setText(context.getString(R.string.level_format, role.level))
            tipsTvLayout.setText(context.getString(R.string.mihoyo_need_verify_account))
            if (GenshinDailyNote4x2Widget.isInstallHyperion(context)) {
                val hyperionIntent = Intent(Intent.ACTION_VIEW).apply {
                    setData(Uri.parse("mihoyobbs://webview?link=${DensityUtil.encode(URL_MIHOYO_INDEX)}"))
                }
                tipsView.setOnClickListener(createActivityPendingIntent(res.widgetId, hyperionIntent))
            }
        } else if (rpgAccountStateCode != 0.toLong()) {
            tipsView.setVisibility(View.VISIBLE)
            dataView.setVisibility(View.GONE)
            staminaView.setVisibility(View.GONE)
            name.setText(role.nickname)
            level.setText(context.getString(R.string.level_format, role.level))
            // The detail is the code plus an optional message, for example code 10001 with message
            // "x" gives "10001, x", and an empty message gives just "10001".
            tipsTvLayout.setText(context.getString(
                R.string.request_placeholder,
                rpgAccountStateCode.toString() + (if (TextUtils.isEmpty(rpgAccountErrorMessage)) "" else ", $rpgAccountErrorMessage")
            ))
        } else if (rpgDailyNote == null) {
            tipsView.setVisibility(View.VISIBLE)
            dataView.setVisibility(View.GONE)
            staminaView.setVisibility(View.GONE)
            name.setText(role.nickname)
            level.setText(context.getString(R.string.level_format, role.level))
            tipsTvLayout.setText(context.getString(R.string.empty_data))
        } else {
            tipsView.setVisibility(View.GONE)
            dataView.setVisibility(View.VISIBLE)
            staminaView.setVisibility(View.VISIBLE)
            name.setText(role.nickname)
            level.setText(context.getString(R.string.level_format, role.level))
            currentStamina.setText("${rpgDailyNote.currentStamina}")
            maxStamina.setText("${rpgDailyNote.maxStamina}")
            // A recovery time of 0 means stamina is full, so the tag shows the restored text and
            // the time is blanked.
            if (rpgDailyNote.staminaRecoverTime == 0) {
                staminaTimeTag.setText(context.getString(R.string.mihoyo_all_restored))
                staminaTime.setText("")
            } else {
                try {
                    // With the flag set, the tag shows a clock time from getTargetTime; otherwise
                    // seconds are turned into milliseconds for formatDuration, for example 5400
                    // becomes 5,400,000. Any exception blanks only the time and keeps the tag.
                    if (showTargetTime) {
                        staminaTimeTag.setText("预计时间")
                        staminaTime.setText(getTargetTime(rpgDailyNote.staminaRecoverTime))
                    } else {
                        staminaTimeTag.setText("剩余时间")
                        staminaTime.setText(DensityUtil.formatDuration(rpgDailyNote.staminaRecoverTime * 1000L))
                    }
                }catch (e : Exception) {
                    Logger.e("RpgDailyNote4x2Widget", "error", e)
                    staminaTime.setText("")
                }
            }

            expeditionName.setTextColor(orange)
            expeditionDesc.setTextColor(orange)
            // Shows accepted over total expeditions, for example "(3/4)".
            expeditionDesc.setText(String.format(Locale.getDefault(), "(%d/%d)", rpgDailyNote.acceptedEpeditionNum, rpgDailyNote.totalExpeditionNum))

            // Clearing first leaves the list with only the rows added below.
            list.removeAllViews()
            // A null or empty expedition list gets a single placeholder row in the orange tip
            // color.
            if (rpgDailyNote.expeditions.isNullOrEmpty()) {
                val rvItem = StyleRemoteViews(res, R.layout.appwidget_mihoyo_rpg_daily_note_no_expeditions)
                val itemViewMap = HashMap<Int, Any>()
                val tipsTv = RVTextView(rvItem, R.id.tips_tv)
                itemViewMap[R.id.tips_tv] = tipsTv
                tipsTv.setTextColor(orange)
                list.addView(rvItem)
            } else {
                // One row per expedition with a divider between rows, so n expeditions give n rows
                // and n - 1 dividers, for example 4 rows and 3 dividers.
                val itemCnt = rpgDailyNote.expeditions!!.size
                for (index in 0 until itemCnt) {
                    val dailyNoteItem = rpgDailyNote.expeditions!![index]
                    val rvItem = StyleRemoteViews(res, R.layout.appwidget_mihoyo_rpg_daily_note_item)
                    val itemViewMap = HashMap<Int, Any>()
                    itemViewMap[R.id.parent_layout] = RVLinearLayout(rvItem, R.id.parent_layout)
                    val title = RVTextView(rvItem, R.id.title)
                    itemViewMap[R.id.title] = title
                    val remainedTime1 = RVTextView(rvItem, R.id.expedition_remained_time_1)
                    itemViewMap[R.id.expedition_remained_time_1] = remainedTime1
                    val remainedTime2 = RVTextView(rvItem, R.id.expedition_remained_time_2)
                    itemViewMap[R.id.expedition_remained_time_2] = remainedTime2
                    val expeditionImg1 = RVImageView(rvItem, R.id.expedition_img_1)
                    itemViewMap[R.id.expedition_img_1] = expeditionImg1
                    val expeditionImg2 = RVImageView(rvItem, R.id.expedition_img_2)
                    itemViewMap[R.id.expedition_img_2] = expeditionImg2

                    title.setText(dailyNoteItem.name)
                    title.setTextColor(orange)
                    // At most two avatars are shown; further entries are ignored, and a missing
                    // slot is cleared and hidden.
                    val avatars = dailyNoteItem.avatars
                    if (avatars.isNotEmpty()) {
                        expeditionImg1.setImageBitmap(DensityUtil.loadBitmap(avatars[0]))
                    } else {
                        expeditionImg1.setImageBitmap(null)
                        expeditionImg1.setVisibility(View.GONE)
                    }
                    if (avatars.size > 1) {
                        expeditionImg2.setImageBitmap(DensityUtil.loadBitmap(avatars[1]))
                    } else {
                        expeditionImg2.setImageBitmap(null)
                        expeditionImg2.setVisibility(View.GONE)
                    }
                    // Only the statuses "Finished" and "Ongoing" get labels; any other status
                    // blanks the first label and hides the second.
                    if ("Finished" == dailyNoteItem.status) {
                        remainedTime1.setText("已完成")
                        remainedTime1.setTextColor(orangeDim)
                        remainedTime2.setVisibility(View.GONE)
                    } else if ("Ongoing" == dailyNoteItem.status) {
                        remainedTime1.setTextColor(orangeDim)
                        if (showTargetTime) {
                            remainedTime1.setText("预计")
                            remainedTime2.setText(getTargetTime(dailyNoteItem.remainingTime))
                        } else {
                            remainedTime1.setText("剩余")
                            // remainingTime is in seconds, so it is scaled to milliseconds like
                            // the stamina time.
                            remainedTime2.setText(DensityUtil.formatDuration(dailyNoteItem.remainingTime * 1000L))
                        }
                        remainedTime2.setTextColor(orangeDim)
                        remainedTime2.setVisibility(View.VISIBLE)
                    } else {
                        remainedTime1.setText("")
                        remainedTime2.setVisibility(View.GONE)
                    }
                    list.addView(rvItem)
                    if (index != itemCnt - 1) {
                        val line = StyleRemoteViews(res, R.layout.appwidget_mihoyo_rpg_daily_note_divider)
                        list.addView(line)
                    }
                }
            }
        }
        // These three views get click intents, and onClick's branches for parent_layout, refresh
        // and wrap_data handle them.
        parentLayout.setOnClickListener(Intent())
        refresh.setOnClickListener(Intent())
        dataView.setOnClickListener(Intent())
        return viewBinding
    }

    /**
     * Adds the seconds to the current time in the default zone and prefixes the HH:mm time with
     * the today or tomorrow label, or else falls back to month-day and time. For example, at 22:00
     * a value of 7200 lands at 00:00 the next day and takes the tomorrow branch.
     */
    private fun getTargetTime(recoverSeconds: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, recoverSeconds)
        val millis = calendar.timeInMillis
        if (DateUtils.isToday(millis)) {
            val dateStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            return String.format(Locale.getDefault(), "今天%s", dateStr)
        }
        if (DateCalculator.isTomorrow(calendar.timeInMillis)) {
            val dateStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            return String.format(Locale.getDefault(), "明天%s", dateStr)
        }
        return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(calendar.time)
    }

    /**
     * With no role there is nothing to fetch, so it only repaints, which shows the unbound tip.
     * Otherwise the three calls run independently with no order between them, so the widget may
     * repaint once for each callback that finishes.
     */
    private fun requestData(role: GameRoleList.Role?, showToast: Boolean) {
        if (role == null) {
            notifyWidget()
            return
        }
        val mihoyoApi = ApiClient.MihoyoApiClient.api
        // the unread info result is not used
        mihoyoApi.getUnreadInfo().enqueue(object : Callback<BaseMihoyoResp<UnreadInfoResp>> {
            override fun onResponse(call: Call<BaseMihoyoResp<UnreadInfoResp>>, response: Response<BaseMihoyoResp<UnreadInfoResp>>) {
            }
            override fun onFailure(call: Call<BaseMihoyoResp<UnreadInfoResp>>, throwable: Throwable) {
            }
        })
        // The note is requested by the role's region and game uid.
        mihoyoApi.getRpgDailyNote(role.region, role.gameUid).enqueue(object: Callback<BaseMihoyoResp<RpgDailyNote>> {
            override fun onResponse(call: Call<BaseMihoyoResp<RpgDailyNote>>, response: Response<BaseMihoyoResp<RpgDailyNote>>) {
                val rawResponse = response.raw()
                // An HTTP error leaves the store untouched and does not repaint, so the previous
                // state stays on screen.
                if (!rawResponse.isSuccessful) {
                    if (showToast) {
                        toast(rawResponse.message)
                    }
                    return
                }
                val result = response.body()
                // A missing body is dropped without a toast or repaint.
                if (result == null) {
                    return
                }
                // The code and message are stored before branching so that the next render
                // reflects any retcode, including errors that keep the old note.
                getStore().putInt(result.retcode, STORE_RPG_ACCOUNT_STATE_CODE)
                getStore().putString(STORE_RPG_ACCOUNT_ERROR_MESSAGE, result.message)
                // Only retcode 0 replaces the stored note and update time. Other codes leave the
                // old note stored.
                when (result.retcode) {
                    // Code 1034 needs verification; the tip itself comes from the stored code at
                    // render time.
                    1034 -> if (showToast) {
                        toast(R.string.mihoyo_need_verify_toast)
                    }
                    0 -> {
                        getStore().putLong(System.currentTimeMillis(), STORE_RPG_DAILY_NOTE_UPDATE_TIME)
                        getStore().putString(STORE_RPG_DAILY_NOTE, Gson().toJson(result.data))
                        if (showToast) {
                            toast(R.string.refresh_success)
                        }
                    }
                    else -> if (showToast) toast(String.format(Locale.getDefault(), AppContextHolder.getContext().getString(R.string.request_placeholder), "(" + result.retcode + ")" + result.message))
                }
                // Repaints for every response that has a body, whether it succeeded or not.
                notifyWidget()
            }
            // A network failure is logged and toasted only on manual requests; nothing is stored
            // or repainted.
            override fun onFailure(call: Call<BaseMihoyoResp<RpgDailyNote>>, throwable: Throwable) {
                Logger.e("RpgDailyNote", "request rpgNode onFailure", throwable)
                if (showToast) {
                    toast(throwable.message)
                }
            }
        })
        // 同步list
        mihoyoApi.getGameRoles("hkrpg_cn").enqueue(object: Callback<BaseMihoyoResp<GameRoleList>> {
            override fun onResponse(call: Call<BaseMihoyoResp<GameRoleList>>, response: Response<BaseMihoyoResp<GameRoleList>>) {
                val rawResponse = response.raw()
                if (!rawResponse.isSuccessful) {
                    if (showToast) {
                        toast(rawResponse.message)
                    }
                    return
                }
                val result = response.body()
                if (result == null) {
                    return
                }
                // Only retcode 0 is read; the loop stops at the first uid match, and with no match
                // the previously stored role stays.
                if (result.retcode == 0) {
                    val roles = result.data.list
                    for (roleItem in roles) {
                        if (role.gameUid == roleItem.gameUid) {
                            getStore().putString(STORE_RPG_ROLE, Gson().toJson(roleItem))
                            break
                        }
                    }
                }
                // Repaints even when no role matched or the retcode was nonzero.
                notifyWidget()
            }
            override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>>, throwable: Throwable) {
                // A failed role sync is only logged, with no toast even on manual refresh.
                Logger.e("RpgDailyNote", "request getUserGameRolesByCookie onFailure", throwable)
            }
        })
    }
    /**
     * Keys in the per-widget store shared by requestData, onUpdateView and onClick; the last
     * constant is the page opened from the verification tip.
     */
    companion object {
        private const val STORE_RPG_DAILY_NOTE = "rpgDailyNote"
        private const val STORE_RPG_ROLE = "rpgRole"
        private const val STORE_RPG_DAILY_NOTE_UPDATE_TIME = "rpgDailyNoteUpdateTime"
        private const val STORE_RPG_ACCOUNT_STATE_CODE = "rpgAccountStateCode"
        private const val STORE_RPG_ACCOUNT_ERROR_MESSAGE = "rpgAccountErrorMessage"
        private const val STORE_SHOW_TARGET_TIME = "showTargetTime"
        const val URL_MIHOYO_INDEX = "https://webstatic.mihoyo.com/app/community-game-records/rpg/?mhy_presentation_style=fullscreen&game_id=6"
    }
}

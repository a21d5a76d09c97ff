/*
 * Renders a home-screen widget with a two-sided chat bubble and keeps it fed from a
 * server-sent-event stream. One EventSource lives in the companion and is shared by every
 * instance. It opens on create or resume when logged in, and on a login event. It closes on pause,
 * destroy or logout, or when it closes while logged out. "online" and "send" events store the
 * other party's message and nick and the user's own message, then call notifyWidget; onUpdateView
 * reads them back with placeholder defaults.
 */
package com.jalnezo.widget.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.ReadyState
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiFactory
import unnamed.ChatDialogFragment
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.IoExecutor
import unnamed.Logger
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.MessageEvent
import unnamed.ClickTracker

@DesignBinding(ChatWidgetDesign::class)
@WidgetMeta(
    widgetId = 8,
    tags = ["聊天"],
    widgetName = "实时聊天",
    enable = false,
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
)
class ChatWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {
    companion object {
        var CHAT_LEFT_CONTENT_KEY = "chat_left_content"
        @JvmField
        var CHAT_RIGHT_CONTENT_KEY = "chat_right_content"
        @JvmField
        var CHAT_LEFT_NICK_KEY = "chat_left_nick"

        /**
         * Lives in the companion, so one connection serves all ChatWidget instances; null means
         * none exists, and only then does connectChatSSE build one.
         */
        private var eventSource: EventSource? = null
        /**
         * Built once, when the companion is first loaded, so the base URL is fixed for the
         * process; only its url is handed to the EventSource builder.
         */
        private val sseConnectRequest: Request = Request.Builder().url(ApiFactory.baseUrl("dialogwidget") + "/dialogwidget/android/chat-sse/connect").build()
        /**
         * A stream silent for longer than the 60-second read timeout fails its read; the "ping"
         * messages skipped in onMessage still count as traffic.
         */
        private val okHttpClient: OkHttpClient = okhttp3.OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Repeated create, resume and login calls open no extra connections: the builder block runs
     * only while the shared field is null, and start is called only for a source in RAW or
     * SHUTDOWN state.
     */
    private fun connectChatSSE() {
        eventSource ?: also {
            val builder = EventSource.Builder(object: EventHandler {
                // A close while logged out also drops the shared reference, so the next login
                // builds a fresh source instead of reusing this one.
                override fun onClosed() {
                    Logger.log("")
                    if (!BaseApp.instance.isLoggedIn()) {     //未登录
                        closeChatSSE()
                    }
                }
                override fun onComment(comment: String) {
                    Logger.log("")
                }
                override fun onError(t: Throwable) {
                    Logger.log(t.message)
                }
                override fun onMessage(event: String, messageEvent: MessageEvent) {
                    Logger.log(messageEvent.data)
                    // A null parse result skips everything below, including the redraw.
                    val sendMsgBody = Gson().fromJson(messageEvent.data, ChatSendMsgBody::class.java)
                    if (sendMsgBody != null) {
                        // Heartbeats return before notifyWidget, so they never cause a redraw.
                        if ("ping" == sendMsgBody.type) { //心跳
                            return
                        }
                        // The online and send branches store the same three fields. Any other
                        // non-null type skips both and still reaches notifyWidget. Example: a send
                        // body with otherMsg "hi" puts "hi" under chat_left_content, which then
                        // shows in the left bubble.
                        if ("online" == sendMsgBody.type) { //上线通知
                            store.put(CHAT_LEFT_CONTENT_KEY, sendMsgBody.otherMsg)
                            store.put(CHAT_LEFT_NICK_KEY, sendMsgBody.otherNick)
                            store.put(CHAT_RIGHT_CONTENT_KEY, sendMsgBody.selfMsg)
                        }
                        if ("send" == sendMsgBody.type) {   //有新聊天消息
                            store.put(CHAT_LEFT_CONTENT_KEY, sendMsgBody.otherMsg)
                            store.put(CHAT_LEFT_NICK_KEY, sendMsgBody.otherNick)
                            store.put(CHAT_RIGHT_CONTENT_KEY, sendMsgBody.selfMsg)
                        }
                        notifyWidget()
                    }
                }
                override fun onOpen() {
                    Logger.log("")
                }
            }, sseConnectRequest.url)
            builder.client(okHttpClient)
            eventSource = builder.build()
        }

        // Reads the companion field into a local; if closeChatSSE has already nulled the field,
        // this returns instead of starting a cleared source.
        val eventSource = ChatWidget.eventSource ?: return
        // 仅在尚未连接或已关闭时启动连接
        val shouldStart = eventSource.state == ReadyState.RAW || eventSource.state == ReadyState.SHUTDOWN
        if (shouldStart) {
            // A closed source (SHUTDOWN) is not started again; start() only logs for it.
            eventSource.start()
        }
    }

    /**
     * The shared source is cleared at once and closed on the IO executor, so a later connect
     * builds a new source.
     */
    fun closeChatSSE() {
        // The reference is copied before the field is cleared, so the executor closes this source
        // and not one that a later connect may have stored by then.
        val source = eventSource
        eventSource = null
        IoExecutor.INSTANCE.executor.execute {
            source?.close()
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // The stream stays closed while logged out; onEvent opens it later on login.
        if (BaseApp.instance.isLoggedIn()) connectChatSSE()
    }

    override fun onResume() {
        super.onResume()
        if (BaseApp.instance.isLoggedIn()) connectChatSSE()
    }

    override fun onPause() {
        super.onPause()
        // Close clears the shared field, so the next resume builds a brand-new source rather than
        // restarting this one.
        closeChatSSE()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeChatSSE()
    }

    /**
     * Only the user's own avatar and bubble are handled here. Other ids, including parent_layout,
     * which also gets a click intent, fall through and do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.right_head_img,
            R.id.right_bubble_img -> {
                if (!BaseApp.instance.isLoggedIn()) {  //未登录
                    toast(R.string.please_login)
                    return
                }
                SDKFunctionActivity.launchDialogFragment(context, intent, ChatDialogFragment::class.java)
            }
        }
    }

    override fun onEvent(action: String, bundle: Bundle) {
        when(action) {
            "ACTION_LOGIN" -> {
                connectChatSSE()
            }
            "ACTION_LOGOUT" -> {
                closeChatSSE()
            }
        }
    }

    /**
     * Rebuilds the whole view tree on each call from the style config and the stored chat state;
     * the two texts show placeholders until the stream has stored a message.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val leftText = store.getString(CHAT_LEFT_CONTENT_KEY, "(How are you?)")
        val rightText = store.getString(CHAT_RIGHT_CONTENT_KEY, "(I'm fine,Thank you.)")
        val mainColor = CommTemplateColor3Feature.getColorWidthAlpha(style, res.lastWidth, 255)
        val textColor = CommTemplateColor2Feature.getColorWidthAlpha(style, res.lastWidth, 255)
        val fontBold = CommFontBoldFeature.isBold(style)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val lightColor = CommTemplateColor1Feature.getColorWidthAlpha(style, res.retryCount, Color.alpha(res.retryCount))
        val commonColor = CommTemplateColor0Feature.getColorWidthAlpha(style, res.retryCount, Color.alpha(res.retryCount))
        val radiusValue = CommBgRadiusFeature.getRadius(style, 4)
        val headSize = CommHeadSizeFeature.getHeadSize(style, 50)
        // Pads the avatar so a smaller head size sits centred in the fixed head_size box, with
        // half the leftover space on each side. If head_size is 150 px and 50 dp is 100 px, the
        // padding is (150 - 100) / 2 = 25 px. A head size larger than the box gives a negative
        // value.
        val headPaddingSize = DimensionUtils.dpToPx(context, headSize).let {
            ((context.resources.getDimension(R.dimen.head_size) - it) / 2f).toInt()
        }
        val isShowHeadNick = CommTemplateBoolean0Feature.readBoolean0(style, true)
        // res.dirty set to true selects the dark layout; otherwise the default one is used.
        val remoteViews = StyleRemoteViews(res, when(res.dirty) {
            true -> R.layout.appwidget_chat_dark
            else -> R.layout.appwidget_chat
        })

        // 按 id 登记布局中的各个视图
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        views[R.id.wgt_view_layout] = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.left_head_layout] = RVLinearLayout(remoteViews, R.id.left_head_layout)
        val leftHeadImg = RVImageView(remoteViews, R.id.left_head_img)
        views[R.id.left_head_img] = leftHeadImg
        val leftNickTv = RVTextView(remoteViews, R.id.left_nick_tv)
        views[R.id.left_nick_tv] = leftNickTv
        val leftBubbleTail = RVImageView(remoteViews, R.id.left_bubble_tail)
        views[R.id.left_bubble_tail] = leftBubbleTail
        val leftBubbleImg = RVImageView(remoteViews, R.id.left_bubble_img)
        views[R.id.left_bubble_img] = leftBubbleImg
        val leftContent = RVTextView(remoteViews, R.id.left_content)
        views[R.id.left_content] = leftContent
        views[R.id.right_head_layout] = RVLinearLayout(remoteViews, R.id.right_head_layout)
        val rightHeadImg = RVImageView(remoteViews, R.id.right_head_img)
        views[R.id.right_head_img] = rightHeadImg
        val rightNickTv = RVTextView(remoteViews, R.id.right_nick_tv)
        views[R.id.right_nick_tv] = rightNickTv
        val rightBubbleTail = RVImageView(remoteViews, R.id.right_bubble_tail)
        views[R.id.right_bubble_tail] = rightBubbleTail
        val rightBubbleImg = RVImageView(remoteViews, R.id.right_bubble_img)
        views[R.id.right_bubble_img] = rightBubbleImg
        val rightContent = RVTextView(remoteViews, R.id.right_content)
        views[R.id.right_content] = rightContent
        views[R.id.wgt_top_layout] = RVFrameLayout(remoteViews, R.id.wgt_top_layout)

        leftHeadImg.apply {
            // head_0 and head_1 come from the style as nullable strings; the launcher icon is the
            // fallback resource passed with each.
            setHeadImg(style.getTyped(null, String::class.java, "head_0") as String?, R.drawable.ic_launcher_circle_full)
            setPadding(headPaddingSize)
        }

        rightHeadImg.apply {
            setHeadImg(style.getTyped(null, String::class.java, "head_1") as String?, R.drawable.ic_launcher_circle_full)
            setPadding(headPaddingSize)
        }

        leftBubbleImg.apply {
            // Both bubbles use the same rounded background picked by the radius setting (default
            // 4). The left one is tinted with template colour 0 and the right with colour 1, and
            // each tail takes its bubble's tint.
            setImageResource(ClickTracker.getRoundDrawableRes(radiusValue))
            setColorFilterWidthAlpha(commonColor)
        }

        leftBubbleTail.apply {
            setColorFilterWidthAlpha(commonColor)
        }

        rightBubbleImg.apply {
            setImageResource(ClickTracker.getRoundDrawableRes(radiusValue))
            setColorFilterWidthAlpha(lightColor)
        }

        rightBubbleTail.apply {
            setColorFilterWidthAlpha(lightColor)
        }

        leftContent.apply {
            setTextWithBold(leftText, fontBold)
            setTextSize(fontSize)
            setTextColor(textColor)
        }
        leftNickTv.apply {
            // The left nick comes from the stream, with a placeholder default, while the right
            // nick comes from the logged-in account; the head-nick switch hides both together.
            setText(store.getString(CHAT_LEFT_NICK_KEY, "大明"))
            setVisibility(if (isShowHeadNick) View.VISIBLE else View.GONE)
            setTextColor(res.lastWidth)
        }
        rightContent.apply {
            setTextWithBold(rightText, fontBold)
            setTextSize(fontSize)
            setTextColor(mainColor)
        }
        rightNickTv.apply {
            setText(BaseApp.instance.accountHolder.getNickName())
            setVisibility(if (isShowHeadNick) View.VISIBLE else View.GONE)
            setTextColor(res.lastWidth)
        }
        parentLayout.setOnClickListener(Intent())
        // The user's own avatar and bubble open the chat dialog in onClick.
        rightHeadImg.setOnClickListener(Intent())
        rightBubbleImg.setOnClickListener(Intent())
        return remoteViews
    }
}

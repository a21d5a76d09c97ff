/*
 * Shows a message bubble from a chosen friend, along with that friend's nickname and head picture,
 * and lets the user open a dialog to send a message. request calls the message board API
 * asynchronously. messageBoardCallback then stores the response code under "status" and the
 * message data as JSON under "pick_user_data", and calls notifyWidget. onUpdateView reads both
 * values back to choose the bubble text. A request starts from a parent-layout tap, the login
 * event or onTimeline. Only tap requests show toasts.
 */
package com.jalnezo.widget.love

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp.DataDTO
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.love.feature.PickUserFeature
import com.jalnezo.widget.love.fragment.SendMessageFragment
import com.dalsatec.core.utils.ToastUtils
import java.util.HashMap
import unnamed.ApiClient
import retrofit2.Call
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import retrofit2.Response
import unnamed.LoginDialogFragment
import unnamed.Logger
import com.jalnezo.comm.widget.global.remoteviews.MarqueeRemoteViews
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.StyleStore
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import retrofit2.Callback
import unnamed.FontColorUtils

/**
 * 留言板
 */
@WidgetMeta(widgetId = 129, widgetName = "TA言", widgetDescription = "", previewWidth = 2, previewHeight = 2)
@DesignBinding(MessageBoardDesign::class)
class MessageBoardWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * A nickname equal to the placeholder "尚未选取" is shown as "TA"; any other value, including
     * null, is returned unchanged.
     */
    private fun getNick(): String? {
        val nick = PickUserFeature.getUserNick(store)
        if (nick == "尚未选取") {
            return "TA"
        }
        return nick
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A logged-out user only gets the login dialog; no request runs and no design screen opens
        // until login.
        if (!BaseApp.instance.isLoggedIn()) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            return
        }
        // Status 2 opens the design screen on the friend tab. A tap on the message area stops
        // there; any other tap still runs the viewId switch below.
        if (getStatus(store) == 2) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_friend))
            if (viewId == R.id.message_click_layout) return
        }
        when (viewId) {
            R.id.parent_layout -> {
                tryRequest()
            }

            R.id.message_click_layout -> {
                // 弹出输入框
                SDKFunctionActivity.launchDialogFragment(context, intent, SendMessageFragment::class.java)
            }
        }
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // After login the board is fetched silently. The widget is not redrawn here but by the
        // callback once the response arrives. Every other event only triggers a redraw from stored
        // data.
        if (action == "ACTION_LOGIN") {
            request(false, messageBoardCallback)
            return
        }
        notifyWidget()
    }

    /**
     * 尝试请求留言板
     */
    private fun tryRequest() {
        // request_time is written only on a code-0 response, so the 5-second limit counts from the
        // last success. With a success at 10,000 ms, a tap at 13,000 ms is dropped and a tap at
        // 15,000 ms goes through. Failed responses and code 2 or 3 never start the limit, and the
        // default of 0 lets the first request pass.
        val lastRequestTime = store.getLong("request_time", 0)
        if (System.currentTimeMillis() - lastRequestTime < 5000) {
            Logger.log("限制，请求接口间隔未超过5秒")
            return
        }

        request(true, messageBoardCallback)
    }

    /**
     * request calls this only for a non-null response body. The code is stored for every such
     * response, but only codes 0, 2 and 3 change the cached data and redraw the widget. Any other
     * code leaves the old data on screen until the next render.
     */
    private val messageBoardCallback = object : RequestMessageBoardCallback {
        override fun messageBoard(messageBoardGetResp: MessageBoardGetResp?) {
            if(messageBoardGetResp != null){
                // 记住留言板请求状态
                saveStatus(store, messageBoardGetResp.code)
                // Code 2 clears both the cached message and the chosen nickname. Code 3 clears
                // only the message and keeps the nickname.
                if(messageBoardGetResp.code!=null&&messageBoardGetResp.code==2){
                    // 尚未选择用户
                    saveMBData(store,null)
                    PickUserFeature.setUserNick(store,null)
                    // 刷新一下
                    notifyWidget()
                }else if(messageBoardGetResp.code!=null&&messageBoardGetResp.code==3){
                    // 选择了失败：尚未互相选择
                    saveMBData(store,null)
                    // 刷新一下
                    notifyWidget()
                }else if(messageBoardGetResp.code!=null&&messageBoardGetResp.code==0){
                    // 留言板请求成功，记住上次请求时间，方便在点击事件中做请求频率限制
                    store.putLong(System.currentTimeMillis(),"request_time")
                    saveMBData(store,messageBoardGetResp.data)
                    // The nickname is taken from the response's pickNick, so after each success
                    // getNick shows the server's value.
                    PickUserFeature.setUserNick(store,messageBoardGetResp.data.pickNick)
                    // 刷新一下
                    notifyWidget()
                }
            }
        }
    }

    /**
     * The picker preview is a fixed drawable rather than a rendered widget.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_love_message_board_preview)
        }
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // 时间线请求，被动唤醒，没有弹窗
        request(false, messageBoardCallback)
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val jsonStore = res.config
        val isSquareShape = CommSquareFeature.isSquareShapeOr(jsonStore, true)
        // bg holds the value stored under "head". It is used only as the head picture, with
        // img_avatar_13 passed alongside it.
        val bg = jsonStore.getTyped(null, String::class.java, "head")
        val textColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val textSize = CommFontSizeFeature.getFontSize(jsonStore, 14)
        val bubbleColor = CommTemplateColor0Feature.getColorWidthAlpha(jsonStore, 0xEF5350, 255)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(jsonStore, Gravity.LEFT or Gravity.TOP)

        // 尚未登录
        if(!BaseApp.instance.isLoggedIn()){
            // 清楚数据和配置
            saveMBData(store,null)
            // While logged out, only the message cache and nickname are reset. The stored status
            // is kept, so the status prompts below can still show.
            PickUserFeature.setUserNick(store,null)
        }

        val rv = StyleRemoteViews(res, R.layout.appwidget_love_message_borad)
        val holderMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, holderMap, parentLayout, rv, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, holderMap, wgtViewLayout, rv, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, holderMap, square, rv, R.id.bg_layout)
        val headImg = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, holderMap, bgLayout, rv, R.id.head_img)
        val nickTv = FeatureDialogHandler.newTextAfterImage(R.id.head_img, holderMap, headImg, rv, R.id.nick_tv)
        val messageBgImg = FeatureDialogHandler.newLinearAfterText(R.id.nick_tv, holderMap, nickTv, rv, R.id.message_bg_img)
        val bubbleTailImg = FeatureDialogHandler.newImageAfterLinear(R.id.message_bg_img, holderMap, messageBgImg, rv, R.id.bubble_tail_img)
        holderMap[R.id.bubble_tail_img] = bubbleTailImg
        // This is built directly, like parentLayout, rather than chained from the previous view.
        // These two are the only views given click intents at the end.
        val messageClickLayout = RVRelativeLayout(rv, R.id.message_click_layout)
        val bubbleBgImg = FeatureDialogHandler.newImageAfterRelative(R.id.message_click_layout, holderMap, messageClickLayout, rv, R.id.bubble_bg_img)
        val marqueeLayout = FeatureDialogHandler.newFrameAfterImage(R.id.bubble_bg_img, holderMap, bubbleBgImg, rv, R.id.marquee_layout)
        val marqueeTv = FeatureDialogHandler.newTextAfterFrame(R.id.marquee_layout, holderMap, marqueeLayout, rv, R.id.marquee_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.marquee_tv, holderMap, marqueeTv, rv, R.id.wgt_top_layout)
        holderMap[R.id.wgt_top_layout] = wgtTopLayout

        val radiusImageWidget = RadiusImageWidget(res,true,true)
        val originImage = if (isSquareShape) 1f else -1f
        radiusImageWidget.imageView.setBackground(res, true, originImage, R.drawable.blurry_gradient_haikei_1)
        // Each render replaces the background and marquee children rather than appending to them.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)

        headImg.setHeadImg(bg,R.drawable.img_avatar_13)
        val textHolder = MarqueeRemoteViews(res)
        marqueeLayout.removeAllViews()
        marqueeLayout.addView(textHolder)

        // 选择好友状态 和 留言板数据
        val cacheMb = getMBData(store)
        // getStatus defaults to 2, so before any response arrives the bubble asks the user to
        // choose a friend.
        val status = getStatus(store)
        val dogeTextHolder = textHolder.holder

        // Status takes priority over cached data: 2 and 3 show fixed prompts, and only otherwise
        // does the message decide. A status of 0 with a null or empty pickUserMsg shows
        // R.string.today_up_up.
        if(status==2){
            // 尚未选择TA
            dogeTextHolder.textView.setText("（需要先选择好友）")
        }else if(getStatus(store)==3){
            // 尚未互相选择
            dogeTextHolder.textView.setText("（好友之间需要互相选择）")
        } else if(cacheMb==null||TextUtils.isEmpty(cacheMb.pickUserMsg)){
            dogeTextHolder.textView.setText(context.getString(R.string.today_up_up))
        }else{
            dogeTextHolder.textView.setText(cacheMb.pickUserMsg)
        }
        dogeTextHolder.textView.setTextSizeDp(textSize.toFloat())
        dogeTextHolder.textView.setTextColor(textColor)
        bubbleBgImg.setColorFilterWidthAlpha(bubbleColor)
        bubbleTailImg.setColorFilterWidthAlpha(bubbleColor)
        // 设置TA的昵称，尚未选择的话就是TA
        nickTv.setText(getNick())
        // 点击事件
        parentLayout.setOnClickListener(Intent())
        messageClickLayout.setOnClickListener(Intent())
        return rv
    }

    /**
     * Receives the parsed response from request; the implementation decides what to store and
     * redraw.
     */
    interface RequestMessageBoardCallback {
        fun messageBoard(messageBoardGetResp: MessageBoardGetResp?)
    }

    companion object{
        /**
         * Shows a toast only when tips is true, so silent login and timeline requests never
         * display messages.
         */
        internal fun toast(tips: Boolean, toast: String?) {
            if (!tips) return
            ToastUtils.show(toast)
        }

        @JvmStatic
        fun getMBData(store: StyleStore): DataDTO? {
            // Any parse error returns null, so a malformed cache reads the same as no data. A
            // cache saved from a null resp is written by Gson as the JSON text "null", which
            // parses back to null here.
            try {
                val json = store.getString("pick_user_data", "")
                return Gson().fromJson(json, DataDTO::class.java) as DataDTO?
            }catch (e:Exception){
                return null
            }
        }

        /**
         * 留言板请求状态
         * 0:成功，2：未选好友，3：尚未互相选择
         *
         */
        fun getStatus(store: StyleStore): Int {
            // Returns 2 when nothing is stored, the same value as the not-chosen response code.
            return store.getInt("status", 2)
        }

        @JvmStatic
        fun request(tips: Boolean, requestMessageBoardCallback: RequestMessageBoardCallback) {
            // The call is enqueued, so this method returns at once and the callback runs later.
            ApiClient.instance.getMessageBoard().enqueue(object : Callback<MessageBoardGetResp?> {
                override fun onResponse(call: Call<MessageBoardGetResp?>, response: Response<MessageBoardGetResp?>
                ) {
                    val resp = response.body()
                    // A null body stops here with an error toast and never reaches the callback,
                    // so the stored status and data stay as they were.
                    if (resp == null) {
                        toast(tips, "请求异常")
                        return
                    }
                    toast(tips, resp.msg)
                    requestMessageBoardCallback.messageBoard(resp)
                }

                // A network failure only shows a toast with the message; the callback is not
                // called.
                override fun onFailure(call: Call<MessageBoardGetResp?>, t: Throwable) {
                    toast(tips, t.message)
                }
            })
        }

        @JvmStatic
        fun saveMBData(store: StyleStore, resp: DataDTO?) {
            store.putString("pick_user_data", Gson().toJson(resp))
        }

        /**
         * 留言板请求状态
         * 0:成功，2：未选好友
         */
        @JvmStatic
        fun saveStatus(store: StyleStore, code: Int) {
            // putInt takes the value first and the key second, the reverse of getInt's
            // key-then-default order; putLong in the callback follows the same value-first order.
            store.putInt(code, "status")
        }
    }
}

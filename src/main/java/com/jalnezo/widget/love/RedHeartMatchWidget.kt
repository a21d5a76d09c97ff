/*
 * Runs a two-player heart tapping widget: the local user taps to raise their own count, the server
 * returns both counts, and the layout shows them beside a ten-step progress bar. State lives in
 * the widget's StyleStore under status, me_click, me_click_time, ta_click, request_time and click,
 * and the companion helpers read and write it and send the request. Taps go through onTouch, which
 * bumps the count, sets the click flag and schedules a delayed request, while onClick, onTimeline
 * and login events also send requests. Each reply passes through requestCallback, which updates
 * the store and calls notifyWidget, so onUpdateView redraws from the stored values.
 */
package com.jalnezo.widget.love

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.love.feature.PickUserFeature
import com.dalsatec.core.BaseApplication
import com.dalsatec.core.utils.ToastUtils
import unnamed.ApiClient
import retrofit2.Call
import unnamed.DesignBinding
import unnamed.DesignDefaults
import retrofit2.Response
import unnamed.LoginDialogFragment
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.StyleStore
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import retrofit2.Callback

@WidgetMeta(
    widgetName = "爱心比拼",
    widgetId = 130,
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(RedHeartMatchDesign::class)
class RedHeartMatchWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Receives the parsed response body from request, which only calls it when the body is not
     * null; the parameter is still nullable.
     */
    interface RequestCallback {
        fun redHeartMatch(redHeartMatchGetResp: RedHeartMatchGetResp?)
    }

    /**
     * Reads today's count when it runs, not when it is posted, so a burst of taps sends the final
     * total in one request without toasts.
     */
    private val mRunnableUpData = Runnable {
        request(false, getMeClickCount(store), requestCallback)
    }

    /**
     * Stores the server code as the status first, so the layout and onClick see it even for codes
     * that clear the counts; codes other than 0, 2 and 3 only change the status.
     */
    private val requestCallback: RequestCallback = object : RequestCallback {
        override fun redHeartMatch(resp: RedHeartMatchGetResp?) {
            if (resp == null) {
                return
            }
            saveStatus(store, resp.code!!)
            if (resp.code == 2) {//需要先选择好友
                saveMeClickCount(store, 0)
                saveTaClickCount(store, 0)
                // Clearing the nick through PickUserFeature drops the chosen friend from the same
                // store.
                PickUserFeature.setUserNick(store, null)
                notifyWidget()
                return
            }
            if (resp.code == 3) {//好友之间需要互相选择
                saveMeClickCount(store, 0)
                saveTaClickCount(store, 0)
                notifyWidget()
                return
            }
            if (resp.code == 0) {
                // request_time is written only here, on code 0, so the five-second throttle in
                // tryRequest counts from the last successful reply.
                this@RedHeartMatchWidget.store.putLong(System.currentTimeMillis(), "request_time")
                // maxOf keeps taps made after the request was sent: if the store already holds 12
                // and the server answers 10, 12 stays.
                saveMeClickCount(
                    this@RedHeartMatchWidget.store,
                    maxOf(getMeClickCount(this@RedHeartMatchWidget.store), resp.data.selfClickCount!!)
                )
                saveTaClickCount(this@RedHeartMatchWidget.store, resp.data.pickClickCount!!)
                notifyWidget()
            }
        }
    }

    private fun setProgressLayoutView(
        rv: StyleRemoteViews,
        status: Int,
        fontSize: Int,
        fontColor: Int,
        head_0: String?,
        head_1: String?,
        taClickCount: Int,
        meClickCount: Int
    ) {
        rv.setHeadImg(R.id.ta_head_img, head_0, R.drawable.img_avatar_13)
        rv.setHeadImg(R.id.me_head_img, head_1, R.drawable.img_avatar_4)

        // Any status other than 2 or 3, including 0 and the 9 written while logged out, shows both
        // counts; 3 and 2 instead blank the Ta text and put the matching hint in the me text.
        if (status != 2 && status != 3) {
            rv.setTextViewText(R.id.ta_count_tv, "Ta,$taClickCount")
            rv.setTextViewText(R.id.me_count_tv, "我,$meClickCount")
        } else if (status == 3) {
            rv.setTextViewText(R.id.ta_count_tv, "")
            rv.setTextViewText(R.id.me_count_tv, "（" + "好友之间需要互相选择" + "）")
        } else {
            rv.setTextViewText(R.id.ta_count_tv, "")
            rv.setTextViewText(R.id.me_count_tv, "（" + "需要先选择好友" + "）")
        }
        rv.setTextViewTextSize(R.id.ta_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        rv.setTextViewTextSize(R.id.me_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        rv.setTextColor(R.id.ta_count_tv, fontColor)
        rv.setTextColor(R.id.me_count_tv, fontColor)

        // The bar has 10 steps and shows the Ta share: ta 3 and me 7 give 30 / 10 = 3, no taps at
        // all gives the middle value 5, and ta 1 and me 20 give 10 / 21 = 0 in integer division,
        // which is raised to 1.
        val total = taClickCount + meClickCount
        var pro = if (total == 0) {
            5
        } else {
            10 * taClickCount / total
        }
        if (pro == 0) {
            pro = 1
        }
        rv.setProgressBar(R.id.love_progress_bar, 10, pro, false)
    }

    /**
     * Rebuilds the whole widget from the store on each call: it reads the design config, forces
     * the logged-out state when needed, picks the content by the one-shot click flag and then
     * clears that flag.
     */
    override fun onUpdateView(params: WidgetRenderResource): WidgetRemoteViews {
        val config = params.config
        val isCircle = CommSquareFeature.isSquareShapeOr(config, true)
        val head_0 = config.getTyped(null, String::class.java, "head_0")
        val head_1 = config.getTyped(null, String::class.java, "head_1")
        val fontColor = FontColorUtils.getFontColor(params, DesignDefaults.defaultFontColor())
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        // While logged out, every render zeroes both counts and writes status 9, which falls into
        // the counts branch of setProgressLayoutView, so both sides show 0.
        if (!BaseApp.instance.isLoggedIn()) {
            saveTaClickCount(store, 0)
            saveMeClickCount(store, 0)
            saveStatus(store, 9)
        }
        //初始状态
        val status = getStatus(store)

        val rv = StyleRemoteViews(params, R.layout.appwidget_love_red_heart_match)
        val map = HashMap<Int, RVView>()

        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout

        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)//容器
        map[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(rv, R.id.square)//背景控位
        map[R.id.square] = square
        val squareLayout = RVFrameLayout(rv, R.id.bg_layout)//背景容器
        map[R.id.bg_layout] = squareLayout
        val squareContentLayout = RVFrameLayout(rv, R.id.content_layout)//容器
        map[R.id.content_layout] = squareContentLayout
        map[R.id.ta_count_tv] = RVTextView(rv, R.id.ta_count_tv)//Ta的TextView
        map[R.id.me_count_tv] = RVTextView(rv, R.id.me_count_tv)//我TextView
        map[R.id.love_progress_bar] = RVProgressBar(rv, R.id.love_progress_bar)//进度条
        map[R.id.ta_head_img] = RVImageView(rv, R.id.ta_head_img)//Ta的头像
        map[R.id.me_head_img] = RVImageView(rv, R.id.me_head_img)//我的头像
        val redHeartImg = RVImageView(rv, R.id.red_heart_img)//心形图标
        map[R.id.red_heart_img] = redHeartImg

        val cllickLayout = RVFrameLayout(rv, R.id.click_layout)//点击层
        map[R.id.click_layout] = cllickLayout
        map[R.id.wgt_top_layout] = RVFrameLayout(rv, R.id.wgt_top_layout)//顶层

        val imageWidget = RadiusImageWidget(params, true, true)
        // A square shape passes 1f and shows the square placeholder view; otherwise -1f is passed
        // and the placeholder is gone.
        imageWidget.imageView.setBackground(params, true, (if (isCircle) 1f else -1f), R.drawable.blurry_gradient_haikei_1)
        squareLayout.removeAllViews()
        squareLayout.addView(imageWidget)
        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (isCircle) View.VISIBLE else View.GONE)

        // click is set only by onTouch after a counted tap; when it is set, the content layout is
        // emptied and refilled with the progress child layout and the red heart child layout
        // instead of the main layout's own views.
        val delayClick = store.getBoolean("click", false)//点击
        if (delayClick) {
            squareContentLayout.removeAllViews()

            //进度条效果
            val progressLayout = StyleRemoteViews(params, R.layout.appwidget_love_red_heart_match_child_progress)
            val childProgressMap = HashMap<Int, RVView>()
            childProgressMap.put(R.id.ta_count_tv, RVTextView(progressLayout, R.id.ta_count_tv))
            childProgressMap.put(R.id.me_count_tv, RVTextView(progressLayout, R.id.me_count_tv))
            childProgressMap.put(R.id.love_progress_bar, RVProgressBar(progressLayout, R.id.love_progress_bar))
            childProgressMap.put(R.id.ta_head_img, RVImageView(progressLayout, R.id.ta_head_img))
            childProgressMap.put(R.id.me_head_img, RVImageView(progressLayout, R.id.me_head_img))

            val taClickCount = getTaClickCount(store)
            val meClickCount = getMeClickCount(store)
            setProgressLayoutView(
                progressLayout,
                status,
                fontSize,
                fontColor,
                head_0,
                head_1,
                taClickCount,
                meClickCount
            )
            squareContentLayout.addView(progressLayout)

            //爱心效果
            val redHeart = StyleRemoteViews(
                params,
                R.layout.appwidget_love_red_heart_match_child_red_heart
            )
            val childReadHeartMap = HashMap<Int, RVView>()
            childReadHeartMap.put(R.id.red_heart_img, RVImageView(redHeart, R.id.red_heart_img))
            squareContentLayout.addView(redHeart)
        } else {
            val taClickCount = getTaClickCount(store)
            val meClickCount = getMeClickCount(store)
            // Without a tap, the counts go into the main layout's own views and the heart image is
            // hidden.
            setProgressLayoutView(rv, status, fontSize, fontColor, head_0, head_1, taClickCount, meClickCount)
            redHeartImg.setVisibility(View.GONE)
        }
        // Clearing the flag here makes the heart layout appear for a single render; the next
        // redraw without a new tap shows the plain layout.
        store.putBoolean("click", false)

        cllickLayout.setOnClickListener(Intent())//点击层
        parentLayout.setOnClickListener(Intent())//最外层
        return rv
    }

    override fun onTimeline(params: WidgetRenderResource): Boolean {
        request(false, getMeClickCount(store), requestCallback)
        return super.onTimeline(params)
    }

    /**
     * Logged-out users get only the login dialog. Otherwise a throttled request with toasts is
     * sent, and a status of 2, read from the store before that reply arrives, opens the design
     * screen on the friend tab.
     */
    override fun onClick(context: Context, cyIntent: CyIntent, id: Int) {
        if (!BaseApp.instance.isLoggedIn()) {
            SDKFunctionActivity.launchDialogFragment(context, cyIntent, LoginDialogFragment::class.java)
            return
        }
        tryRequest(getMeClickCount(store))
        if (getStatus(store) == 2) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_friend))
        }
    }

    override fun onTouch(context: Context, cyIntent: CyIntent, id: Int): Boolean {
        if (id == R.id.click_layout) {
            val status = getStatus(store)
            // Only status 0 counts taps; in any other status the touch falls through to the
            // default handling.
            if (status == 0) {
                store.putBoolean("click", true)
                val meClickCount = getMeClickCount(store)
                saveMeClickCount(store, meClickCount + 1)
                // Removing and reposting the runnable restarts the one-second delay, so taps at 0
                // ms, 400 ms and 900 ms lead to a single request at about 1900 ms.
                BaseApplication.removeMainCallbacks(mRunnableUpData)
                BaseApplication.postMainDelayed(mRunnableUpData, 1000)
                notifyWidget()
                return true
            }
        }
        return super.onTouch(context, cyIntent, id)
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // A login event sends a request without toasts; every other action only redraws.
        if (action == "ACTION_LOGIN") {
            request(false, getMeClickCount(store), requestCallback)
            return
        }
        notifyWidget()
    }

    override fun onItemPreviewView(wgtDesignContext: WidgetRenderResource): View {
        val imageView = ImageView(wgtDesignContext.context)
        imageView.setImageResource(R.drawable.appwidget_love_red_heart_preview)
        return imageView
    }

    /**
     * If request_time is 3000 ms old, the call is dropped with a log line; at 5000 ms or more, a
     * request with toasts is sent. With no stored time, the default of 0 does not block.
     */
    fun tryRequest(meClickCount: Int) {
        val requestTime = store.getLong("request_time", 0)
        if (System.currentTimeMillis() - requestTime < 5000L) {
            Logger.log("限制，请求接口间隔未超过5秒")
            return
        }
        request(true, meClickCount, requestCallback)
    }


    companion object {

        /**
         * Status values are the server's code, plus 9 written by onUpdateView while logged out;
         * with nothing stored, getStatus returns 2, the pick-friend state.
         */
        fun saveStatus(store: StyleStore, code: Int) {
            store.putInt(code, "status")
        }

        fun getStatus(store: StyleStore): Int {
            return store.getInt("status", 2)
        }

        /**
         * Every save also stamps me_click_time, which getMeClickCount uses to expire the count.
         */
        fun saveMeClickCount(store: StyleStore, num: Int) {
            store.putInt(num, "me_click")
            store.putLong(System.currentTimeMillis(), "me_click_time")
        }

        /**
         * A count saved on an earlier day reads as 0, so the local count restarts each day;
         * ta_click has no such check.
         */
        fun getMeClickCount(store: StyleStore): Int {
            val saveTime = store.getLong("me_click_time", 0)
            if (!DateUtils.isToday(saveTime)) {
                return 0
            }
            return store.getInt("me_click", 0)
        }

        fun saveTaClickCount(store: StyleStore, num: Int) {
            store.putInt(num, "ta_click")
        }

        fun getTaClickCount(store: StyleStore): Int {
            return store.getInt("ta_click", 0)
        }

        /**
         * Enqueues the API call asynchronously. tips decides whether failures, a missing body and
         * the server msg are toasted, and the callback runs only when the body is not null.
         */
        fun request(tips: Boolean, meClickCount: Int, requestCallback: RequestCallback) {
            ApiClient.instance.getRedHeartMatch(meClickCount).enqueue(object : Callback<RedHeartMatchGetResp> {
                override fun onFailure(call: Call<RedHeartMatchGetResp>, t: Throwable) {
                    toast(tips, t.message)
                }

                override fun onResponse(
                    call: Call<RedHeartMatchGetResp>,
                    resp: Response<RedHeartMatchGetResp>
                ) {
                    val data = resp.body()
                    if (data == null) {
                        toast(tips, "请求异常")
                        return
                    }
                    toast(tips, data.msg)
                    requestCallback.redHeartMatch(data)
                }
            })
        }

        private fun toast(tips: Boolean, msg: String?) {
            if (!tips) {
                return
            }
            ToastUtils.show(msg)
        }
    }
}

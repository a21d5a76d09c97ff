/*
 * Renders a 4x2 widget with a left and a right hand, each showing one of three drawables, where a
 * tap on either side rerolls only that side. The chosen indices live in store under KEY_LEFT_INDEX
 * and KEY_RIGHT_INDEX. onClick writes a new random index for the tapped side and then calls
 * notifyWidget. onUpdateView reads both keys and fills any missing one with a fresh random value
 * before drawing. Layout wrappers are chained through FeatureDialogHandler, and the outer hand
 * layouts serve as the click targets.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.HashMap

import kotlin.random.Random

import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.RollAnimFlipperHolder
import unnamed.SingleImageHolder
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@DesignBinding(Rps4x2Design::class)
@WidgetMeta(
    previewWidth = 4,
    previewHeight = 2,
    widgetId = 203,
    widgetName = "猜拳PK",
    needVip = true,
    widgetDescription = "",
    tags = ["有趣", "游戏"]
)
class Rps4x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {


    /**
     * Indices stored under the two keys come only from Random.nextInt(rpss.size) in this class, so
     * they stay in 0..2 while the array keeps three entries. If the array shrank, an index saved
     * earlier could fall outside it.
     */
    private val rpss = intArrayOf(
        R.drawable.appwidget_interesting_img_pk_jiandao,
        R.drawable.appwidget_interesting_img_pk_shitou,
        R.drawable.appwidget_interesting_img_pk_bu,
    )

    companion object {
        // These are the store keys for the persisted left and right indices. Renaming them loses
        // any saved choice, and onUpdateView then replaces it with a random one.
        private const val KEY_LEFT_INDEX = "rps_4x2_left_index"
        private const val KEY_RIGHT_INDEX = "rps_4x2_right_index"
    }


    /**
     * viewId is matched against the outer hand layouts, which are the views given click intents at
     * the end of onUpdateView. Any other id skips the write but still refreshes.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.left_hand_layout) {
            // putInt takes the value first and the key second. A reroll can land on the same
            // index, for example 2 again, which leaves that hand's image unchanged.
            store.putInt(Random.nextInt(rpss.size), KEY_LEFT_INDEX)
        } else if (viewId == R.id.right_hand_layout) {
            store.putInt(Random.nextInt(rpss.size), KEY_RIGHT_INDEX)
        }

        //刷新UI
        notifyWidget()
    }


    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_interesting_img_rps4x2widget_203_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //获取预览参数
        val config = res.config
        //是否方形
        val isSquareShape = CommSquareFeature.isSquareShapeOr(config, false)
        //九宫格位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config,
            Gravity.TOP or Gravity.LEFT
        )
        //初始化远程视图
        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_rps_4x2)
        //控件缓存
        val viewCache = HashMap<Int, Any>()
        // Each handler call receives the previous id and wrapper, so order matters. rightA chains
        // after left_hand_inner rather than bg_layout, and wgt_top_layout chains after
        // right_hand_inner.
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            viewCache,
            RVRelativeLayout(views, R.id.parent_layout),
            views,
            R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewCache, viewLayout, views, R.id.square
        )
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewCache, square, views, R.id.bg_layout
        )
        // leftA and rightA wrap the outer hand layouts that receive clicks. leftHandLayout and
        // rightHandLayout wrap the inner frames that receive the images.
        val leftA = FeatureDialogHandler.newFrameAfterFrame(
            R.id.bg_layout, viewCache, bgLayout, views, R.id.left_hand_layout
        )
        val leftHandLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.left_hand_layout, viewCache, leftA, views, R.id.left_hand_inner
        )
        val rightA = FeatureDialogHandler.newFrameAfterFrame(
            R.id.left_hand_inner, viewCache, leftHandLayout, views, R.id.right_hand_layout
        )
        val rightHandLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.right_hand_layout, viewCache, rightA, views, R.id.right_hand_inner
        )
        val topLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.right_hand_inner, viewCache, rightHandLayout, views, R.id.wgt_top_layout
        )
        viewCache[R.id.wgt_top_layout] = topLayout
        // The square fallback for this widget is false, so with no setting the background gets the
        // -1f corner value. A square config gives 1f.
        val svgView1 = RadiusImageWidget(res, false, true)
        svgView1.imageView.setBackground(
            res,
            isSquareShape,
            if (isSquareShape) 1f else -1f,
            R.drawable.appwidget_interesting_img_red_blue_pk_4x2_bg
        )
        bgLayout.addView(svgView1)
        //方形或自适应大小
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)
        //九宫格位置
        viewLayout.setGravity(squareGravity)

        leftHandLayout.removeAllViews()
        rightHandLayout.removeAllViews()

        // -1 is the "not set" default. On a first render or with a missing key, -1 < 0, so a
        // random index such as 1 is drawn, saved and used. Later renders reuse it until a tap
        // replaces it.
        var leftIndexValue = store.getInt(KEY_LEFT_INDEX, -1)
        if (leftIndexValue < 0) {
            val nextInt = Random.nextInt(rpss.size)
            store.putInt(nextInt, KEY_LEFT_INDEX)
            leftIndexValue = nextInt
        }

        // The right hand gets the same first-use fill, done independently, so the two sides may
        // match.
        var rightIndexValue = store.getInt(KEY_RIGHT_INDEX, -1)
        if (rightIndexValue < 0) {
            val nextInt = Random.nextInt(rpss.size)
            store.putInt(nextInt, KEY_RIGHT_INDEX)
            rightIndexValue = nextInt
        }


        //对手石头剪刀布
        val leftImgHolder = SingleImageHolder.createRpsSingleImg(res)
        leftImgHolder.image.setImageResource(rpss[leftIndexValue])
        leftHandLayout.addView(leftImgHolder.root)
        //对手滚动动画
        val leftRollAnimHolder = RollAnimFlipperHolder.createRpsRollAnim(res)
        // In each inner frame the roll-animation holder is added after the still image.
        leftHandLayout.addView(leftRollAnimHolder.root)


        //我的石头剪刀布
        val rightImgHolder = SingleImageHolder.createRpsSingleImg(res)
        rightImgHolder.image.setImageResource(rpss[rightIndexValue])
        rightHandLayout.addView(rightImgHolder.root)

        //我的滚动动画
        val rightRollAnimHolder = RollAnimFlipperHolder.createRpsRollAnim(res)
        rightHandLayout.addView(rightRollAnimHolder.root)

        //点击事件
        leftA.setOnClickListener(Intent())
        // Both outer layouts get a click intent, and onClick tells them apart by viewId.
        rightA.setOnClickListener(Intent())
        return views
    }
}

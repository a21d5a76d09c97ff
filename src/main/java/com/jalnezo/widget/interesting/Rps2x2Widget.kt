/*
 * Renders a 2x2 widget that shows two images, one per side, each drawn at random from a
 * three-entry drawable array, over a fixed background. Every onUpdateView pass picks both images
 * afresh with Random and stores nothing, so a tap only calls notifyWidget and any new images come
 * from the redraw that follows. The render first builds a chain of layout wrappers through
 * FeatureDialogHandler. It then applies the square shape and gravity from the render config.
 * Finally it fills each of the two areas with a still image and then a roll-animation holder.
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

@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 189,
    widgetName = "剪刀石头布",
    tags = ["有趣", "游戏"],
    widgetDescription = "点谁谁就随机切换状态的小组件",
)
@DesignBinding(Rps2x2Design::class)
class Rps2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Random.nextInt(rpss.size) yields 0, 1 or 2 here, so every index used in onUpdateView is in
     * range. Adding or removing entries changes the draw with no other edits.
     */
    val rpss = intArrayOf(
        R.drawable.appwidget_interesting_img_pk_jiandao,
        R.drawable.appwidget_interesting_img_pk_shitou,
        R.drawable.appwidget_interesting_img_pk_bu,
    )

    /**
     * viewId is ignored, so any tap that reaches this widget leads to the same refresh, and no
     * state is written.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_interesting_img_rps2x2widget_189_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //获取预览参数
        val config = res.config
        //是否方形
        val isSquareShape = CommSquareFeature.isSquareShapeOr(config, true)

        //九宫格位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config,
            Gravity.TOP or Gravity.LEFT
        )

        //初始化远程视图
        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_rps_2x2)
        //控件缓存
        val viewCache = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        // Each FeatureDialogHandler call takes the previous view's id and wrapper plus the shared
        // viewCache, and yields the next wrapper. The calls therefore form one chain from
        // parent_layout down to wgt_top_layout, and reordering them would hand a call the wrong
        // predecessor.
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewCache, parentLayout, views, R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewCache, viewLayout, views, R.id.square
        )
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewCache, square, views, R.id.bg_layout
        )
        val opponentArea = FeatureDialogHandler.newFrameAfterFrame(
            R.id.bg_layout, viewCache, bgLayout, views, R.id.opponent_area
        )
        val myArea = FeatureDialogHandler.newFrameAfterFrame(
            R.id.opponent_area, viewCache, opponentArea, views, R.id.mine_area
        )
        val topLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.mine_area, viewCache, myArea, views, R.id.wgt_top_layout
        )
        // The top layout is put into viewCache under its own id, next to whatever the handler
        // calls placed there.
        viewCache[R.id.wgt_top_layout] = topLayout

        val svgView1 = RadiusImageWidget(res, true, true)
        // The corner value is 1f when square and -1f otherwise. It is paired with the
        // isSquareShape flag, which falls back to true for this widget.
        svgView1.imageView.setBackground(
            res,
            isSquareShape,
            if (isSquareShape) 1f else -1f,
            R.drawable.appwidget_interesting_img_red_blue_pk_bg
        )
        // The background area is cleared before adding, so it holds only the one image widget from
        // this pass.
        bgLayout.removeAllViews()
        bgLayout.addView(svgView1)

        //方形或自适应大小
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)

        //九宫格位置
        viewLayout.setGravity(squareGravity)

        //对手
        opponentArea.removeAllViews()
        myArea.removeAllViews()

        //对手石头剪刀布
        val opponentSingleImgHolder = SingleImageHolder.createRpsSingleImg(res)
        // The opponent and own images are drawn independently, so both sides can show the same
        // image. With three entries this happens with probability 1/3.
        opponentSingleImgHolder.image.setImageResource(rpss[Random.nextInt(rpss.size)])
        opponentArea.addView(opponentSingleImgHolder.root)

        //我的石头剪刀布
        val meSingleImgHolder = SingleImageHolder.createRpsSingleImg(res)
        meSingleImgHolder.image.setImageResource(rpss[Random.nextInt(rpss.size)])
        myArea.addView(meSingleImgHolder.root)

        //对手动画
        val opponentRollAnimFlipperHolder1 = RollAnimFlipperHolder.createRpsRollAnim(res)
        // The animation holder is added after the still image, so it is the later child in each
        // area.
        opponentArea.addView(opponentRollAnimFlipperHolder1.root)

        //我的动画
        val meRollAnimFlipperHolder = RollAnimFlipperHolder.createRpsRollAnim(res)
        myArea.addView(meRollAnimFlipperHolder.root)

        //点击事件
        parentLayout.setOnClickListener(Intent())

        return views
    }
}

/*
 * Renders a two-sided dice duel. Each side rolls a configured number of dice, shows every face
 * with a roll animation, and prints that side's point total beneath it. onUpdateView reads the
 * colour, shape and gravity settings and clears every dice slot. It then rolls both sides with
 * generateValues and hands each array to renderDice, which fills the slot set that matches the
 * count. Because the roll happens inside onUpdateView, any re-render shows new dice, and onClick
 * only asks for one through notifyWidget.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.LeftDiceNumFeature
import com.jalnezo.widget.interesting.feature.RightDiceNumFeature
import kotlin.random.Random
import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.DicePointTextHolder
import unnamed.InterestingDiceLayout
import unnamed.RollAnimFlipperHolder
import unnamed.RadiusImageWidget
import unnamed.SingleImageHolder
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

// 描述：4x2 赛博骰子PK Widget
@WidgetMeta(
    widgetId = 202,
    widgetName = "赛博骰子PK",
    widgetDescription = "",
    needVip = true,
    tags = ["有趣", "随机"],
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(Dice4x2Design::class)
class Dice4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Face drawables in pip order: a rolled value v from 1 to 6 is shown with dices[v - 1], so
     * value 1 uses index 0 and value 6 uses index 5.
     */
    private val dices = intArrayOf(
        R.drawable.appwidget_interesting_img_dice_1,
        R.drawable.appwidget_interesting_img_dice_2,
        R.drawable.appwidget_interesting_img_dice_3,
        R.drawable.appwidget_interesting_img_dice_4,
        R.drawable.appwidget_interesting_img_dice_5,
        R.drawable.appwidget_interesting_img_dice_6,
    )

    private fun generateValues(count: Int): IntArray {
        // The upper bound of nextInt is exclusive, so each entry is 1 to 6 inclusive, matching the
        // six entries of dices; a count of 0 gives an empty array.
        return IntArray(count) { Random.nextInt(1, 7) }
    }

    /**
     * Fills one side's slots for the given count. Each die gets a still face image and a
     * roll-animation view, both added to the same slot, face first. values must hold at least
     * count entries, and at least four when the else branch runs.
     */
    private fun renderDice(
        res: WidgetRenderResource,
        vb: InterestingDiceLayout,
        values: IntArray,
        count: Int,
        isLeft: Boolean
    ) {
        // Each count has its own slot set in the layout (1, 21–22, 31–33, 41–44), so different
        // counts never share containers; isLeft only swaps the left slots for the right ones.
        when (count) {
            1 -> {
                val img1 = SingleImageHolder.createDiceSingleImg(res)
                img1.image.setImageResource(dices[values[0] - 1])
                val flip = RollAnimFlipperHolder.createDiceRollAnim(res)
                val container = if (isLeft) vb.leftDice1Layout else vb.rightDice1Layout
                container.addView(img1.root)
                container.addView(flip.root)
            }
            2 -> {
                val img1 = SingleImageHolder.createDiceSingleImg(res)
                val img2 = SingleImageHolder.createDiceSingleImg(res)
                img1.image.setImageResource(dices[values[0] - 1])
                img2.image.setImageResource(dices[values[1] - 1])
                val flip1 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip2 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val c1 = if (isLeft) vb.leftDice21Layout else vb.rightDice21Layout
                val c2 = if (isLeft) vb.leftDice22Layout else vb.rightDice22Layout
                c1.addView(img1.root); c1.addView(flip1.root)
                c2.addView(img2.root); c2.addView(flip2.root)
            }
            3 -> {
                val img1 = SingleImageHolder.createDiceSingleImg(res)
                val img2 = SingleImageHolder.createDiceSingleImg(res)
                val img3 = SingleImageHolder.createDiceSingleImg(res)
                img1.image.setImageResource(dices[values[0] - 1])
                img2.image.setImageResource(dices[values[1] - 1])
                img3.image.setImageResource(dices[values[2] - 1])
                val flip1 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip2 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip3 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val c1 = if (isLeft) vb.leftDice31Layout else vb.rightDice31Layout
                val c2 = if (isLeft) vb.leftDice32Layout else vb.rightDice32Layout
                val c3 = if (isLeft) vb.leftDice33Layout else vb.rightDice33Layout
                c1.addView(img1.root); c1.addView(flip1.root)
                c2.addView(img2.root); c2.addView(flip2.root)
                c3.addView(img3.root); c3.addView(flip3.root)
            }
            else -> {
                // Any count other than 1, 2 or 3 lands here and draws four dice from values[0..3];
                // for example, count 4 with [2, 6, 1, 4] puts those faces into slots 41 to 44.
                val img1 = SingleImageHolder.createDiceSingleImg(res)
                val img2 = SingleImageHolder.createDiceSingleImg(res)
                val img3 = SingleImageHolder.createDiceSingleImg(res)
                val img4 = SingleImageHolder.createDiceSingleImg(res)
                img1.image.setImageResource(dices[values[0] - 1])
                img2.image.setImageResource(dices[values[1] - 1])
                img3.image.setImageResource(dices[values[2] - 1])
                img4.image.setImageResource(dices[values[3] - 1])
                val flip1 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip2 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip3 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val flip4 = RollAnimFlipperHolder.createDiceRollAnim(res)
                val c1 = if (isLeft) vb.leftDice41Layout else vb.rightDice41Layout
                val c2 = if (isLeft) vb.leftDice42Layout else vb.rightDice42Layout
                val c3 = if (isLeft) vb.leftDice43Layout else vb.rightDice43Layout
                val c4 = if (isLeft) vb.leftDice44Layout else vb.rightDice44Layout
                c1.addView(img1.root); c1.addView(flip1.root)
                c2.addView(img2.root); c2.addView(flip2.root)
                c3.addView(img3.root); c3.addView(flip3.root)
                c4.addView(img4.root); c4.addView(flip4.root)
            }
        }
    }

    /**
     * viewId is not checked; the new roll comes from the fresh values that onUpdateView generates
     * on its next run.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 点击即重新掷骰子
        notifyWidget()
    }

    /**
     * The picker shows a fixed, center-cropped image, so no dice are rolled for the preview.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).also { view ->
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.setImageResource(R.drawable.appwidget_interesting_img_dice4x2widget_202_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // White text, non-square shape and top-left gravity are the fallbacks passed when reading
        // the config.
        val fontColor = CommFontColorFeature.getFontColor(config, Color.WHITE)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config, Gravity.TOP or Gravity.LEFT
        )

        // The per-side dice counts feed both generateValues and renderDice, so the array length
        // and the chosen branch always agree.
        val leftImg = LeftDiceNumFeature.getNum(config)
        val rightImg = RightDiceNumFeature.getNum(config)
        val array = StyleRemoteViews(res, R.layout.appwidget_interesting_dice_4x2)
        val rvView = InterestingDiceLayout(array)

        val imgBg = rvView.bgLayout
        val radiusBgWidget = RadiusImageWidget(res, false, true)
        radiusBgWidget.imageView.setBackground(
            res, isSquare, if (isSquare) 1f else -1f,
            R.drawable.appwidget_interesting_img_green_puke_desktop_bg
        )
        imgBg.addView(radiusBgWidget)
        rvView.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        rvView.wgtViewLayout.setGravity(gravity)

        // 清空所有已有 View
        rvView.let {
            // All twenty slots are emptied because renderDice only adds views and fills just the
            // set for the current count; this has to happen before the two renderDice calls.
            it.leftDice1Layout.removeAllViews()
            it.leftDice21Layout.removeAllViews()
            it.leftDice22Layout.removeAllViews()
            it.leftDice31Layout.removeAllViews()
            it.leftDice32Layout.removeAllViews()
            it.leftDice33Layout.removeAllViews()
            it.leftDice41Layout.removeAllViews()
            it.leftDice42Layout.removeAllViews()
            it.leftDice43Layout.removeAllViews()
            it.leftDice44Layout.removeAllViews()
            it.rightDice1Layout.removeAllViews()
            it.rightDice21Layout.removeAllViews()
            it.rightDice22Layout.removeAllViews()
            it.rightDice31Layout.removeAllViews()
            it.rightDice32Layout.removeAllViews()
            it.rightDice33Layout.removeAllViews()
            it.rightDice41Layout.removeAllViews()
            it.rightDice42Layout.removeAllViews()
            it.rightDice43Layout.removeAllViews()
            it.rightDice44Layout.removeAllViews()
        }

        // 生成并绘制两侧骰子
        val leftValues = generateValues(leftImg)
        val rightValues = generateValues(rightImg)
        // Left and right use separate slot sets, so neither call touches the other side's
        // containers.
        renderDice(res, rvView, leftValues, leftImg, true)
        renderDice(res, rvView, rightValues, rightImg, false)
        // 左侧点数
        val leftPoint = leftValues.sum()
        val rightPoint = rightValues.sum()
        val leftPointLeftLayout = rvView.leftBottomLayout
        // The container is cleared before adding, so it holds exactly one label.
        leftPointLeftLayout.removeAllViews()
        val pointView1 = DicePointTextHolder.create(res)
        pointView1.textView.setText("${leftPoint}点")
        pointView1.textView.setTextColor(fontColor)
        leftPointLeftLayout.addView(pointView1.root)
        // 右侧点数
        val rightPointLeftLayout = rvView.rightBottomLayout
        rightPointLeftLayout.removeAllViews()
        val pointView2 = DicePointTextHolder.create(res)
        pointView2.textView.setText("${rightPoint}点")
        pointView2.textView.setTextColor(fontColor)
        rightPointLeftLayout.addView(pointView2.root)
        // 分割线
        val alpha = 77
        val red = Color.red(fontColor)
        val green = Color.green(fontColor)
        val blue = Color.blue(fontColor)
        val dividerColor = Color.argb(alpha, red, green, blue)
        rvView.divider.setBackgroundColor(dividerColor)
        ClickDispatcher.setEmptyClickListener(rvView.leftSide)
        ClickDispatcher.setEmptyClickListener(rvView.rightSide)
        return rvView.root
    }

}

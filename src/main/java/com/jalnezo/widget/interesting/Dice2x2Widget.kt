/*
 * Renders a widget that shows one to four dice with random faces and their total. Each
 * onUpdateView call reads the configured font colour, square shape, gravity and dice count. It
 * then builds wrappers for the layout's views in a fixed chain and clears every dice slot. Only
 * the slots for the chosen count are filled, each with a face image and a roll animation, and the
 * point total is added below. No roll is kept between updates: faces are drawn fresh on each
 * render, and a click only calls notifyWidget.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.DiceNumFeature
import java.util.HashMap
import kotlin.random.Random
import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.DicePointTextHolder
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.RollAnimFlipperHolder
import unnamed.SingleImageHolder
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FeatureDialogHandler

@WidgetMeta(widgetName = "赛博骰子",widgetId = 188, widgetDescription = "", previewHeight = 2, previewWidth = 2,
    tags = ["有趣","随机"])
@DesignBinding(Dice2x2Design::class)
class Dice2x2Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Face images in face order: index i shows face i + 1. This is why each total below adds one
     * per die to the sum of the random indices.
     */
    val dices = intArrayOf(
        R.drawable.appwidget_interesting_img_dice_1,
        R.drawable.appwidget_interesting_img_dice_2,
        R.drawable.appwidget_interesting_img_dice_3,
        R.drawable.appwidget_interesting_img_dice_4,
        R.drawable.appwidget_interesting_img_dice_5,
        R.drawable.appwidget_interesting_img_dice_6,
    )

    /**
     * Any click, whatever its viewId, only calls notifyWidget. The click carries no roll result,
     * because new faces are chosen only inside onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        notifyWidget()
    }

    /**
     * Preview for the picker: a fixed, center-cropped image, built without reading the config or
     * rolling any dice.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_interesting_img_dicewidget_188_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val configurator = res.config
        // Each reader gets a fallback as its second argument: white text, a square shape and
        // left|top gravity.
        val fontColor = CommFontColorFeature.getFontColor(configurator, Color.WHITE)
        val isSquare = CommSquareFeature.isSquareShapeOr(configurator, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(configurator, Gravity.LEFT or Gravity.TOP)
        // diceNum picks the branch of the when below; only 1 to 4 add any dice.
        val diceNum = DiceNumFeature.getNum(configurator)
        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_dice)
        // Views of the layout, kept by id
        val views = HashMap<Int, Any>()
        // Wrappers are built as a chain. Each FeatureDialogHandler call gets the id and wrapper
        // made just before it, the shared views map, rv and the new id, so these lines must keep
        // this order.
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        val wgtLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, rv, R.id.wgt_view_layout)
        val squareImage = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtLayout, rv, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, squareImage, rv, R.id.bg_layout)
        val dice1Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, views, bgLayout, rv, R.id.dice_1_layout)
        val dice2Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.dice_1_layout, views, dice1Layout, rv, R.id.dice_2_layout)
        // The row wrappers for two, three and four dice and the top layout are also put into views
        // here under their own ids.
        views[R.id.dice_2_layout] = dice2Layout
        // The first slot of each row is made directly with RVFrameLayout rather than from the
        // previous call, and the next slot chains from it.
        val dice2_1Layout = RVFrameLayout(rv, R.id.dice_2_1_layout)
        val dice2_2Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_2_1_layout, views, dice2_1Layout, rv, R.id.dice_2_2_layout)
        val dice3Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.dice_2_2_layout, views, dice2_2Layout, rv, R.id.dice_3_layout)
        views[R.id.dice_3_layout] = dice3Layout
        val dice3_1Layout = RVFrameLayout(rv, R.id.dice_3_1_layout)
        val dice3_2Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_3_1_layout, views, dice3_1Layout, rv, R.id.dice_3_2_layout)
        val dice3_3Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_3_2_layout, views, dice3_2Layout, rv, R.id.dice_3_3_layout)
        val dice4Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.dice_3_3_layout, views, dice3_3Layout, rv, R.id.dice_4_layout)
        views[R.id.dice_4_layout] = dice4Layout
        val dice4_1Layout = RVFrameLayout(rv, R.id.dice_4_1_layout)
        val dice4_2Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_4_1_layout, views, dice4_1Layout, rv, R.id.dice_4_2_layout)
        val dice4_3Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_4_2_layout, views, dice4_2Layout, rv, R.id.dice_4_3_layout)
        val dice4_4Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.dice_4_3_layout, views, dice4_3Layout, rv, R.id.dice_4_4_layout)
        val pointContainer = FeatureDialogHandler.newLinearAfterFrame(R.id.dice_4_4_layout, views, dice4_4Layout, rv, R.id.bottom_layout)
        val pointsTextView = FeatureDialogHandler.newTextAfterLinear(R.id.bottom_layout, views, pointContainer, rv, R.id.point_num_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.point_num_tv, views, pointsTextView, rv, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // The ratio is 1F for a square shape and -1F otherwise. It is passed with isSquare and the
        // fixed background drawable to setBackground, and the result goes into bgLayout.
        val squareRadiusImageView = RadiusImageWidget(res,true, true).apply {
            val ratio = if (isSquare) 1F else -1F
            imageView.setBackground(res, isSquare, ratio, R.drawable.appwidget_interesting_img_green_puke_desktop_bg)
        }
        bgLayout.addView(squareRadiusImageView)

        // The square image shows only for a square shape; otherwise it is GONE and takes no layout
        // space.
        squareImage.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // Places the content inside wgtLayout, using left|top when the config gives no gravity.
        wgtLayout.setGravity(squareGravity)

        // Every slot and the point container are cleared before the when. This way only the slots
        // for the current count end up with children and the rest stay empty. Moving these clears
        // after the when would wipe the new dice.
        dice1Layout.removeAllViews()
        dice2_1Layout.removeAllViews()
        dice2_2Layout.removeAllViews()
        dice3_1Layout.removeAllViews()
        dice3_2Layout.removeAllViews()
        dice3_3Layout.removeAllViews()
        dice4_1Layout.removeAllViews()
        dice4_2Layout.removeAllViews()
        dice4_3Layout.removeAllViews()
        dice4_4Layout.removeAllViews()
        pointContainer.removeAllViews()
        // A diceNum outside 1..4 matches no branch, leaving all slots and the point text empty.
        // Example for 2: rand1 = 2 and rand2 = 5 show faces 3 and 6, and the text is 2 + 5 + 2 = 9
        // followed by 点.
        when(diceNum) {
            1 -> {
                // Holders are made fresh from res on every render, never reused.
                val singleImage1Holder = SingleImageHolder.createDiceSingleImg(res)
                // Random.nextInt(6) gives 0 to 5, always a valid index into dices.
                val rand1 = Random.nextInt(dices.size)
                singleImage1Holder.image.setImageResource(dices[rand1])
                val diceRollAnim1Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                // The roll animation is added after the face image, so it is the later child of
                // the same frame.
                dice1Layout.addView(singleImage1Holder.root)
                dice1Layout.addView(diceRollAnim1Holder.root)
                val dicePointTextHold = DicePointTextHolder.create(res).apply {
                    // The face value is the index plus one; for example, rand1 = 3 shows the
                    // fourth image and the text 4点.
                    textView.setText((rand1 + 1).toString() + "点")
                    textView.setTextColor(fontColor)
                }
                pointContainer.addView(dicePointTextHold.root)
            }
            2 -> {
                // Same steps as for one die, done once per die, with each die going into its own
                // slot, dice_2_1 or dice_2_2.
                val singleImage1Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage2Holder = SingleImageHolder.createDiceSingleImg(res)
                val rand1 = Random.nextInt(dices.size)
                val rand2 = Random.nextInt(dices.size)
                singleImage1Holder.image.setImageResource(dices[rand1])
                singleImage2Holder.image.setImageResource(dices[rand2])
                val diceRollAnim1Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim2Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                dice2_1Layout.addView(singleImage1Holder.root)
                dice2_1Layout.addView(diceRollAnim1Holder.root)
                dice2_2Layout.addView(singleImage2Holder.root)
                dice2_2Layout.addView(diceRollAnim2Holder.root)
                val dicePointTextHold = DicePointTextHolder.create(res).apply {
                    // The added constant equals the dice count, turning each 0-based index into
                    // its face value, so two dice give 2 to 12.
                    textView.setText((rand1 + rand2 + 2).toString() + "点")
                    textView.setTextColor(fontColor)
                }
                pointContainer.addView(dicePointTextHold.root)
            }
            3 -> {
                val singleImage1Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage2Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage3Holder = SingleImageHolder.createDiceSingleImg(res)
                val rand1 = Random.nextInt(dices.size)
                val rand2 = Random.nextInt(dices.size)
                val rand3 = Random.nextInt(dices.size)
                singleImage1Holder.image.setImageResource(dices[rand1])
                singleImage2Holder.image.setImageResource(dices[rand2])
                singleImage3Holder.image.setImageResource(dices[rand3])
                val diceRollAnim1Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim2Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim3Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                dice3_1Layout.addView(singleImage1Holder.root)
                dice3_1Layout.addView(diceRollAnim1Holder.root)
                dice3_2Layout.addView(singleImage2Holder.root)
                dice3_2Layout.addView(diceRollAnim2Holder.root)
                dice3_3Layout.addView(singleImage3Holder.root)
                dice3_3Layout.addView(diceRollAnim3Holder.root)
                val dicePointTextHold = DicePointTextHolder.create(res).apply {
                    // For three dice the indices sum to 0..15; adding 3 gives 3 to 18.
                    textView.setText((rand1 + rand2 + rand3 + 3).toString() + "点")
                    textView.setTextColor(fontColor)
                }
                pointContainer.addView(dicePointTextHold.root)
            }
            // Four dice fill dice_4_1 to dice_4_4 in the same order as above.
            4 -> {
                val singleImage1Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage2Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage3Holder = SingleImageHolder.createDiceSingleImg(res)
                val singleImage4Holder = SingleImageHolder.createDiceSingleImg(res)
                val rand1 = Random.nextInt(dices.size)
                val rand2 = Random.nextInt(dices.size)
                val rand3 = Random.nextInt(dices.size)
                val rand4 = Random.nextInt(dices.size)
                singleImage1Holder.image.setImageResource(dices[rand1])
                singleImage2Holder.image.setImageResource(dices[rand2])
                singleImage3Holder.image.setImageResource(dices[rand3])
                singleImage4Holder.image.setImageResource(dices[rand4])
                val diceRollAnim1Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim2Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim3Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                val diceRollAnim4Holder = RollAnimFlipperHolder.createDiceRollAnim(res)
                dice4_1Layout.addView(singleImage1Holder.root)
                dice4_1Layout.addView(diceRollAnim1Holder.root)
                dice4_2Layout.addView(singleImage2Holder.root)
                dice4_2Layout.addView(diceRollAnim2Holder.root)
                dice4_3Layout.addView(singleImage3Holder.root)
                dice4_3Layout.addView(diceRollAnim3Holder.root)
                dice4_4Layout.addView(singleImage4Holder.root)
                dice4_4Layout.addView(diceRollAnim4Holder.root)
                val dicePointTextHold = DicePointTextHolder.create(res).apply {
                    // For four dice the indices sum to 0..20; adding 4 gives 4 to 24.
                    textView.setText((rand1 + rand2 + rand3 + rand4 + 4).toString() + "点")
                    textView.setTextColor(fontColor)
                }
                pointContainer.addView(dicePointTextHold.root)
            }
        }
        ClickDispatcher.setEmptyClickListener(parentLayout)

        return rv
    }
}

/*
 * Shows one idiom word on a home-screen widget, with its pinyin, explanation, connotation tag and
 * how many times it has appeared, plus buttons to hide it, load another or manage the list.
 * onUpdateView reads the current word from the widget's store and picks a random one through
 * HowIdiomWordHelper when none is stored. It then looks up that word's record, decrypts its text
 * fields with RaccoonComm and fills and tints the views. The word reaches onClick as the "word"
 * extra on the click intents. The show and refresh taps change stored data and then call
 * notifyWidget, so onUpdateView runs again and draws the new state.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialogactivity.BootPurchaseFragment
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment
import com.dalsatec.core.utils.ToastUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews

@WidgetMeta(
    widgetId = 177,
    widgetName = "高频热词",
    widgetDescription = "展示高频成语词汇，提升语言文字能力",
    previewWidth = 4, previewHeight = 2, tags = ["考公","成语","高频热词","语言文字"]
)
@DesignBinding(KaoGongTip9Design::class)
class KaoGongTip9Widget(context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        // Runs on every render, before any HowIdiomWordHelper lookup later in this method.
        HowIdiomWordHelper.init()

        // The config is asserted non-null, so a render without one throws here instead of falling
        // back to defaults.
        val defConfig = res.config!!
        // 32 dp is the default size, and the other text sizes below are offsets from it: 32 gives
        // 14 for pinyin and explanation and 12 for the two tags.
        val fontSize = CommFontSizeFeature.getFontSize(defConfig, 32)
        val fontColor = CommFontColorFeature.getFontColor(defConfig, DesignDefaults.defaultFontColor())
        val bgResId = CommPaperBgFeature.getPaperBgResource(defConfig, "paper_1")

        val wgtView = RadiusImageWidget(res,false, true)
        wgtView.imageView.setBackground(res, -1f, bgResId)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_9)
        // Each builder call gets this map together with an anchor view id and the id of the view
        // it creates; most created views are also stored in it under their own id.
        val childMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // The calls resolve from the innermost outward: wgt_view_layout is built against
        // parent_layout, square against wgt_view_layout, and bg_layout against square. Only the
        // outermost result is kept.
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, childMap, FeatureDialogHandler.newImageAfterFrame(
                R.id.wgt_view_layout,
                childMap,
                FeatureDialogHandler.newFrameAfterRelative(
                    R.id.parent_layout, childMap, parentLayout, remoteViews, R.id.wgt_view_layout
                ),
                remoteViews,
                R.id.square
            ),
            remoteViews,
            R.id.bg_layout
        ).also { childMap[R.id.bg_layout] = it }

        val pinyinTv = RVTextView(remoteViews, R.id.pinyin_tv)
        // word_tv is built with pinyin_tv as its anchor.
        val wordTv = FeatureDialogHandler.newTextAfterText(R.id.pinyin_tv, childMap, pinyinTv, remoteViews, R.id.word_tv).also { childMap[R.id.word_tv] = it }
        val wordSexBgImg = RVImageView(remoteViews, R.id.word_sex_bg_img)
        val wordSexTv = FeatureDialogHandler.newTextAfterImage(
            R.id.word_sex_bg_img,
            childMap,
            wordSexBgImg,
            remoteViews,
            R.id.word_sex_tv
        ).also { childMap[R.id.word_sex_tv] = it }
        val showNumBgImg = RVImageView(remoteViews, R.id.show_num_bg_img)
        val showNumTv = FeatureDialogHandler.newTextAfterImage(
            R.id.show_num_bg_img,
            childMap,
            showNumBgImg,
            remoteViews,
            R.id.show_num_tv
        ).also { childMap[R.id.show_num_tv] = it }
        val wordTypeLayout = RVRelativeLayout(remoteViews, R.id.word_type_layout)
            .also { childMap[R.id.word_type_layout] = it }
        // The word_type_tv view is created inline only to serve as the anchor and is not kept.
        val explanationTv = FeatureDialogHandler.newTextAfterText(
            R.id.word_type_tv, childMap, RVTextView(remoteViews, R.id.word_type_tv), remoteViews, R.id.explanation
        ).also { childMap[R.id.explanation] = it }
        val manageImg = RVImageView(remoteViews, R.id.manage_img)
        // show_img is anchored on manage_img and refresh_img on show_img; unlike the text views,
        // neither is put into childMap.
        val showImg = FeatureDialogHandler.newImageAfterImage(
            R.id.manage_img,
            childMap,
            manageImg,
            remoteViews,
            R.id.show_img
        )
        val refreshImg = FeatureDialogHandler.newImageAfterImage(
            R.id.show_img,
            childMap,
            showImg,
            remoteViews,
            R.id.refresh_img
        )
        val topLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.refresh_img,
            childMap,
            refreshImg,
            remoteViews,
            R.id.wgt_top_layout
        ).also { childMap[R.id.wgt_top_layout] = it }

        // bg_layout is cleared before wgtView is added, so each render leaves a single background
        // child.
        bgLayout.removeAllViews()
        bgLayout.addView(wgtView)

        // A word is drawn only when the store holds none. If getRandomWord returns null, nothing
        // is stored and the next render tries again.
        var currentWord = getCurrentWord()
        if (currentWord.isEmpty()){
            HowIdiomWordHelper.getRandomWord()?.let{
                currentWord = it.word
                setCurrentWord(currentWord)
                // The show count goes up only when a new word is picked, not on every redraw of
                // the same word.
                HowIdiomWordHelper.incrementWordShowCount(currentWord)
            }
        }

        // The lookup goes by the word text. On a miss, every field below falls back to blank text
        // and a count of zero.
        val wordBean = HowIdiomWordHelper.findByWord(currentWord)

        val decryptPinyin: String
        val decryptExplanation: String
        val decryptSex: String
        val shows: Int
        val wordType: String

        // Any isShow other than 0 shows the crossed-out eye. On a lookup miss, showImg keeps
        // the icon from the layout.
        if (wordBean != null) {
            // Record fields are stored encrypted. decryptText turns an absent or undecryptable
            // value into blank text.
            decryptPinyin = decryptText(wordBean.pinyin)
            decryptExplanation = decryptText(wordBean.explanation)
            decryptSex = decryptText(wordBean.wordsex)
            shows = wordBean.showNum
            wordType = wordBean.type
            showImg.setImageResource(
                if (wordBean.isShow == 0) R.drawable.vector_visibility_24px
                else R.drawable.vector_visibility_off_24px
            )
        } else {
            decryptPinyin = ""
            wordType = ""
            decryptExplanation = ""
            decryptSex = ""
            shows = 0
        }

        wordTv.setText(currentWord)
        pinyinTv.setText("[ $decryptPinyin ]")
        explanationTv.setText(decryptExplanation)
        wordSexTv.setText(decryptSex)
        // Counts of 0 or 1 read as a first appearance; a count of 5 renders as 出现5次.
        showNumTv.setText(
            if (shows <= 1) "首次出现" else "出现${shows}次"
        )
        // The word-type row is visible only for the type "modified"; every other type, including
        // blank, hides it.
        if ("modified" == wordType){
            wordTypeLayout.setViewVisible()
        }else{
            wordTypeLayout.setViewGone()
        }

        pinyinTv.setTextSizeDp((fontSize - 18).toFloat())
        wordTv.setTextSizeDp(fontSize.toFloat())
        explanationTv.setTextSizeDp((fontSize - 18).toFloat())
        wordSexTv.setTextSizeDp((fontSize - 20).toFloat())
        showNumTv.setTextSizeDp((fontSize - 20).toFloat())
        wordTv.setTextColor(fontColor)
        pinyinTv.setTextColor(fontColor)
        explanationTv.setTextColor(fontColor)

        // 按词义色彩选择标签的背景色和文字色
        val sexColor: Pair<Int,Int> = when(decryptSex){
            "贬义" -> Pair(context.getColor(R.color.red_200), context.getColor(R.color.red_800))
            "褒义" -> Pair(context.getColor(R.color.green_200), context.getColor(R.color.green_800))
            "中性" -> Pair(context.getColor(R.color.grey_200), context.getColor(R.color.grey_800))
            else -> Pair(context.getColor(R.color.grey_200), context.getColor(R.color.grey_800))
        }
        // The first value of the pair tints the tag background and the second colors the tag text.
        val (colorFilter, sexTextColor) = sexColor
        wordSexBgImg.setColorFilter(colorFilter)
        wordSexTv.setTextColor(sexTextColor)
        // The count badge background is always tinted yellow, whatever the connotation.
        showNumBgImg.setColorFilter(context.getColor(R.color.yellow_300))

        // Only the parent and show clicks carry the word, because only their onClick branches look
        // it up; refresh and manage carry no extras.
        parentLayout.setOnClickListener(Intent().putExtra("word", currentWord))
        showImg.setOnClickListener(Intent().putExtra("word", currentWord))
        refreshImg.setOnClickListener(Intent())
        manageImg.setOnClickListener(Intent())

        manageImg.setColorFilter(fontColor)
        showImg.setColorFilter(fontColor)
        refreshImg.setColorFilter(fontColor)

        return remoteViews
    }


    /**
     * The word is kept per widget under "current_word", and a null read becomes blank text.
     */
    private fun getCurrentWord() = store.getString("current_word", "") ?: ""
    private fun setCurrentWord(value: String) {
        store.put("current_word", value)
    }

    /**
     * Follows the same steps as the first-render path: pick, store, count. On a null pick, the
     * previous word stays in place.
     */
    private fun refreshIdiom() {
        HowIdiomWordHelper.getRandomWord()?.let { wordBean ->
            val word = wordBean.word
            setCurrentWord(word)
            HowIdiomWordHelper.incrementWordShowCount(word)
        }
    }


    /**
     * Null or empty input returns blank text without calling the decryptor. A thrown exception or
     * a null result also becomes blank text, so callers always get a non-null string.
     */
    private fun decryptText(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) return ""
        return try {
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The preview is a static image stretched with FIT_XY; context!! throws if the widget has no
     * context.
     */
    override fun onItemPreviewView(res: WidgetRenderResource) = ImageView(context!!).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.appwidget_interesting_img_kaogongtip9widget_984x464_1751096949390_preview)
    }

    /**
     * The view ids match the views given click intents in onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout){
            SDKFunctionActivity.launchFragment(context, intent, HotWordDetailFragment::class.java)
        }else if(viewId == R.id.manage_img){
            SDKFunctionActivity.launchFragment(context, intent, HotWordManageFragment::class.java)
        }else if(viewId == R.id.show_img){

            // Non-VIP users get the purchase dialog, and the return skips both the toggle and the
            // redraw.
            if (!RaccoonComm.isVip()) {
                SDKFunctionActivity.launchDialogFragment(context, intent, BootPurchaseFragment::class.java)
                return
            }

            // 切换该词汇是否在小组件中显示
            val findWord = intent.getStringExtra("word")
            // If the extra is missing or the word is unknown, the toggle is skipped, but the
            // widget still redraws below.
            val findByWord = findWord?.let { HowIdiomWordHelper.findByWord(it) }
            if (findByWord != null){
                // isShow 1 becomes 0 and any other value becomes 1. The toast is shown only
                // when the word is being hidden.
                val mode = if (findByWord.isShow == 1)
                    0 else 1
                HowIdiomWordHelper.updateWordShowStatus(findByWord.word, mode)
                if (mode == 1){
                    ToastUtils.show("小组件不再显示「${findByWord.word}」该词汇")
                }
            }
            // The redraw makes showImg pick up the icon for the new isShow value.
            notifyWidget()
        }else if(viewId == R.id.refresh_img){
            refreshIdiom()
            // The redraw shows the word that refreshIdiom just stored.
            notifyWidget()
        }
    }

}

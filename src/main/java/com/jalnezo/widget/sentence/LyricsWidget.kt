/*
 * Seeds the sentence table once from a bundled XML resource of lyrics, then renders a home-screen
 * widget that shows one random sentence and its source. Every onUpdateView call runs the seeding
 * step first. It then reads font colour, size and category from the config and picks a random
 * sentence from AppDatabase. The RemoteViews tree is built through a chain of FeatureDialogHandler
 * calls that share one view cache map. onClick reacts only to the root layout, choosing the design
 * screen, a refresh or LyricsActivity from the stored sentence count and the configured action.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.activity.LyricsActivity
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsPreviewBinding
import com.jalnezo.widget.sentence.feature.LyricsActionFeature
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature
import com.tencent.mmkv.MMKV
import org.xmlpull.v1.XmlPullParser
import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder
import unnamed.ClickTracker
import unnamed.ConfigProvider
import unnamed.ConfigStore
import unnamed.DesignBinding
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.SentenceItem
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * Registers the widget with id 106 and a 4×2 preview cell size.
 */
@WidgetMeta(
    widgetId = 106, widgetName = "歌词集",
    previewHeight = 2, previewWidth = 4,
    widgetDescription = ""
)
/**
 * Ties the widget to LyricsWidgetDesign, which supplies its settings pages.
 */
@DesignBinding(LyricsWidgetDesign::class)
class LyricsWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Inserts the example lyrics only on the first call ever, guarded by a persistent MMKV
         * flag; later calls return at once, so calling it on each render is cheap.
         */
        fun initLyricsData() {
            val mmKv: MMKV = ConfigStore.configStore
            // The flag is cleared before parsing starts, so a parse that throws is not retried on
            // a later launch.
            val firstLaunch = mmKv.getBoolean("first_launch_lyrics", true)
            if (firstLaunch)
                mmKv.putBoolean("first_launch_lyrics", false)
            if (!firstLaunch)
                return
            Logger.log("init lyrics data")
            val sentenceEntities = ArrayList<SentenceItem>()
            try {
                // Walks the XML with a pull parser: each start tag of song or content reads the
                // following text node, and each closing item tag turns the text gathered so far
                // into one SentenceItem.
                val xml = AppContextHolder.getContext().resources.getXml(
                    R.xml.appwidget_sentence_lyrics_example_data
                )
                var event = xml.eventType
                var song: String? = null
                var content: String? = null
                while (event != XmlPullParser.END_DOCUMENT) {
                    var item: SentenceItem?
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            if ("song" == xml.name) {
                                event = xml.next()
                                song = xml.text
                            } else if ("content" == xml.name) {
                                event = xml.next()
                                content = xml.text
                                if (content != null)
                                    // Turns the two-character sequence backslash-n in the resource
                                    // text into a real line break, so "a\nb" is stored as two
                                    // lines.
                                    content = content.replace("\\\\n".toRegex(), "\n")
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            if ("item" == xml.name) {
                                Logger.log("song=$song,content=$content")
                                // Items with null or empty content are skipped; an item with
                                // content but no song is still stored, with a null source.
                                if (content != null && !TextUtils.isEmpty(content)) {
                                    item = SentenceItem()
                                    // Both timestamps get the same instant, so a seeded row starts
                                    // with createTime equal to updateTime.
                                    item.id = ConfigProvider.newSerialId()
                                    val now = System.currentTimeMillis()
                                    item.createTime = now
                                    item.updateTime = now
                                    item.content = content
                                    item.from = song
                                    sentenceEntities.add(item)
                                }
                            }
                        }
                    }
                    event = xml.next()
                }
            } catch (e: Exception) {
                // A parse error is only logged, and the insert below still runs with whatever
                // items were collected before the failure, possibly none.
                Logger.error("LyricsWidget", "error", e)
            }
            AppDatabase.getDatabase().sentenceDao().insertAll(sentenceEntities)
        }
    }

    /**
     * Builds the widget view for one render. White (0xFFFFFF) and 20 dip are the fallbacks when
     * the config sets no font colour or size.
     */
    override fun onUpdateView(res: WidgetRenderResource): StyleRemoteViews {
        initLyricsData()
        val config = res.config
        val fontColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(config, 20)
        LyricsActionFeature.getLyricsAction(config)
        val categoryEntity = LyricsCategoryFeature.getCategory(config)
        var sentenceEntity: SentenceItem?
        if (TextUtils.isEmpty(categoryEntity.id))
            sentenceEntity = AppDatabase.getDatabase().sentenceDao().randomSentence()
        else
            sentenceEntity =
                AppDatabase.getDatabase().sentenceDao().randomSentenceByCategory(categoryEntity.id)
        // With no matching rows, a placeholder item holding only the empty_data string is shown;
        // its source stays unset, so the source view below is hidden.
        if (sentenceEntity == null) {
            sentenceEntity = SentenceItem()
            sentenceEntity.content = res.context.getString(R.string.empty_data)
        }
        // Prepares the rounded background image from a built-in drawable. It is attached to the
        // view tree later, through attachTopLayout.
        val backgroundFactory = RadiusImageWidget(res, false, true)
        backgroundFactory.imageView.setBackground(
            res,
            -1f,
            R.drawable.appwidget_sentence_lyrics_img_bg_1
        )
        //==========================================================================
        val widget = StyleRemoteViews(res, R.layout.appwidget_sentence_lyrics)
        // Shared by every FeatureDialogHandler call below, which passes each view's id together
        // with the view created just before it.
        val allViews = HashMap<Int, Any>() //view 缓存表
        val mainId = R.id.parent_layout
        val mainLayout = RVRelativeLayout(widget, mainId)
        // The nesting order is parent_layout, wgt_view_layout, bg_layout, quotation, author,
        // content, wgt_top_layout; each call takes the previous view as its anchor.
        val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, allViews,
            FeatureDialogHandler.newRelativeAfterRelative(mainId, allViews, mainLayout, widget, R.id.wgt_view_layout),
            widget, R.id.bg_layout
        )
        val fromBg: RVImageView = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, allViews, bgLayout, widget, R.id.quotation)
        val tvFrom: RVTextView = FeatureDialogHandler.newTextAfterImage(R.id.quotation, allViews, fromBg, widget, R.id.author)
        val sentence: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.author, allViews, tvFrom, widget, R.id.content)
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.content, allViews, sentence, widget, R.id.wgt_top_layout)
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, allViews, topLayout, bgLayout, backgroundFactory)

        // Tints the quotation-mark image with the font colour so it matches the text.
        fromBg.setColorFilterWidthAlpha(fontColor)

        //本句
        sentence.setTextColor(fontColor)
        sentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        sentence.setText(sentenceEntity.content)
        //来源
        tvFrom.setTextColor(fontColor)
        tvFrom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        tvFrom.setText(sentenceEntity.from)
        // Hides the source line entirely when the sentence has no source, rather than showing an
        // empty row.
        tvFrom.setVisibility(
            if (sentenceEntity.from.isNullOrEmpty()) View.GONE else View.VISIBLE
        )
        //点击
        val intent = Intent()
        // The empty intent only marks the root layout as clickable; the click is routed back to
        // onClick with viewId parent_layout.
        mainLayout.setOnClickListener(intent)
        //==========================================================================
        return widget
    }

    /**
     * Only root-layout clicks are handled; the action is read from the current style rather than
     * from a render resource.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            val config = style
            val actionType = LyricsActionFeature.getLyricsAction(config)
            // When no sentences are stored at all, the click opens the design screen instead of
            // performing the configured action.
            val count = AppDatabase.getDatabase().sentenceDao().countAll()
            if (count == 0) {
                startDesignActivity(context)
                return
            }
            // Only action value 1 opens LyricsActivity; any other value calls notifyWidget.
            if (actionType != 1) {
                notifyWidget()
                return
            }
            val intent = Intent(context, LyricsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The picker preview is a static inflated layout and reads no sentence data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val layoutInflater = LayoutInflater.from(res.context)
        val previewBinding = AppwidgetSentenceLyricsPreviewBinding.inflate(layoutInflater)
        return previewBinding.getRoot()
    }
}

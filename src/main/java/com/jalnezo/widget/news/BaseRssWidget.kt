/*
 * Fetches the RSS and Atom feeds configured for a widget instance, parses them with jsoup into
 * RSSItem lists and stores them as RssEntity rows keyed by the widget's serial id. requestData
 * drives the flow: it skips repeat requests made within 10 seconds, then on a background thread
 * calls downLoadData for each link. downLoadData calls parseRssData, which picks parseRss or
 * parseAtom, and then validAndSave fills in missing timestamps and guids. If at least one link
 * succeeds and no newer request has started, saveData replaces the stored rows and the widget is
 * notified. Subclasses render the stored rows through the abstract onDesignPreviewView, which is
 * fed by getData.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.annotation.WorkerThread

import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.news.data.NewsDatabase
import com.jalnezo.widget.news.data.RSSItem
import com.jalnezo.widget.news.data.entities.RssEntity
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import org.jsoup.Connection
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.Selector

import unnamed.ConfigProvider
import unnamed.JsonStore
import unnamed.Logger
import unnamed.RssData
import unnamed.WidgetRenderResource
import org.jsoup.helper.HttpConnection
import unnamed.FeatureDialogHandler

abstract class BaseRssWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Last link list seen by onDesignPreviewView; it is null before the first preview, so the
     * first preview sees a different list and starts a request.
     */
    private var mRssLinks: List<String>? = null

    /**
     * Any exception during fetching or parsing, including a channel without a title, is logged and
     * becomes null so that requestData can retry. A page with no rss or feed element still returns
     * an RssData with its error set and no items, not null.
     */
    private fun downLoadData(link: String): RssData? {
        return try {
            val rssData = parseRssData(link)
            rssData.items.apply {
                validAndSave(this)
            }
            rssData
        } catch (e: Throwable) {
            Logger.error("BaseRssWidget", "error", e)
            null
        }
    }

    private fun getElementText(element: Element?): String {
        if (element == null) {
            return ""
        }
        return element.text()
    }

    /**
     * Returns the first image URL found in the description HTML, or null if there is none. The
     * outer pattern finds each img tag, and the inner one captures the text after src=, skipping
     * an optional opening quote and stopping at a quote, a closing bracket or whitespace. Example:
     * <img src="a.png"> yields a.png.
     */
    private fun getImgSrc(htmlStr: String): String? {
        val pics: MutableList<String> = ArrayList()
        val regEx_img =
            "<img.*src\\s*=\\s*(.*?)[^>]*?>"
        val pattern_img = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE)
        val matcher_img = pattern_img.matcher(htmlStr)
        var s = ""
        while (matcher_img.find()) {
            val img = matcher_img.group()
            s = s + "," + img
            val patternSrc = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)")
            val matcherScr = patternSrc.matcher(s)
            while (matcherScr.find()) {
                pics.add(matcherScr.group(1))
            }
        }
        return pics.getOrNull(0)
    }

    private fun parseRssData(link: String): RssData {
        val rssData = RssData()
        // Every connection uses a 10000 ms timeout. Links containing feed43.com are opened through
        // SSLHelper, with its own socket factory, instead of the plain connection.
        var connection = HttpConnection.connect(link).apply {
            request().apply {
                timeout(10000)
            }
        }
        if (link.contains("feed43.com")) {
            connection = (SSLHelper.getConnection(link) as HttpConnection).apply {
                request().apply {
                    timeout(10000)
                }
            }
        }
        val response = connection.apply {
            request().apply {
                method(Connection.Method.GET)
            }
        }.execute()
        val doc: Document = response.parse()
        val rssElements: Elements = Selector.select("rss", doc)
        val atomElements: Elements = Selector.select("feed", doc)
        // The document counts as RSS when it has an rss element and as Atom when it has only a
        // feed element. With neither, an RssData carrying only an error that names the link is
        // returned.
        val isRss: Boolean = !rssElements.isEmpty()
        if (rssElements.isEmpty() && atomElements.isEmpty()) {
            rssData.error = "检查到非RSS源地址：" + link
            return rssData
        }
        if (isRss) {
            return parseRss(link, rssData, doc, rssElements)
        }
        return parseAtom(link, rssData, doc)
    }

    private fun parseRss(
        link: String,
        rssData: RssData,
        doc: Document,
        rssElements: Elements
    ): RssData {
        val version = rssElements.attr("version")
        val items = rssData.items
        val channelElement = Selector.selectFirst("channel", doc)
        // A missing channel element returns the same non-RSS error instead of throwing.
        if (channelElement == null) {
            rssData.error = "检查到非RSS源地址：" + link
            return rssData
        }
        //基础信息部分
        val rssLink = getElementText(Selector.selectFirst("link", channelElement))
        // The !! makes a channel without a title throw, which downLoadData catches and reports as
        // a failed download.
        rssData.title =
            Selector.selectFirst("title", channelElement)!!.text()
        val channelLanguage =
            getElementText(Selector.selectFirst("language", channelElement))
        val channelGenerator =
            getElementText(Selector.selectFirst("generator", channelElement))
        val channelLastBuildDate =
            getElementText(Selector.selectFirst("lastBuildDate", channelElement))
        val channelPubDate = getElementText(Selector.selectFirst("pubDate", channelElement))


        //每一个条目的信息
        val itemsElements = Selector.select("item", doc)
        val len = itemsElements.size
        for (i in 0 until len) {
            items.add(RSSItem())
        }
        for (i in 0 until len) {
            val element = itemsElements[i]
            val item = items[i]
            item.rssLink = link
            item.rssTitle = rssData.title
            item.title = getElementText(Selector.selectFirst("title", element))
            item.link = getElementText(Selector.selectFirst("link", element))
            item.guid = getElementText(Selector.selectFirst("guid", element))
            item.description =
                getElementText(Selector.selectFirst("description", element))
            // Each non-empty preview image is also collected in previewImages for the whole feed.
            item.previewImg = getImgSrc(item.description)
            if (!TextUtils.isEmpty(item.previewImg)) {
                rssData.previewImages.add(item.previewImg)
            }
            item.pubDate = getElementText(Selector.selectFirst("pubDate", element))
            // Date(String) throws on text it cannot parse. The exception is only logged and
            // pubDateTime is left as it was, so validAndSave gives the item a made-up time if the
            // value is still 0.
            try {
                val date = Date(item.pubDate)
                item.pubDateTime = date.getTime()
            } catch (e: Exception) {
                Logger.error("BaseRssWidget", "error", e)
            }
        }
        return rssData
    }

    /**
     * Atom version of parseRss. The feed title comes from the first title element in the document,
     * and each entry's id fills both link and guid. The content element becomes the description
     * and the entry's updated text becomes the publish date.
     */
    private fun parseAtom(link: String, rssData: RssData, doc: Document): RssData {
        val items = rssData.items
        //基础信息部分
        val title: String = getElementText(Selector.selectFirst("title", doc))
        rssData.title = title
        val updated: String = getElementText(Selector.selectFirst("updated", doc))


        //每一个条目的信息
        val itemsElements = Selector.select("entry", doc)
        val len = itemsElements.size
        for (i in 0 until len) {
            items.add(RSSItem())
        }
        for (i in 0 until len) {
            val element = itemsElements[i]
            val item = items[i]
            item.rssLink = link
            item.rssTitle = rssData.title
            item.title = getElementText(Selector.selectFirst("title", element))
            item.link = getElementText(Selector.selectFirst("id", element))
            item.guid = getElementText(Selector.selectFirst("id", element))
            item.description =
                getElementText(Selector.selectFirst("content", element))
            item.previewImg = getImgSrc(item.description)
            if (!TextUtils.isEmpty(item.previewImg)) {
                rssData.previewImages.add(item.previewImg)
            }
            item.pubDate = getElementText(Selector.selectFirst("updated", element))
            try {
                val date = Date(item.pubDate)
                item.pubDateTime = date.getTime()
            } catch (e: Exception) {
                Logger.error("BaseRssWidget", "error", e)
            }
        }
        return rssData
    }

    /**
     * Replaces rather than merges: every row for this serial id is deleted before the new list is
     * inserted. Each row's createTime is set at the moment of saving, and the two store keys are
     * then set to empty strings.
     */
    private fun saveData(list: List<RSSItem>) {
        val entities = ArrayList<RssEntity>(list.size)
        for (item in list) {
            val entity = RssEntity()
            entity.createTime = System.currentTimeMillis()
            entity.serialId = widgetSerialId
            entity.rssTitle = item.rssTitle
            entity.rssLink = item.rssLink
            entity.link = item.link
            entity.title = item.title
            entity.description = item.description
            entity.pubDate = item.pubDate
            entity.pubDateTime = item.pubDateTime
            entity.previewImg = item.previewImg
            entities.add(entity)
        }
        NewsDatabase.getDatabase().rssDao.deleteBySerialId(widgetSerialId)
        NewsDatabase.getDatabase().rssDao.insertAll(entities)
        store.putString("rss_data", "")
        store.putString("data", "")
    }

    /**
     * An item whose pubDateTime is 0 gets the current time plus the list size minus its index, so
     * earlier feed items get later times. Example: three undated items at time T become T+3, T+2
     * and T+1, which keeps feed order when sorted newest first. An empty guid falls back to the
     * link.
     */
    private fun validAndSave(rssItemList: List<RSSItem>) {
        val date = Date()
        for (i in rssItemList.indices) {
            val item = rssItemList[i]
            if (item.pubDateTime == 0L) {
                item.pubDateTime = date.time + rssItemList.size - i
            }
            if (TextUtils.isEmpty(item.guid)) {
                item.guid = item.link
            }
        }
    }

    /**
     * Runs a database query, so callers must stay off the main thread.
     */
    @WorkerThread
    fun getData(): List<RssEntity>? {
        return NewsDatabase.getDatabase().rssDao.getBySerialId(widgetSerialId)
    }

    abstract fun onDesignPreviewView(
        config: WidgetRenderResource,
        data: List<RssEntity>
    ): View

    /**
     * Removing the widget from favorites also deletes its stored feed rows.
     */
    override fun onCancelFavorite() {
        super.onCancelFavorite()
        NewsDatabase.getDatabase().rssDao.deleteBySerialId(widgetSerialId)
    }

    /**
     * Renders whatever rows are stored now. If the configured link list differs from the last one
     * seen, a fetch with toasts starts, and its results appear on a later render after
     * notifyWidget.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val style = res.config
        val data = getData()
        val urlLinks = RssSubFeature.getRSSLinks(style)
        if (urlLinks != mRssLinks) {
            requestData(style, true)
            mRssLinks = urlLinks
        }
        return onDesignPreviewView(res, data!!)
    }

    /**
     * An update rate of -1 turns timeline refreshes off. Any other rate makes a silent request,
     * which is still subject to the 10-second throttle in requestData.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        if (RssUpdateRateFeature.getUpdateRate(res.config) != -1) {
            val config = res.config
            requestData(config, false)
        }
        return true
    }

    private var requestId = ""
    /**
     * tips decides whether toasts are shown. With no links configured, only a message is shown and
     * nothing is fetched.
     */
    fun requestData(style: JsonStore, tips: Boolean) {
        val urlLinks = RssSubFeature.getRSSLinks(style)
        if (urlLinks.size == 0) {
            toast(tips, "未配置RSS源地址")
        } else {
            // Milliseconds between now and the stored request time; abs also covers a stored time
            // that lies in the future. Example: a request made 4000 ms ago gives 4000, which is
            // below 10000, so no fetch happens and the widget is only notified.
            val now = Math.abs(
                store.getLong(
                    "data_request_time",
                    0
                ) - System.currentTimeMillis()
            )
            if (now < 10000) {
                //10秒以内不重复拉取新数据
                toast(tips, "数据更新成功")
                notifyWidget()
            } else {
                store.putLong(
                    System.currentTimeMillis(),
                    "data_request_time"
                )
                // Each fetch gets a fresh id. A thread saves only if its id is still the current
                // one, so when a newer fetch has started, the results of an older, slower one are
                // dropped.
                requestId = ConfigProvider.newSerialId()
                val thisRequestId = requestId
                Thread {
                    val errorList = StringBuilder()
                    val rssItemList: ArrayList<RSSItem> = ArrayList<RSSItem>()
                    var requestCount = 0
                    var anyFetched = false
                    for (rssLink in urlLinks) {
                        // A failed link is retried once after a one-second pause. If it fails
                        // again, it adds an error line and no items.
                        var rssData: RssData? = downLoadData(rssLink)
                        if (rssData == null) {
                            Logger.info("重试")
                            SystemClock.sleep(1000)
                            rssData = downLoadData(rssLink)
                        }
                        if (rssData == null) {
                            rssData = RssData()
                            rssData.error = rssLink + "获取数据失败"
                        } else {
                            anyFetched = true
                        }
                        val items = rssData.items
                        rssItemList.addAll(items)
                        for (item in items) {
                            Logger.info("title " + item.title)
                            Logger.info("image  " + item.previewImg)
                        }
                        requestCount += items.size
                        if (!TextUtils.isEmpty(rssData.error)) {
                            errorList.append(rssData.error).append("\n")
                        }
                    }
                    // The toast lists each error line, followed by the total number of items
                    // fetched.
                    errorList.append(String.format(Locale.getDefault(), "重新获取%d条新数据", requestCount))
                    toast(
                        tips, errorList.toString()
                    )
                    // Saving needs at least one non-null download. If every link returned null,
                    // the previous rows stay. A page reported as non-RSS still counts as fetched,
                    // so the save goes ahead with whatever items the other links gave.
                    if (thisRequestId == requestId && anyFetched) {
                        saveData(rssItemList)
                        notifyWidget()
                    }
                }.start()
            }
        }
    }

    /**
     * Passes the message and args to the SDK toast only when show is true.
     */
    fun toast(show: Boolean, msg: String, vararg args: Any?) {
        if (show) {
            toast(msg, *args)
        }
    }

    object SSLHelper {
        /**
         * Plain jsoup connection whose SSL socket factory comes from socketFactory.
         */
        fun getConnection(url: String): Connection? {
            return HttpConnection.connect(url).apply {
                request().apply {
                    sslSocketFactory(socketFactory()!!)
                }
            }
        }

        /**
         * Socket factory that validates server certificates with the platform's default trust store.
         */
        fun socketFactory(): SSLSocketFactory? {
            // Any failure to create or initialise the TLS context goes to
            // FeatureDialogHandler.throwRuntime, and null is returned only if that call returns.
            return try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(
                    null,
                    null,
                    SecureRandom()
                )
                sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                FeatureDialogHandler.throwRuntime("Failed to create a SSL socket factory", e)
                null
            } catch (e: KeyManagementException) {
                FeatureDialogHandler.throwRuntime("Failed to create a SSL socket factory", e)
                null
            }
        }
    }
}

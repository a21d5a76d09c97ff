package unnamed

import com.jalnezo.widget.news.data.RSSItem

/**
 * One feed as BaseRssWidget read it: its title, its items and the preview images found in them,
 * or the error that stopped the reading.
 */
class RssData {
    var title: String? = null
    var error: String? = null
    val items: MutableList<RSSItem> = ArrayList()
    val previewImages: MutableList<String> = ArrayList()
}

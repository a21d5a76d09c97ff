package com.jalnezo.widget.news.data.entities;

/**
 * One stored feed item of a widget (a row of rss). The setters return this so calls can be
 * chained, as RSSItem's do.
 */
public class RssEntity {
    public long id;

    public long createTime;

    public String serialId;

    public String rssTitle;

    public String rssLink;

    public String link;

    public String title;

    public String description;

    public String pubDate;

    public long pubDateTime;

    public String previewImg;

    public RssEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public RssEntity setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }

    public RssEntity setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }
}

/*
 * Plain mutable holder for one feed item: public fields with getters, setters that return the same
 * object for chaining, and a constructor that rebuilds an item from a Parcel.
 */
package com.jalnezo.widget.news.data;

import android.os.Parcel;

public class RSSItem {
    public long id;

    public String guid;

    public String rssTitle; // 源标题

    public String rssLink; // rss的链接

    public String link; // 项目链接

    public String title; // 项目标题

    public String description; // 项目描述

    public String pubDate; // 项目发布日期文本

    /**
     * Numeric form of pubDate, kept beside the text form; as a long it stays 0 when never set.
     */
    public long pubDateTime; // 项目发布日期时间

    public String previewImg; // 预览图

    public RSSItem() {
    }

    /**
     * Fields are read strictly in this order: id, guid, rssTitle, rssLink, link, title,
     * description, pubDate, pubDateTime, previewImg. The Parcel must hold them in that order and
     * with these types, since Parcel values carry no field names and any shift puts values into
     * the wrong fields.
     */
    public RSSItem(Parcel in) {
        id = in.readLong();
        guid = in.readString();
        rssTitle = in.readString();
        rssLink = in.readString();
        link = in.readString();
        title = in.readString();
        description = in.readString();
        pubDate = in.readString();
        pubDateTime = in.readLong();
        previewImg = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getPubDate() {
        return pubDate;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public String getRssLink() {
        return rssLink;
    }

    public String getRssTitle() {
        return rssTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so an item can be built in one expression, e.g. new
     * RSSItem().setTitle(t).setLink(l).setPubDateTime(0L).
     */
    public RSSItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public RSSItem setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public RSSItem setId(long id) {
        this.id = id;
        return this;
    }

    public RSSItem setLink(String link) {
        this.link = link;
        return this;
    }

    public RSSItem setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
        return this;
    }

    public RSSItem setPubDate(String pubDate) {
        this.pubDate = pubDate;
        return this;
    }

    public RSSItem setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }

    public RSSItem setRssLink(String rssLink) {
        this.rssLink = rssLink;
        return this;
    }

    public RSSItem setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }

    public RSSItem setTitle(String title) {
        this.title = title;
        return this;
    }

}

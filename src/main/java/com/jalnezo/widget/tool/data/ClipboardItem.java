/*
 * Serializable clipboard entry, identified by its String id through Entities.Identifiable, holding
 * the copied content and a creation time; setters return this so calls can chain.
 */
package com.jalnezo.widget.tool.data;

import java.io.Serializable;

import unnamed.Entities;

public class ClipboardItem implements Entities.Identifiable<String>, Serializable {
    public String id;
    public String content;
    public long createTime;

    public ClipboardItem() {

    }

    /**
     * Leaves id null and createTime 0, so callers set them afterwards with the chained setters.
     */
    public ClipboardItem(String content) {
        this.content = content;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ClipboardItem setContent(String content) {
        this.content = content;
        return this;
    }

    public ClipboardItem setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public ClipboardItem setId(String id) {
        this.id = id;
        return this;
    }
}

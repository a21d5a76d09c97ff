/*
 * A serializable holder for one history entry's title, date and eid, whose setters return this so
 * calls can be chained, for example new Item(t, d).setEid(e).
 */
package com.jalnezo.widget.news.todayonhistory;

import java.io.Serializable;

public class Item implements Serializable {
    public String title;
    public String date;
    public String eid;

    /**
     * The no-argument constructor leaves all three fields null.
     */
    public Item() {
    }

    public Item(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public Item setDate(String date) {
        this.date = date;
        return this;
    }

    public Item setEid(String eid) {
        this.eid = eid;
        return this;
    }

    public Item setTitle(String title) {
        this.title = title;
        return this;
    }
}

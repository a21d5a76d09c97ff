package com.jalnezo.comm.widget.sdk.db;

import java.util.List;

import unnamed.WidgetRecord;

/**
 * widget_favorite: the saved widgets, one row per serial id.
 */
public abstract class FavoriteDao {

    public abstract WidgetRecord findBySerial(String serialId);

    /**
     * Inserts the row, or replaces the one with the same serial id.
     */
    public abstract void save(WidgetRecord record);

    public abstract void deleteBySerial(String serialId);

    /**
     * Newest first.
     */
    public abstract List<WidgetRecord> getAll();
}

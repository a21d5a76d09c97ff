/*
 * Declares the Room database with one DAO accessor per table.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.RoomDatabase;

import unnamed.WidgetMappingDao;
import unnamed.WidgetStoreDao;

/**
 * 小部件 SDK 的数据库 comm_widget.db（AppWidgetCenter.init 创建）：收藏、系统小部件映射、
 * 部件键值存储和部件样式四张表。
 */
public abstract class WidgetDatabase extends RoomDatabase {

    /**
     * Shared instance; nothing in this class assigns it, so it stays null until set elsewhere.
     */
    public static WidgetDatabase INSTANCE;

    /**
     * widget_favorite
     */
    public abstract FavoriteDao favoriteDao();

    /**
     * widget_mapping
     */
    public abstract WidgetMappingDao mappingDao();

    /**
     * widget_store
     */
    public abstract WidgetStoreDao serialDao();

    /**
     * widget_style
     */
    public abstract NamePairDao namePairDao();
}

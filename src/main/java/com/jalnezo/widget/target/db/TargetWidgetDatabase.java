/*
 * Keeps one Room database for target widgets in the file widget_target.db; getInstance builds it
 * on first use from the application context, and each DAO getter reads target items or their log
 * entries.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.TargetItemDao;
import unnamed.TargetItemLogDao;

/**
 * 计划式 数据库
 */
public abstract class TargetWidgetDatabase extends RoomDatabase {
    // 单例模式
    public static TargetWidgetDatabase instance;
    public static synchronized TargetWidgetDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.getContext().getApplicationContext(), TargetWidgetDatabase.class, "widget_target.db");
            // Lets DAO queries run on the main thread instead of Room rejecting them there.
            builder.allowMainThreadQueries();
            instance = (TargetWidgetDatabase) builder.build();
        }
        return instance;
    }

    public abstract TargetItemDao targetItemDao();

    public abstract TargetItemLogDao targetItemLogDao();
}

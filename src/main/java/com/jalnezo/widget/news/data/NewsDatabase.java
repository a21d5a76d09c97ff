/*
 * Gives one shared Room database for news feed items, built lazily on the first request from the
 * application context and reused afterwards.
 */
package com.jalnezo.widget.news.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.RssDao;

public abstract class NewsDatabase extends RoomDatabase {
    public static NewsDatabase instance;

    /**
     * Synchronized so two threads cannot both see null and build two instances.
     */
    public synchronized static NewsDatabase getDatabase() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContextHolder.getContext().getApplicationContext(), NewsDatabase.class, "widget_news.db")
                    .allowMainThreadQueries() // 允许主线程查询
                    .fallbackToDestructiveMigration() // 不兼容版本升级
                    .build();
        }
        return instance;
    }

    public abstract RssDao getRssDao();
}

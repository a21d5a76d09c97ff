package com.jalnezo.widget.check.in.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.CheckInDao;
import unnamed.CheckInSubTitleMigration;

/**
 * 打卡 数据库：打卡项 check_in_item 和每年的打卡记录 check_in_log
 */
public abstract class CheckInDatabase extends RoomDatabase {
    // 单例模式
    public static CheckInDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one database. Version 2 added the
     * subtitle and emoji columns; CheckInSubTitleMigration moves version 1 files over.
     */
    public static synchronized CheckInDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.getContext().getApplicationContext(), CheckInDatabase.class, "widget_check_in.db");
            builder.addMigrations(new CheckInSubTitleMigration(1, 2));
            builder.allowMainThreadQueries();
            instance = (CheckInDatabase) builder.build();
        }
        return instance;
    }

    public abstract CheckInDao checkInDao();
}

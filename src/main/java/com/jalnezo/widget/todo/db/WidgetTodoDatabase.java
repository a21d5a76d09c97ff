/*
 * Declares the Room database that stores to-do items and four-quadrant to-do entries, and hands
 * out one shared instance built from the application context on first request. Callers go through
 * getDatabase and then the DAO getters, which the concrete database class implements. The one
 * registered migration moves schema version 1 to 2 by adding the quadrant table.
 */
package com.jalnezo.widget.todo.db;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.QuadrantTodoDao;
import unnamed.TodoItemDao;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class WidgetTodoDatabase extends RoomDatabase {

  public abstract TodoItemDao getTodoItemDao();


  /**
   * Stays null until the first getDatabase call; after that, each call returns this same object.
   */
  public static WidgetTodoDatabase instance;

  /**
   * synchronized so two threads making the first call at the same time can't both build a
   * database.
   */
  public static synchronized WidgetTodoDatabase getDatabase() {
    if (instance == null) {
      Builder<WidgetTodoDatabase> builder = Room.databaseBuilder(
          AppContextHolder.getContext().getApplicationContext(),
          WidgetTodoDatabase.class,
          "widget_todo.db");
      // Allows DAO queries on the main thread, where Room would otherwise throw.
      builder.allowMainThreadQueries();
      // When no migration path exists between the stored and current versions, Room drops and
      // recreates the tables and their rows are lost; for 1 to 2, MIGRATION_1_2 is used instead.
      builder.fallbackToDestructiveMigration();
      builder.addMigrations(MIGRATION_1_2);
      instance = builder.build();
    }
    return instance;
  }

  public abstract QuadrantTodoDao getQuadrantTodoDao();

  // 四象限 TODO
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The columns, types, NOT NULL flags and defaults, the id primary key and the unique index
      // must match what the schema check expects after migrating, or Room refuses to open the
      // database.
      StringBuilder createSql = new StringBuilder();
      createSql.append("create table if not exists quadrant_todo(")
          .append("id text not null primary key, ")
          .append("widget_serial_id text not null, ")
          .append("title text not null, ")
          .append("status integer not null default 0, ")
          .append("create_time integer not null default 0, ")
          .append("update_time integer not null default 0, ")
          .append("quadrant integer not null default 0, ")
          .append("list_sort integer not null default 0")
          .append(");");
      database.execSQL(createSql.toString());
      database.execSQL("create unique index if not exists index_quadrant_todo_id on quadrant_todo(id);");
    }
  };
}

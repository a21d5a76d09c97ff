/*
 * Acts as Room's concrete database class: it builds the open helper that creates, upgrades and
 * opens app.db at schema version 4, and hands out one lazily created implementation per DAO type.
 * The TABLES array is the list used for dropping, clearing and change tracking, so a new table has
 * to be added there as well as to createAllTables. A fresh file is built by replaying the shared
 * migrations from AppDatabase, which keeps new and upgraded databases on the same schema.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.IdiomWordDao;
import unnamed.IdiomWordDaoImpl;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceCategoryDaoImpl;
import unnamed.SentenceDao;
import unnamed.SentenceDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"widget_search_history","sentence","sentence_category","how_idiom_word"};

  /**
   * Each DAO field is volatile so the unlocked first check in its getter sees a fully built object
   * published by another thread.
   */
  public volatile SearchHistoryDaoImpl widgetSearchHistoryDaoImpl;

  public volatile SentenceDaoImpl sentenceDaoImpl;

  public volatile SentenceCategoryDaoImpl sentenceCategoryDaoImpl;

  public volatile IdiomWordDaoImpl idiomWordDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4 is the version the open helper upgrades to, and it has to equal the end
    // version of MIGRATION_3_4.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase sqlite) {
        // A new file gets the version 1 table, then the tables and column the migrations add.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT)");
        // Order matters because each step builds on the last: the type column from MIGRATION_3_4
        // needs the how_idiom_word table created by MIGRATION_2_3.
        MIGRATION_1_2.migrate(sqlite);
        MIGRATION_2_3.migrate(sqlite);
        MIGRATION_3_4.migrate(sqlite);
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase sqlite) {
        // Dropping a table in SQLite also drops its indexes, so the unique and is_show indexes
        // need no separate statements.
        for (String table : TABLES) {
          sqlite.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase sqlite) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase sqlite) {
        // Keeping the opened connection in mDatabase and starting the invalidation tracker on it
        // lets DAO queries run and lets observers hear about writes to the tables in TABLES.
        mDatabase = sqlite;
        internalInitInvalidationTracker(sqlite);
      }
    }, "0ca25741e90d7192b8eb81c0b8105a40", "e8733ba389cef4af5ae6322be8c76f09");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build());
  }

  @Override
  public final void clearAllTables() {
    // The writable connection is fetched before the transaction begins; only rows are deleted, so
    // tables, indexes and the schema version remain, and the deletes either commit together or are
    // rolled back if one throws.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations; every upgrade goes through the hand-written migrations.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _daoMapping = new HashMap<Class<?>, List<Class<?>>>(4);
    _daoMapping.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(SentenceCategoryDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(SentenceDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(IdiomWordDao.class, Collections.<Class<?>>emptyList());
    return _daoMapping;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, the tracker watches exactly the four names in TABLES.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public final SearchHistoryDao widgetSearchHistoryDao() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the second
    // check inside synchronized(this) stops two threads from both building one; the other three
    // getters follow the same pattern.
    if (widgetSearchHistoryDaoImpl != null) {
      return widgetSearchHistoryDaoImpl;
    } else {
      synchronized(this) {
        if(widgetSearchHistoryDaoImpl == null) {
          widgetSearchHistoryDaoImpl = new SearchHistoryDaoImpl(this);
        }
        return widgetSearchHistoryDaoImpl;
      }
    }
  }

  @Override
  public final SentenceDao sentenceDao() {
    if (sentenceDaoImpl != null) {
      return sentenceDaoImpl;
    } else {
      synchronized(this) {
        if(sentenceDaoImpl == null) {
          sentenceDaoImpl = new SentenceDaoImpl(this);
        }
        return sentenceDaoImpl;
      }
    }
  }

  @Override
  public final SentenceCategoryDao sentenceCategoryDao() {
    if (sentenceCategoryDaoImpl != null) {
      return sentenceCategoryDaoImpl;
    } else {
      synchronized(this) {
        if(sentenceCategoryDaoImpl == null) {
          sentenceCategoryDaoImpl = new SentenceCategoryDaoImpl(this);
        }
        return sentenceCategoryDaoImpl;
      }
    }
  }

  @Override
  public final IdiomWordDao idiomWordDao() {
    if (idiomWordDaoImpl != null) {
      return idiomWordDaoImpl;
    } else {
      synchronized(this) {
        if(idiomWordDaoImpl == null) {
          idiomWordDaoImpl = new IdiomWordDaoImpl(this);
        }
        return idiomWordDaoImpl;
      }
    }
  }
}

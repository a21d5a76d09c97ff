/*
 * Implements the target widget database for Room at schema version 1, with two tables, target_item
 * and target_item_log, each keyed by a text id that also has a unique index. The open helper built
 * in createOpenHelper creates these tables in a new file, checks that an existing file still
 * matches them, and starts change tracking on open. Each table gets one lazily created DAO object,
 * and clearAllTables empties both tables in one transaction.
 */
package com.jalnezo.widget.target.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TargetItemDao;
import unnamed.TargetItemDao_Impl;
import unnamed.TargetItemLogDao;
import unnamed.TargetItemLogDao_Impl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Silences the unchecked warnings from the raw HashSet foreign key sets and Collections.EMPTY_LIST
 * used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetWidgetDatabase_Impl extends TargetWidgetDatabase {
  // Cached DAO for target_item, set once by targetItemDao; being volatile, a thread that reads it
  // as non-null also sees a fully built object.
  public volatile TargetItemDao_Impl _targetItemDao;

  public volatile TargetItemLogDao_Impl _targetItemLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room calls createAllTables for a new file, onValidateSchema for an existing one and onOpen
    // after either; the first hash passed after this delegate must match the one createAllTables
    // writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns without NOT NULL may hold null; target_num, current_num and create_time are
        // required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_item` (`id` TEXT NOT NULL, `widget_serial_id` TEXT, `title` TEXT, `encourage` TEXT, `unit` TEXT, `target_num` INTEGER NOT NULL, `current_num` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index must exist under this exact name, because onValidateSchema expects it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_target_item_id` ON `target_item` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_item_log` (`id` TEXT NOT NULL, `widget_serial_id` TEXT, `target_id` TEXT, `remark` TEXT, `add_num` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_target_item_log_id` ON `target_item_log` (`id`)");
        // room_master_table stores the schema identity hash in the fixed row 42, and Room compares
        // it with the expected hash when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33eb1643ffc311c0800534cd1faec555')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `target_item`");
        _db.execSQL("DROP TABLE IF EXISTS `target_item_log`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection and starts change tracking on it, so writes to either table
        // reach observers of the invalidation tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected target_item shape: each Column gives a name, an SQL type, a not-null flag and a
        // primary key position, so id is TEXT, not null and key column 1, while every other column
        // has position 0.
        final HashMap<String, TableInfo.Column> _columnsTargetItem = new HashMap<String, TableInfo.Column>(8);
        _columnsTargetItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTargetItem.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("encourage", new TableInfo.Column("encourage", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("target_num", new TableInfo.Column("target_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItem.put("current_num", new TableInfo.Column("current_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, so an existing table that has any fails the comparison.
        final HashSet _foreignKeysTargetItem = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTargetItem = new HashSet<TableInfo.Index>(1);
        _indicesTargetItem.add(new TableInfo.Index("index_target_item_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTargetItem = new TableInfo("target_item", _columnsTargetItem, _foreignKeysTargetItem, _indicesTargetItem);
        // Reads the actual columns, foreign keys and indices of the table from the open file.
        final TableInfo _existingTargetItem = TableInfo.read(_db, "target_item");
        // Any difference, such as a missing column or a nullable target_num, makes Room refuse the
        // file with this message showing the expected and found shapes.
        if (!_infoTargetItem.equals(_existingTargetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "target_item(com.jalnezo.widget.target.db.entities.TargetItem).\n"
                  + " Expected:\n" + _infoTargetItem + "\n"
                  + " Found:\n" + _existingTargetItem);
        }
        // Same check for target_item_log: only id is the key, and add_num and create_time must be
        // not null.
        final HashMap<String, TableInfo.Column> _columnsTargetItemLog = new HashMap<String, TableInfo.Column>(6);
        _columnsTargetItemLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTargetItemLog.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("add_num", new TableInfo.Column("add_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItemLog.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTargetItemLog = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTargetItemLog = new HashSet<TableInfo.Index>(1);
        _indicesTargetItemLog.add(new TableInfo.Index("index_target_item_log_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTargetItemLog = new TableInfo("target_item_log", _columnsTargetItemLog, _foreignKeysTargetItemLog, _indicesTargetItemLog);
        final TableInfo _existingTargetItemLog = TableInfo.read(_db, "target_item_log");
        if (!_infoTargetItemLog.equals(_existingTargetItemLog)) {
          return new RoomOpenHelper.ValidationResult(false, "target_item_log(com.jalnezo.widget.target.db.entities.TargetItemLog).\n"
                  + " Expected:\n" + _infoTargetItemLog + "\n"
                  + " Found:\n" + _existingTargetItemLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "33eb1643ffc311c0800534cd1faec555", "044c674129049d72d0ca42812bc3f543");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Both DELETEs share one transaction, and endTransaction in finally commits only after
    // setTransactionSuccessful, so a failing DELETE leaves both tables unchanged.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `target_item`");
      _db.execSQL("DELETE FROM `target_item_log`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched; there are no FTS shadow tables and no views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "target_item","target_item_log");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each one maps to an empty list.
    _typeConvertersMap.put(TargetItemDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TargetItemLogDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are required, and getAutoMigrations below supplies no migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TargetItemDao targetItemDao() {
    // Double-checked creation: the read without a lock serves the common case, and the second null
    // test inside the lock stops two threads that both saw null from each building a DAO.
    if (_targetItemDao != null) {
      return _targetItemDao;
    } else {
      synchronized(this) {
        if(_targetItemDao == null) {
          _targetItemDao = new TargetItemDao_Impl(this);
        }
        return _targetItemDao;
      }
    }
  }

  @Override
  public TargetItemLogDao targetItemLogDao() {
    if (_targetItemLogDao != null) {
      return _targetItemLogDao;
    } else {
      // Locks on the database object, the same monitor that targetItemDao uses, so the two getters
      // also wait for each other on first use.
      synchronized(this) {
        if(_targetItemLogDao == null) {
          _targetItemLogDao = new TargetItemLogDao_Impl(this);
        }
        return _targetItemLogDao;
      }
    }
  }
}

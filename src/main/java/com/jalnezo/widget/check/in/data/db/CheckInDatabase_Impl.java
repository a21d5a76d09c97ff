/*
 * Concrete CheckInDatabase that Room's builder, called from CheckInDatabase.getInstance,
 * instantiates. createOpenHelper defines the version 2 schema of the check_in_item and
 * check_in_log tables, creates them on a fresh file and checks an existing file against the same
 * definition on open. The class also clears both tables, tracks changes to them for invalidation,
 * and hands out one lazily built CheckInDao_Impl shared by all callers.
 */
package com.jalnezo.widget.check.in.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CheckInDao;
import unnamed.CheckInDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInDatabase_Impl extends CheckInDatabase {
  // Volatile so a thread taking the unlocked fast path in checkInDao sees a fully constructed DAO.
  public volatile CheckInDao_Impl _checkInDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. The columns are the ones the DAO's insert, update and select statements
    // name; the hash strings must change together with them.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the text primary key; title, sub_title and emoji may be null, while the four
        // integer columns are NOT NULL, so every row must give them values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_item` (`uid` TEXT NOT NULL, `title` TEXT, `sub_title` TEXT, `emoji` TEXT, `status` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_log` (`uid` TEXT NOT NULL, `guid` TEXT, `year` INTEGER NOT NULL, `log` TEXT, PRIMARY KEY(`uid`))");
        // Room stores the schema identity hash in row 42 of this table and on later opens compares
        // it with the hash passed to RoomOpenHelper, so a schema change without a version bump is
        // caught.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c3d2a9b8e47c5a0d4e2f1b3c5a7d9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `check_in_item`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_log`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept for the base class, and invalidation tracking starts on it so
        // observers of the two tables are told about writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Mirrors createAllTables; edit both places together.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // creation source; uid gives true and 1, meaning NOT NULL and the first key column, while
        // 0 marks columns outside the key.
        _columnsItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsItem.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsItem.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
        _columnsItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, 1));
        // The expected table has no foreign keys or indices, so an existing file that gained any
        // fails the equals check.
        final TableInfo _infoItem = new TableInfo("check_in_item", _columnsItem, new HashSet(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingItem = TableInfo.read(_db, "check_in_item");
        // An invalid result makes Room stop opening the database with an IllegalStateException
        // carrying this expected-versus-found text.
        if (!_infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_item(com.jalnezo.widget.check.in.data.db.entities.CheckInItem).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLog.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsLog.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
        _columnsLog.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsLog.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, 1));
        final TableInfo _infoLog = new TableInfo("check_in_log", _columnsLog, new HashSet(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLog = TableInfo.read(_db, "check_in_log");
        if (!_infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_log(com.jalnezo.widget.check.in.data.db.entities.CheckInLog).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c3d2a9b8e47c5a0d4e2f1b3c5a7d9", "6f1c3d2a9b8e47c5a0d4e2f1b3c5a7d9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so on failure neither table is emptied; the tables and
    // the master row stay in place.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `check_in_item`");
      _db.execSQL("DELETE FROM `check_in_log`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so only the two entity tables are watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "check_in_item", "check_in_log");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered as needing no type converters.
    _typeConvertersMap.put(CheckInDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations; the version 1 to 2 step is the manual CheckInSubTitleMigration that
    // CheckInDatabase adds to its builder.
    return Arrays.asList(new Migration[0]);
  }

  // At most one DAO per database; the second null check inside the lock stops two threads from
  // each building one.
  @Override
  public CheckInDao checkInDao() {
    if (_checkInDao != null) {
      return _checkInDao;
    } else {
      synchronized(this) {
        if(_checkInDao == null) {
          _checkInDao = new CheckInDao_Impl(this);
        }
        return _checkInDao;
      }
    }
  }
}

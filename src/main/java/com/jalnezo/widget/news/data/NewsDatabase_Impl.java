/*
 * Room's implementation of the news database. createOpenHelper supplies a schema-version-1
 * callback that creates, drops, opens and validates the single rss table. clearAllTables empties
 * rss inside a transaction. The invalidation tracker watches rss so observers learn of writes, and
 * getRssDao lazily builds one shared DAO bound to this database.
 */
package com.jalnezo.widget.news.data;

import androidx.annotation.NonNull;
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

import unnamed.RssDao;
import unnamed.RssDao_Impl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDatabase_Impl extends NewsDatabase {
  // Volatile so the unlocked read in getRssDao sees a fully built DAO published by another thread.
  public volatile RssDao_Impl _rssDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; Room refuses to open a database whose stored identity hash
    // matches neither of the two hashes passed below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `rss` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `serial_id` TEXT, `rss_title` TEXT, `rss_link` TEXT, `link` TEXT, `title` TEXT, `description` TEXT, `pub_date` TEXT, `pub_date_time` INTEGER NOT NULL, `preview_img` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rss_id` ON `rss` (`id`)");
        // room_master_table keeps the schema identity in a single row with id 42, which Room reads
        // back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '111ddd7818dd6156bc3e5586c065e273')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used on a version change with destructive fallback; after the drop, Room calls
        // createAllTables to rebuild an empty rss table.
        db.execSQL("DROP TABLE IF EXISTS `rss`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open handle for the base class and starts change tracking on it, giving the
        // tracker a database to watch.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected schema to compare with the file; the 11 columns must agree with the
        // CREATE TABLE above, e.g. create_time is INTEGER NOT NULL, so its notNull flag is true.
        final HashMap<String, TableInfo.Column> _columnsRss = new HashMap<String, TableInfo.Column>(11);
        // id is the only primary-key column, at position 1; every other column uses 0.
        _columnsRss.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("rss_title", new TableInfo.Column("rss_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("rss_link", new TableInfo.Column("rss_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("pub_date", new TableInfo.Column("pub_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("pub_date_time", new TableInfo.Column("pub_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRss.put("preview_img", new TableInfo.Column("preview_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRss = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRss = new HashSet<TableInfo.Index>(1);
        _indicesRss.add(new TableInfo.Index("index_rss_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoRss = new TableInfo("rss", _columnsRss, _foreignKeysRss, _indicesRss);
        final TableInfo _existingRss = TableInfo.read(db, "rss");
        // A mismatch returns false with both descriptions, and Room then fails the open rather
        // than use a table of the wrong shape.
        if (!_infoRss.equals(_existingRss)) {
          return new RoomOpenHelper.ValidationResult(false, "rss(com.jalnezo.widget.news.data.entities.RssEntity).\n"
                  + " Expected:\n" + _infoRss + "\n"
                  + " Found:\n" + _existingRss);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "111ddd7818dd6156bc3e5586c065e273", "595c475e7e30423d808aaee786845404");
    // Wraps the callback in a helper set up with the name and context from the builder; the
    // configured helper factory creates the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If the delete throws, endTransaction runs without the success mark, so the delete is rolled
    // back.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `rss`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only rss is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rss");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RssDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so version changes take the destructive path.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final RssDao getRssDao() {
    // The fast path skips the lock once the DAO exists, and the second null check inside the lock
    // stops two threads that both saw null from building two DAOs.
    if (_rssDao != null) {
      return _rssDao;
    } else {
      synchronized(this) {
        if(_rssDao == null) {
          _rssDao = new RssDao_Impl(this);
        }
        return _rssDao;
      }
    }
  }
}

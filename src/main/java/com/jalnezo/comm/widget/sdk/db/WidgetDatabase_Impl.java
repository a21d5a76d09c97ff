/*
 * Implements WidgetDatabase. createOpenHelper gives Room a delegate that creates, drops and
 * validates the four tables and attaches the opened database to the invalidation tracker. Each DAO
 * accessor builds its DAO on first call and then returns that one instance. createAllTables,
 * onValidateSchema, dropAllTables, clearAllTables and createInvalidationTracker each name the same
 * four tables, so a schema change must touch all of them and the identity hash together.
 */
package com.jalnezo.comm.widget.sdk.db;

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

import unnamed.WidgetMappingDao;
import unnamed.WidgetMappingDaoImpl;
import unnamed.WidgetStoreDao;
import unnamed.WidgetStoreDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDatabase_Impl extends WidgetDatabase {
  // Volatile, so the unlocked first read in an accessor sees either null or a fully built DAO.
  public volatile FavoriteDao _favoriteDao;

  public volatile WidgetMappingDao _mappingDao;

  public volatile WidgetStoreDao _serialDao;

  public volatile NamePairDao _namePairDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3: version 1 had no widget_store (MigrationV1ToV2 creates it) and no
    // sys_widget_* columns in widget_mapping (MigrationV2ToV3 adds them).
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Room runs this only when the database file is new; existing databases reach version 3
      // through migrations.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The single-column primary key is what lets FavoriteDaoImpl's INSERT OR REPLACE overwrite
        // by serial id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_favorite` (`widget_serial_id` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`widget_serial_id`))");
        // serial_id and apk_path are the only nullable columns here; every other column needs a
        // value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `system_widget_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `serial_id` TEXT, `from_ext` INTEGER NOT NULL, `apk_path` TEXT, `bind_widget` INTEGER NOT NULL, `sys_widget_max_height` INTEGER NOT NULL, `sys_widget_max_width` INTEGER NOT NULL, `sys_widget_min_height` INTEGER NOT NULL, `sys_widget_min_width` INTEGER NOT NULL)");
        // Only the autoincrement id is unique, so the table itself does not stop two rows from
        // sharing a serial_id and key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `key` TEXT, `val` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_style` (`serial_id` TEXT NOT NULL, `style` TEXT, PRIMARY KEY(`serial_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On later opens, Room compares this stored identity hash with the expected hash passed
        // beside the delegate, and a mismatch stops the database from opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afd41a72f85fef2dc171ecb92f1471dd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `widget_favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_store`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_style`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrating; none of the four tables is FTS, as the
        // empty shadow-table map below shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Mirrors createAllTables: the same column names, types, NOT NULL flags and primary keys.
        final HashMap<String, TableInfo.Column> _columnsWidgetFavorite = new HashMap<String, TableInfo.Column>(4);
        // notNull true and primary-key position 1 match `widget_serial_id` TEXT NOT NULL, PRIMARY
        // KEY.
        _columnsWidgetFavorite.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", true, 1, null, 1));
        _columnsWidgetFavorite.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
        _columnsWidgetFavorite.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsWidgetFavorite.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final TableInfo _infoWidgetFavorite = new TableInfo("widget_favorite", _columnsWidgetFavorite, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWidgetFavorite = TableInfo.read(_db, "widget_favorite");
        if (!_infoWidgetFavorite.equals(_existingWidgetFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_favorite(unnamed.WidgetRecord).\n"
                  + " Expected:\n" + _infoWidgetFavorite + "\n"
                  + " Found:\n" + _existingWidgetFavorite);
        }
    // Thirteen columns. A migration that leaves out any sys_widget_* column fails this comparison.
    final HashMap<String, TableInfo.Column> _columnsWidgetMapping = new HashMap<String, TableInfo.Column>(13);
        _columnsWidgetMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetMapping.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("system_widget_id", new TableInfo.Column("system_widget_id", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
        // notNull false matches the plain `serial_id` TEXT in the CREATE statement.
        _columnsWidgetMapping.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, 1));
        _columnsWidgetMapping.put("from_ext", new TableInfo.Column("from_ext", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("apk_path", new TableInfo.Column("apk_path", "TEXT", false, 0, null, 1));
        _columnsWidgetMapping.put("bind_widget", new TableInfo.Column("bind_widget", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("sys_widget_max_height", new TableInfo.Column("sys_widget_max_height", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("sys_widget_max_width", new TableInfo.Column("sys_widget_max_width", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("sys_widget_min_height", new TableInfo.Column("sys_widget_min_height", "INTEGER", true, 0, null, 1));
        _columnsWidgetMapping.put("sys_widget_min_width", new TableInfo.Column("sys_widget_min_width", "INTEGER", true, 0, null, 1));
        final TableInfo _infoWidgetMapping = new TableInfo("widget_mapping", _columnsWidgetMapping, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWidgetMapping = TableInfo.read(_db, "widget_mapping");
        if (!_infoWidgetMapping.equals(_existingWidgetMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_mapping(unnamed.WidgetMapping).\n"
                  + " Expected:\n" + _infoWidgetMapping + "\n"
                  + " Found:\n" + _existingWidgetMapping);
        }
    // Four columns, with only id not-null, matching the widget_store CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsWidgetStore = new HashMap<String, TableInfo.Column>(4);
        _columnsWidgetStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetStore.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, 1));
        _columnsWidgetStore.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsWidgetStore.put("val", new TableInfo.Column("val", "TEXT", false, 0, null, 1));
        final TableInfo _infoWidgetStore = new TableInfo("widget_store", _columnsWidgetStore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWidgetStore = TableInfo.read(_db, "widget_store");
        if (!_infoWidgetStore.equals(_existingWidgetStore)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_store(unnamed.WidgetStoreEntry).\n"
                  + " Expected:\n" + _infoWidgetStore + "\n"
                  + " Found:\n" + _existingWidgetStore);
        }
    // style is nullable, which is why NamePairDaoImpl may bind NULL for it.
    final HashMap<String, TableInfo.Column> _columnsWidgetStyle = new HashMap<String, TableInfo.Column>(2);
        _columnsWidgetStyle.put("serial_id", new TableInfo.Column("serial_id", "TEXT", true, 1, null, 1));
        _columnsWidgetStyle.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, 1));
        final TableInfo _infoWidgetStyle = new TableInfo("widget_style", _columnsWidgetStyle, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWidgetStyle = TableInfo.read(_db, "widget_style");
        if (!_infoWidgetStyle.equals(_existingWidgetStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_style(unnamed.NamePair).\n"
                  + " Expected:\n" + _infoWidgetStyle + "\n"
                  + " Found:\n" + _existingWidgetStyle);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "afd41a72f85fef2dc171ecb92f1471dd", "0ccad3a97db761a5d9988b0002222f32");
    // The helper opens the database under the configured name with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Opens the writable database before the transaction, so every delete runs on it.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    // Rows are deleted but the tables remain; the transaction removes rows from all four tables or
    // from none.
    try {
      _db.execSQL("DELETE FROM `widget_favorite`");
      _db.execSQL("DELETE FROM `widget_mapping`");
      _db.execSQL("DELETE FROM `widget_store`");
      _db.execSQL("DELETE FROM `widget_style`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told when any of these four tables changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_favorite", "widget_mapping", "widget_store", "widget_style");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(WidgetMappingDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(WidgetStoreDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(NamePairDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, so no version change is handled here.
    return Arrays.asList(new Migration[0]);
  }

  // Each DAO is built once, with the same double check as the other *_Impl databases.
  @Override
  public FavoriteDao favoriteDao() {
    // Fast path without locking once the DAO exists.
    if (_favoriteDao != null) {
      return _favoriteDao;
    }
    // Locks on this database and checks again, so two racing first calls still build only one
    // FavoriteDaoImpl.
    synchronized (this) {
      if (_favoriteDao == null) {
        _favoriteDao = new FavoriteDaoImpl(this);
      }
      return _favoriteDao;
    }
  }

  @Override
  public WidgetMappingDao mappingDao() {
    // Same lazy, single-instance build as favoriteDao.
    if (_mappingDao != null) {
      return _mappingDao;
    }
    synchronized (this) {
      if (_mappingDao == null) {
        _mappingDao = new WidgetMappingDaoImpl(this);
      }
      return _mappingDao;
    }
  }

  @Override
  public WidgetStoreDao serialDao() {
    // Same lazy, single-instance build as favoriteDao.
    if (_serialDao != null) {
      return _serialDao;
    }
    synchronized (this) {
      if (_serialDao == null) {
        _serialDao = new WidgetStoreDaoImpl(this);
      }
      return _serialDao;
    }
  }

  @Override
  public NamePairDao namePairDao() {
    // Same lazy, single-instance build as favoriteDao.
    if (_namePairDao != null) {
      return _namePairDao;
    }
    synchronized (this) {
      if (_namePairDao == null) {
        _namePairDao = new NamePairDaoImpl(this);
      }
      return _namePairDao;
    }
  }
}

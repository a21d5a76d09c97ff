package com.jalnezo.widget.todo.db;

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

import unnamed.QuadrantTodoDao;
import unnamed.QuadrantTodoDaoImpl;
import unnamed.TodoItemDao;
import unnamed.TodoItemDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetTodoDatabase_Impl extends WidgetTodoDatabase {
  // volatile so that once the synchronized block assigns the DAO, other threads see the fully
  // built object on the unlocked fast path.
  public volatile TodoItemDaoImpl _todoItemDao;

  public volatile QuadrantTodoDaoImpl _quadrantTodoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created for schema version 2. The two hash strings passed after it are
    // compared with the hash stored in room_master_table to tell whether the stored schema matches
    // this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only when the database file is new; the column definitions must match those checked
        // in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `title` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL, `calendar_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_todo_item_id` ON `todo_item` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quadrant_todo` (`id` TEXT NOT NULL, `widget_serial_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `quadrant` INTEGER NOT NULL DEFAULT 0, `list_sort` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quadrant_todo_id` ON `quadrant_todo` (`id`)");
        // Stores this schema's identity hash in a single row with id 42, which Room reads on later
        // opens to detect schema changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c64ce154c329aa7ab2cfe8cd9615809')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `todo_item`");
        db.execSQL("DROP TABLE IF EXISTS `quadrant_todo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the open connection and starts invalidation tracking on it; tracking must be set
        // up before DAO queries can be observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Called before any migration step; it removes the full-text-search sync triggers,
        // although this schema declares no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, NOT NULL flag, primary-key position, default and origin.
        // For example, id is INTEGER, NOT NULL, first primary-key column and has no default, while
        // status is NOT NULL with default "0", matching DEFAULT 0 in the create statement.
        final HashMap<String, TableInfo.Column> _columnsTodoItem = new HashMap<String, TableInfo.Column>(7);
        _columnsTodoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTodoItem.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, 1));
        _columnsTodoItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTodoItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", 1));
        _columnsTodoItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTodoItem.put("calendar_time", new TableInfo.Column("calendar_time", "INTEGER", true, 0, null, 1));
        _columnsTodoItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoItem = new HashSet<TableInfo.Index>(1);
        _indicesTodoItem.add(new TableInfo.Index("index_todo_item_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTodoItem = new TableInfo("todo_item", _columnsTodoItem, _foreignKeysTodoItem, _indicesTodoItem);
        final TableInfo _existingTodoItem = TableInfo.read(db, "todo_item");
        // TableInfo.read gets the actual columns, keys and indices from the file. Any difference
        // returns a failure whose message lists the expected and the found shape, and Room then
        // refuses the open instead of running queries against a mismatched table.
        if (! _infoTodoItem.equals(_existingTodoItem)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_item(com.jalnezo.widget.todo.db.entities.ToDoItem).\n"
                  + " Expected:\n" + _infoTodoItem + "\n"
                  + " Found:\n" + _existingTodoItem);
        }
        final HashMap<String, TableInfo.Column> _columnsQuadrantTodo = new HashMap<String, TableInfo.Column>(8);
        _columnsQuadrantTodo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsQuadrantTodo.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", true, 0, null, 1));
        _columnsQuadrantTodo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsQuadrantTodo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", 1));
        _columnsQuadrantTodo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", 1));
        _columnsQuadrantTodo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", 1));
        _columnsQuadrantTodo.put("quadrant", new TableInfo.Column("quadrant", "INTEGER", true, 0, "0", 1));
        _columnsQuadrantTodo.put("list_sort", new TableInfo.Column("list_sort", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuadrantTodo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuadrantTodo = new HashSet<TableInfo.Index>(1);
        _indicesQuadrantTodo.add(new TableInfo.Index("index_quadrant_todo_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoQuadrantTodo = new TableInfo("quadrant_todo", _columnsQuadrantTodo, _foreignKeysQuadrantTodo, _indicesQuadrantTodo);
        final TableInfo _existingQuadrantTodo = TableInfo.read(db, "quadrant_todo");
        if (! _infoQuadrantTodo.equals(_existingQuadrantTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "quadrant_todo(com.jalnezo.widget.todo.db.entities.QuadrantTodoEntity).\n"
                  + " Expected:\n" + _infoQuadrantTodo + "\n"
                  + " Found:\n" + _existingQuadrantTodo);
        }
        // Both tables match, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c64ce154c329aa7ab2cfe8cd9615809", "53291b2f3a366ba8b2a950c7a5f35714");
    // The actual SQLite helper comes from the configured factory, with the open callback above
    // attached so Room's create, migrate and validate steps run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Both deletes run in one transaction, so either both tables are emptied or, if one fails,
    // neither is; tables and indices remain in place.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `todo_item`");
      _db.execSQL("DELETE FROM `quadrant_todo`");
      setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and otherwise rolls
      // back.
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views to map, so only the two real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todo_item","quadrant_todo");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter; the empty lists state that to Room.
    _typeConvertersMap.put(TodoItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuadrantTodoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared; MIGRATION_1_2 from the parent class is the only migration
    // path.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TodoItemDao getTodoItemDao() {
    // Double-checked creation: the unlocked check skips synchronization once the DAO exists, and
    // the second check inside the lock stops two racing threads from each building one.
    if (_todoItemDao != null) {
      return _todoItemDao;
    } else {
      synchronized(this) {
        if(_todoItemDao == null) {
          _todoItemDao = new TodoItemDaoImpl(this);
        }
        return _todoItemDao;
      }
    }
  }

  @Override
  public QuadrantTodoDao getQuadrantTodoDao() {
    // Same pattern as the to-do DAO, so each database object holds at most one quadrant DAO.
    if (_quadrantTodoDao != null) {
      return _quadrantTodoDao;
    } else {
      synchronized(this) {
        if(_quadrantTodoDao == null) {
          _quadrantTodoDao = new QuadrantTodoDaoImpl(this);
        }
        return _quadrantTodoDao;
      }
    }
  }
}

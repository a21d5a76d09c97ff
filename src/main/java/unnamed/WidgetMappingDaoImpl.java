/*
 * Implements widget mapping data access on Room. Writes go through helper adapters built in the
 * constructor. Reads build a RoomSQLiteQuery, run it with db.query and copy each cursor row into a
 * new WidgetMapping field by field. Each write wraps a single statement in its own transaction,
 * and the two delete methods borrow a statement from an adapter and hand it back afterwards. The
 * three reads share the same column lookup and row mapping. They differ only in their WHERE clause
 * and in whether they collect a list or take the first row.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

/**
 * Data access for the widget_mapping table. Every method calls db.assertNotSuspendingTransaction() before touching the
 * database. Reads release the cursor and statement in finally, and writes end with db.endTransaction() in
 * finally.
 */
@SuppressWarnings("unchecked")
public final class WidgetMappingDaoImpl extends WidgetMappingDao {
    /**
     * All statements and transactions run against this database, and the same instance is handed
     * to every adapter below.
     */
    public final RoomDatabase db;

    /**
     * Inserts a WidgetMapping inside the transaction that insert opens.
     */
    public final EntityInsertAdapter insertAdapter;

    /**
     * Applies a WidgetMapping row change inside the transaction that update opens.
     */
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;

    /**
     * Supplies the statement for deleteBySystemWidgetId, which binds one long argument at index 1.
     */
    public final WidgetSqlStatement deleteAdapter;

    /**
     * Supplies the statement for deleteBySerialId, which binds one string or null at index 1.
     */
    public final WidgetSqlStatement deleteBySerialAdapter;

    /**
     * Builds all four adapters on the given WidgetDatabase, each with its own byte argument.
     * Nothing touches the database until a method is called.
     */
    public WidgetMappingDaoImpl(WidgetDatabase __db) {
        db = __db;
        insertAdapter = new EntityInsertAdapter(__db, (byte) 12);
        new AtomicBoolean(false);
        updateAdapter = new MultiEntityDeleteOrUpdateAdapter(__db, (byte) 8);
        deleteAdapter = new WidgetSqlStatement(__db, (byte) 17);
        deleteBySerialAdapter = new WidgetSqlStatement(__db, (byte) 18);
    }

    @Override
    public final void insert(final WidgetMapping widgetMapping) {
        // db.setTransactionSuccessful() runs only when the write returns normally. db.endTransaction() in finally runs on success and
        // on exception alike.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(widgetMapping);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void update(final WidgetMapping widgetMapping) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and the endTransaction call in
            // finally rolls the change back.
            updateAdapter.handle(widgetMapping);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows executeUpdateDelete reports as removed, which is 0 when no row
     * has that system widget id.
     */
    @Override
    public final int deleteBySystemWidgetId(final int systemWidgetId) {
        db.assertNotSuspendingTransaction();
        // The statement is taken from deleteAdapter and handed back in finally after db.endTransaction(), so it
        // is returned even if execution throws.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        // SQL arguments are 1-based, so the single placeholder is index 1. Binding happens before
        // the transaction opens.
        int argIndex = 1;
        stmt.bindLong(argIndex, systemWidgetId);
        db.beginTransaction();
        try {
            final int _result = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    /**
     * Returns the count executeUpdateDelete reports for the given serial id, after the same
     * transaction and release steps as deleteBySystemWidgetId.
     */
    @Override
    public final int deleteBySerialId(final String id) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteBySerialAdapter.acquire();
        int argIndex = 1;
        // A null id takes the bindNull branch instead of being passed to bindString.
        if (id == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, id);
        }
        db.beginTransaction();
        try {
            final int _result = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteBySerialAdapter.release(stmt);
        }
    }

    /**
     * Returns every row as a new list, which is empty rather than null when the table has no rows.
     */
    @Override
    public final ArrayList<WidgetMapping> getAll() {
        final String _sql = "select * from widget_mapping";
        // The query has no placeholders, so it is acquired with an argument count of 0. The query
        // object comes from Room's shared pool and is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are resolved once by name before any row is read.
            // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of these
            // thirteen columns fails here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = CursorUtil.getColumnIndexOrThrow(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_width");
            // getCount presizes the list to the row count, so adding rows never grows it again.
            final ArrayList<WidgetMapping> _result = new ArrayList<WidgetMapping>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits the first row first
            // and returns false after the last.
            while (_cursor.moveToNext()) {
                final WidgetMapping _item;
                _item = new WidgetMapping();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                // The two text columns are checked with isNull so that a SQL NULL becomes Java
                // null. The numeric columns are read directly with getLong or getInt.
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _item.serialId = null;
                } else {
                    _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                // Booleans are stored as integers: 0 reads as false, and any other value, such as
                // 1, reads as true.
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _item.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _item.apkPath = null;
                } else {
                    _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _item.bindWidget = _tmp_1 != 0;
                _item.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _item.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _item.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _item.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
                _result.add(_item);
            }
            ;
            return _result;
        } finally {
            // Runs on both return and exception. The cursor is closed before the statement's release()
            // call.
            _cursor.close();
            // release returns the query object to Room's pool, so _statement must not be used
            // after this line.
            _statement.release();
        }
    }

    /**
     * Returns the first matching row, or null when none match. If several rows share the id, only
     * the row the cursor returns first is mapped.
     */
    @Override
    public final WidgetMapping getBySystemWidgetId(final int systemWidgetId) {
        final String _sql = "select * from widget_mapping where system_widget_id=?";
        // There is one placeholder, so the query is acquired with an argument count of 1 and the
        // id is bound at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, systemWidgetId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = CursorUtil.getColumnIndexOrThrow(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_width");
            final WidgetMapping _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below.
            if (_cursor.moveToFirst()) {
                _result = new WidgetMapping();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _result.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _result.serialId = null;
                } else {
                    _result.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _result.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _result.apkPath = null;
                } else {
                    _result.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _result.bindWidget = _tmp_1 != 0;
                _result.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _result.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _result.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _result.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
            } else {
                // A null result is a normal outcome, not an error, so callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows whose serial_id equals the argument, as a list that may be empty. A null
     * argument binds SQL NULL, and serial_id=NULL is never true, so null always yields an empty
     * list.
     */
    @Override
    public final ArrayList<WidgetMapping> getBySerialId(final String serialId) {
        final String _sql = "select * from widget_mapping where serial_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null serialId takes the bindNull branch instead of being passed to bindString.
        if (serialId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, serialId);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = CursorUtil.getColumnIndexOrThrow(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_widget_min_width");
            // Uses the same row mapping as getAll, applied only to the filtered rows.
            final ArrayList<WidgetMapping> _result = new ArrayList<WidgetMapping>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetMapping _item;
                _item = new WidgetMapping();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _item.serialId = null;
                } else {
                    _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _item.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _item.apkPath = null;
                } else {
                    _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _item.bindWidget = _tmp_1 != 0;
                _item.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _item.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _item.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _item.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
                _result.add(_item);
            }
            ;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

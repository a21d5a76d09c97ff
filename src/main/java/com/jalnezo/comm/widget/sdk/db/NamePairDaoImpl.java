/*
 * Implements NamePairDao over widget_style (serial_id, style) with Room. save inserts or replaces
 * one row. deleteByName and clearAll bind their shared statements and then run them through
 * execute, which wraps each in a transaction and releases the statement. findByName reads at most
 * one row into a NamePair.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.NamePair;
import unnamed.WidgetSqlStatement;

/**
 * DAO over widget_style (serial_id, style). Writes run in a transaction; reads release cursor and
 * statement in finally.
 */
public final class NamePairDaoImpl extends NamePairDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<NamePair> insertAdapter;

    public final WidgetSqlStatement deleteByNameAdapter;

    public final WidgetSqlStatement clearAdapter;

    public NamePairDaoImpl(WidgetDatabase __db) {
        db = __db;
        // INSERT OR REPLACE against the serial_id primary key. Saving a name that is already
        // stored replaces its style, and a null value stores a NULL style.
        insertAdapter = new EntityInsertionAdapter<NamePair>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `widget_style` (`serial_id`,`style`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NamePair value) {
                // Null name or value fields are bound as SQL NULL rather than as strings.
                if (value.name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.name);
                }
                if (value.value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.value);
                }
            }
        };
        // Shared statement into which deleteByName binds the name as parameter 1.
        deleteByNameAdapter = new WidgetSqlStatement(__db, (byte) 23);
        // Shared statement that clearAll runs with nothing bound.
        clearAdapter = new WidgetSqlStatement(__db, (byte) 24);
    }

    @Override
    public final void save(final NamePair pair) {
        db.assertNotSuspendingTransaction();
        // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
        db.beginTransaction();
        try {
            insertAdapter.insert(pair);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteByName(final String name) {
        // The statement is acquired and bound before execute; execute then owns it and releases
        // it.
        final SupportSQLiteStatement stmt = deleteByNameAdapter.acquire();
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        execute(deleteByNameAdapter, stmt);
    }

    @Override
    public final void clearAll() {
        execute(clearAdapter, clearAdapter.acquire());
    }

    /**
     * Used by both deletes. The row count is ignored, and the statement goes back to its adapter
     * in finally even when the update throws, so a failure never leaves it held.
     */
    private void execute(final SharedSQLiteStatement adapter, final SupportSQLiteStatement stmt) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            adapter.release(stmt);
        }
    }

    @Override
    public final NamePair findByName(final String name) {
        // A pooled query with one argument, released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_style where serial_id = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            // serial_id is the primary key, so the first row is the only one; an empty cursor
            // means no style is stored and gives null.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final NamePair _result = new NamePair();
            // A NULL column maps to a null field instead of an empty string.
            _result.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            _result.value = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

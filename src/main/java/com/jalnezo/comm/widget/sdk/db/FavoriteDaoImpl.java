/*
 * Implements FavoriteDao over widget_favorite with Room. save and deleteBySerial each change the
 * table inside their own transaction. findBySerial and getAll both read through the private query
 * method, which maps every cursor row to a WidgetRecord. Every method checks first that it is not
 * being called from within a suspending Room transaction.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetRecord;
import unnamed.WidgetSqlStatement;

/**
 * DAO over widget_favorite. Writes run in a transaction; reads release cursor and statement in
 * finally.
 */
public final class FavoriteDaoImpl extends FavoriteDao {
    public final RoomDatabase db;

    /**
     * INSERT OR REPLACE against the widget_serial_id primary key, so saving a known serial id
     * overwrites its widget id and both times. A new create_time also moves the row within
     * getAll's order.
     */
    public final EntityInsertionAdapter<WidgetRecord> insertAdapter;

    public final WidgetSqlStatement deleteBySerialAdapter;

    public FavoriteDaoImpl(WidgetDatabase __db) {
        db = __db;
        insertAdapter = new EntityInsertionAdapter<WidgetRecord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `widget_favorite` (`widget_serial_id`,`widget_id`,`create_time`,`update_time`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, WidgetRecord value) {
                if (value.serialId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.serialId);
                }
                stmt.bindLong(2, value.widgetId);
                stmt.bindLong(3, value.createTime);
                stmt.bindLong(4, value.updateTime);
            }
        };
        // A shared statement into which deleteBySerial binds the serial id as parameter 1.
        deleteBySerialAdapter = new WidgetSqlStatement(__db, (byte) 16);
    }

    @Override
    public final void save(final WidgetRecord record) {
        db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        db.beginTransaction();
        try {
            insertAdapter.insert(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteBySerial(final String serialId) {
        db.assertNotSuspendingTransaction();
        // The statement is shared, so it must be released in the finally block; otherwise later
        // calls cannot reuse it.
        final SupportSQLiteStatement stmt = deleteBySerialAdapter.acquire();
        if (serialId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, serialId);
        }
        db.beginTransaction();
        try {
            // The affected row count is ignored, so deleting an unknown serial id does nothing and
            // raises no error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteBySerialAdapter.release(stmt);
        }
    }

    @Override
    public final WidgetRecord findBySerial(final String serialId) {
        // A pooled query with one argument; query releases it after reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_favorite where widget_serial_id = ?", 1);
        if (serialId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serialId);
        }
        List<WidgetRecord> result = query(_statement);
        // widget_serial_id is the primary key, so there is at most one row; no row gives null.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public final List<WidgetRecord> getAll() {
        // No arguments are bound. Rows come back newest create_time first.
        return query(RoomSQLiteQuery.acquire("select * from widget_favorite order by create_time desc", 0));
    }

    /**
     * Takes ownership of the statement: it closes the cursor and releases the statement even when
     * reading fails.
     */
    private List<WidgetRecord> query(final RoomSQLiteQuery _statement) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            // Throws IllegalArgumentException if the table lacks one of these columns.
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Sized to the row count so the list never grows while filling.
            final List<WidgetRecord> _result = new ArrayList<WidgetRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetRecord _item = new WidgetRecord();
                _item.serialId = _cursor.isNull(_cursorIndexOfSerialId) ? null : _cursor.getString(_cursorIndexOfSerialId);
                _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is returned.
            _cursor.close();
            _statement.release();
        }
    }
}

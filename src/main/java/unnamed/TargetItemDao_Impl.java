/*
 * Runs fixed SQL against target_item through the given RoomDatabase. The read binds the serial id,
 * looks up each column index once and copies every row into a new TargetItem. Each of the three
 * writes compiles a fresh statement and binds it through bindString, so null fields become SQL
 * NULL. It then hands the statement to execute, which runs it in its own transaction and closes
 * it.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over target_item.
 */
public final class TargetItemDao_Impl extends TargetItemDao {
    public final RoomDatabase __db;

    public TargetItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * The widget's goals, oldest first.
     */
    @Override
    public final List<TargetItem> findByWidgetId(final String widgetSerialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from target_item where widget_serial_id = ? order by create_time asc", 1);
        // Binding NULL makes the where clause compare with NULL, which SQL never treats as equal,
        // so a null id yields an empty list.
        if (widgetSerialId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, widgetSerialId);
        }
        // Room's check that this blocking query is not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up once before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "target_num");
            final int _cursorIndexOfCurrentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "current_num");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // No rows gives an empty list, never null.
            final List<TargetItem> _result = new ArrayList<TargetItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TargetItem _item = new TargetItem();
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                _item.widgetSerialId = _cursor.isNull(_cursorIndexOfWidgetSerialId) ? null : _cursor.getString(_cursorIndexOfWidgetSerialId);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.encourage = _cursor.isNull(_cursorIndexOfEncourage) ? null : _cursor.getString(_cursorIndexOfEncourage);
                _item.unit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                // Numeric columns are read without a null check because the target fields are
                // primitives.
                _item.targetNum = _cursor.getInt(_cursorIndexOfTargetNum);
                _item.currentNum = _cursor.getInt(_cursorIndexOfCurrentNum);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is closed and the pooled query released even when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(final TargetItem item) {
        // With insert or replace, a new row that conflicts on a unique or primary key replaces the
        // old one instead of failing.
        final SupportSQLiteStatement _stmt = __db.compileStatement("insert or replace into target_item (id, widget_serial_id, title, encourage, unit, target_num, current_num, create_time) values (?, ?, ?, ?, ?, ?, ?, ?)");
        bindString(_stmt, 1, item.id);
        bindString(_stmt, 2, item.widgetSerialId);
        bindString(_stmt, 3, item.title);
        bindString(_stmt, 4, item.encourage);
        bindString(_stmt, 5, item.unit);
        _stmt.bindLong(6, item.targetNum);
        _stmt.bindLong(7, item.currentNum);
        _stmt.bindLong(8, item.createTime);
        execute(_stmt);
    }

    @Override
    public final void update(final TargetItem item) {
        // Leaves widget_serial_id and create_time as they are. An id with no row changes nothing
        // and raises no error.
        final SupportSQLiteStatement _stmt = __db.compileStatement("update target_item set title = ?, encourage = ?, unit = ?, target_num = ?, current_num = ? where id = ?");
        bindString(_stmt, 1, item.title);
        bindString(_stmt, 2, item.encourage);
        bindString(_stmt, 3, item.unit);
        _stmt.bindLong(4, item.targetNum);
        _stmt.bindLong(5, item.currentNum);
        bindString(_stmt, 6, item.id);
        execute(_stmt);
    }

    @Override
    public final void delete(final String id) {
        // Removes only the target_item row; a null id matches nothing.
        final SupportSQLiteStatement _stmt = __db.compileStatement("delete from target_item where id = ?");
        bindString(_stmt, 1, id);
        execute(_stmt);
    }

    /**
     * Maps null to bindNull, because binding a null string on a SQLite statement throws.
     */
    private static void bindString(final SupportSQLiteStatement _stmt, final int index, final String value) {
        if (value == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindString(index, value);
        }
    }

    /**
     * setTransactionSuccessful is reached only if the statement ran without throwing, so
     * endTransaction rolls back on failure. The affected-row count is dropped, and an IOException
     * from close is ignored.
     */
    private void execute(final SupportSQLiteStatement _stmt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }
}

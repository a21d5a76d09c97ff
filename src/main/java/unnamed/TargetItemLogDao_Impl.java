/*
 * Runs fixed SQL on target_item_log through the given RoomDatabase. There is one pooled query,
 * whose rows are copied into new TargetItemLog objects. There are two writes; each is compiled
 * afresh, bound through bindString so nulls become SQL NULL, and run by execute in its own
 * transaction.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over target_item_log.
 */
public final class TargetItemLogDao_Impl extends TargetItemLogDao {
    /**
     * Every query and write goes through this database.
     */
    public final RoomDatabase __db;

    public TargetItemLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * The goal's progress records, newest first.
     */
    @Override
    public final List<TargetItemLog> getLogsByTargetId(final String targetId) {
        // desc puts the latest create_time first. The 1 is the number of arguments, and the pooled
        // query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from target_item_log where target_id = ? order by create_time desc", 1);
        // A null id binds NULL, and target_id = NULL never matches, so the list comes back empty.
        if (targetId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, targetId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each index is resolved once; a column missing from the table throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfAddNum = CursorUtil.getColumnIndexOrThrow(_cursor, "add_num");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final List<TargetItemLog> _result = new ArrayList<TargetItemLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TargetItemLog _item = new TargetItemLog();
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                _item.widgetSerialId = _cursor.isNull(_cursorIndexOfWidgetSerialId) ? null : _cursor.getString(_cursorIndexOfWidgetSerialId);
                _item.targetId = _cursor.isNull(_cursorIndexOfTargetId) ? null : _cursor.getString(_cursorIndexOfTargetId);
                _item.remark = _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark);
                // add_num and create_time go into primitive fields without a null check.
                _item.addNum = _cursor.getInt(_cursorIndexOfAddNum);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(final TargetItemLog log) {
        // With insert or replace, a row that hits a unique or primary key conflict overwrites the
        // old one.
        final SupportSQLiteStatement _stmt = __db.compileStatement("insert or replace into target_item_log (id, widget_serial_id, target_id, remark, add_num, create_time) values (?, ?, ?, ?, ?, ?)");
        bindString(_stmt, 1, log.id);
        bindString(_stmt, 2, log.widgetSerialId);
        bindString(_stmt, 3, log.targetId);
        bindString(_stmt, 4, log.remark);
        _stmt.bindLong(5, log.addNum);
        _stmt.bindLong(6, log.createTime);
        execute(_stmt);
    }

    @Override
    public final void deleteByTargetId(final String targetId) {
        // Clears every record of one goal in a single statement; the goal row itself is untouched.
        final SupportSQLiteStatement _stmt = __db.compileStatement("delete from target_item_log where target_id = ?");
        bindString(_stmt, 1, targetId);
        execute(_stmt);
    }

    private static void bindString(final SupportSQLiteStatement _stmt, final int index, final String value) {
        if (value == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindString(index, value);
        }
    }

    /**
     * A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls the
     * write back; close runs either way.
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

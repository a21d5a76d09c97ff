package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over todo_item.
 */
public final class TodoItemDaoImpl extends TodoItemDao {
    public final RoomDatabase __db;

    /**
     * Statement for deleteByWidgetId, built once in the constructor; each call borrows it with
     * acquire and must hand it back with release.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteByWidgetId;

    public TodoItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteByWidgetId = new WidgetSqlStatement(__db, (byte) 15);
    }

    /**
     * Deletes the rows the borrowed statement matches, with serialId bound at position 1 and a
     * null serialId bound as SQL NULL. release runs in finally after endTransaction, so the
     * statement is returned even when the delete throws.
     */
    @Override
    public final void deleteByWidgetId(final String serialId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWidgetId.acquire();
        if (serialId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, serialId);
        }
        // setTransactionSuccessful is reached only if the delete does not throw; otherwise
        // endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByWidgetId.release(_stmt);
        }
    }

    /**
     * A null serialId is bound as NULL, and NULL never equals anything in SQL, so this returns 0;
     * the same holds for every read below.
     */
    @Override
    public final int countAll(final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from todo_item where serial_id = ?", 1);
        bind(_statement, serialId);
        return count(_statement);
    }

    @Override
    public final int countUndone(final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from todo_item where serial_id = ? and status = 0", 1);
        bind(_statement, serialId);
        return count(_statement);
    }

    /**
     * Counts the rows of serialId whose calendar_time lies in the half-open window from dayStart
     * to dayStart + 86,400,000 ms.
     */
    @Override
    public final int countAllOn(final long dayStart, final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from todo_item where serial_id = ? and calendar_time >= ? and calendar_time < ?", 3);
        bind(_statement, serialId);
        _statement.bindLong(2, dayStart);
        // The end bound is exclusive: with dayStart 0, calendar_time 86,399,999 counts and
        // 86,400,000 belongs to the next day.
        _statement.bindLong(3, dayStart + 24 * 60 * 60 * 1000L);
        return count(_statement);
    }

    @Override
    public final int countUndoneOn(final long dayStart, final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from todo_item where serial_id = ? and status = 0 and calendar_time >= ? and calendar_time < ?", 3);
        bind(_statement, serialId);
        _statement.bindLong(2, dayStart);
        _statement.bindLong(3, dayStart + 24 * 60 * 60 * 1000L);
        return count(_statement);
    }

    /**
     * Items of serialId in the same one-day window as countAllOn, oldest create_time first.
     */
    @Override
    public final List<ToDoItem> getItemsOn(final long dayStart, final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from todo_item where serial_id = ? and calendar_time >= ? and calendar_time < ? order by create_time", 3);
        bind(_statement, serialId);
        _statement.bindLong(2, dayStart);
        _statement.bindLong(3, dayStart + 24 * 60 * 60 * 1000L);
        return list(_statement);
    }

    /**
     * Every item of serialId, sorted by calendar_time and, within equal calendar_time, by
     * create_time.
     */
    @Override
    public final List<ToDoItem> getAll(final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from todo_item where serial_id = ? order by calendar_time, create_time", 1);
        bind(_statement, serialId);
        return list(_statement);
    }

    /**
     * Inserts every column except id and returns the row id that executeInsert reports. Nullable
     * serialId and title become SQL NULL; the four numeric fields are bound as they are.
     */
    @Override
    public final long insert(final ToDoItem item) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("insert into todo_item (serial_id, title, status, create_time, calendar_time, finish_time) values (?, ?, ?, ?, ?, ?)");
        if (item.serialId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, item.serialId);
        }
        if (item.title == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, item.title);
        }
        _stmt.bindLong(3, item.status);
        _stmt.bindLong(4, item.createTime);
        _stmt.bindLong(5, item.calendarTime);
        _stmt.bindLong(6, item.finishTime);
        __db.beginTransaction();
        try {
            // The id is returned from inside try, but finally still ends the transaction and
            // closes the statement before the caller gets it.
            final long _id = _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return _id;
        } finally {
            __db.endTransaction();
            // The statement is compiled on each call, so it is closed here; an IOException from
            // close is dropped and leaves the result unchanged.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sets status and finish_time on the row with this id; an id with no row changes nothing.
     */
    @Override
    public final void updateStatus(final long id, final int status, final long finishTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("update todo_item set status = ?, finish_time = ? where id = ?");
        _stmt.bindLong(1, status);
        _stmt.bindLong(2, finishTime);
        _stmt.bindLong(3, id);
        execute(_stmt);
    }

    @Override
    public final void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("delete from todo_item where id = ?");
        _stmt.bindLong(1, id);
        execute(_stmt);
    }

    /**
     * Runs an update or delete in its own transaction and then closes the statement, so callers
     * pass a freshly compiled statement they will not use again.
     */
    private void execute(final SupportSQLiteStatement _stmt) {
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

    private List<ToDoItem> list(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once, before the loop; a missing column throws here,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfCalendarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_time");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final List<ToDoItem> _result = new ArrayList<ToDoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ToDoItem _item = new ToDoItem();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // Only the two text columns are checked with isNull; the numeric columns are read
                // with getLong and getInt directly.
                _item.serialId = _cursor.isNull(_cursorIndexOfSerialId) ? null : _cursor.getString(_cursorIndexOfSerialId);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.calendarTime = _cursor.getLong(_cursorIndexOfCalendarTime);
                _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds serialId at position 1, the serial_id placeholder that comes first in every read query
     * of this class.
     */
    private static void bind(final RoomSQLiteQuery _statement, final String serialId) {
        if (serialId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serialId);
        }
    }

    /**
     * Reads the single count(*) column of the first row, and an empty cursor gives 0. The cursor
     * and query are closed and released in finally.
     */
    private int count(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Implements the quadrant to-do DAO on a RoomDatabase. insert compiles and binds its own SQL,
 * while update, updateAll and delete hand items to two shared adapters. The three reads bind their
 * arguments through bind and map rows through query. Each write opens its own transaction and ends
 * it in finally, so an exception rolls it back. query always closes the cursor and releases the
 * pooled statement, even when mapping fails.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over quadrant_todo. Reads run without a transaction; every write runs in its own.
 */
public final class QuadrantTodoDaoImpl extends QuadrantTodoDao {
    public final RoomDatabase __db;

    public final MultiEntityDeleteOrUpdateAdapter __deletionAdapterOfQuadrantTodoItem;

    public final MultiEntityDeleteOrUpdateAdapter __updateAdapterOfQuadrantTodoItem;

    public QuadrantTodoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfQuadrantTodoItem = new MultiEntityDeleteOrUpdateAdapter(__db, (byte) 2);
        this.__updateAdapterOfQuadrantTodoItem = new MultiEntityDeleteOrUpdateAdapter(__db, (byte) 3);
    }

    @Override
    public final void insert(final QuadrantTodoItem item) {
        // Rejects running this blocking write while a suspending Room transaction is in progress.
        __db.assertNotSuspendingTransaction();
        // compileStatement creates a new statement on each call, which is why it is closed in
        // finally once the transaction has ended.
        final SupportSQLiteStatement _stmt = __db.compileStatement("insert into quadrant_todo (id, widget_serial_id, title, status, create_time, update_time, quadrant, list_sort) values (?, ?, ?, ?, ?, ?, ?, ?)");
        // Id, serial id and title use bindString directly, without the null branch of the reads'
        // bind helper, so callers must supply non-null values.
        _stmt.bindString(1, item.id);
        _stmt.bindString(2, item.widgetSerialId);
        _stmt.bindString(3, item.title);
        _stmt.bindLong(4, item.status);
        _stmt.bindLong(5, item.createTime);
        _stmt.bindLong(6, item.updateTime);
        _stmt.bindLong(7, item.quadrant);
        _stmt.bindLong(8, item.listSort);
        // Binding happens before beginTransaction; only executeInsert runs inside the transaction.
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            // If executeInsert throws, this line is skipped and endTransaction rolls the insert
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                // A failure to close is ignored because the transaction has already ended.
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void update(final QuadrantTodoItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs inside the transaction, so the adapter's change commits only if handle returns
            // normally.
            __updateAdapterOfQuadrantTodoItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All rows are updated in one transaction, so a failure leaves none of them changed.
     */
    @Override
    public final void updateAll(final List<QuadrantTodoItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfQuadrantTodoItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(final QuadrantTodoItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfQuadrantTodoItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List<QuadrantTodoItem> getAllItems(final String widgetSerialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from quadrant_todo where widget_serial_id = ?", 1);
        // A null serial id binds SQL NULL, and "= NULL" matches no row, so the result is then
        // empty.
        bind(_statement, 1, widgetSerialId);
        return query(_statement);
    }

    @Override
    public final List<QuadrantTodoItem> getItemsByQuadrant(final int quadrant, final String widgetSerialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from quadrant_todo where quadrant = ? and widget_serial_id = ?", 2);
        // Quadrant is bound first to match the order of the placeholders in the SQL.
        _statement.bindLong(1, quadrant);
        bind(_statement, 2, widgetSerialId);
        return query(_statement);
    }

    @Override
    public final QuadrantTodoItem getItemById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from quadrant_todo where id = ?", 1);
        bind(_statement, 1, id);
        final List<QuadrantTodoItem> _list = query(_statement);
        // No match yields null; if several rows share the id, only the first returned is used.
        return _list.isEmpty() ? null : _list.get(0);
    }

    /**
     * Shared by all three reads so that a null argument goes to bindNull instead of bindString.
     */
    private static void bind(final RoomSQLiteQuery _statement, final int _argIndex, final String value) {
        if (value == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, value);
        }
    }

    /**
     * Column indexes are resolved once by name, so a column missing from the result throws before
     * any row is read.
     */
    private List<QuadrantTodoItem> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfQuadrant = CursorUtil.getColumnIndexOrThrow(_cursor, "quadrant");
            final int _cursorIndexOfListSort = CursorUtil.getColumnIndexOrThrow(_cursor, "list_sort");
            // Presized from the row count; an empty result gives an empty list, never null.
            final List<QuadrantTodoItem> _result = new ArrayList<QuadrantTodoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuadrantTodoItem _item = new QuadrantTodoItem();
                // Text columns are checked with isNull so a stored NULL stays null; the numeric
                // columns are read directly.
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                _item.widgetSerialId = _cursor.isNull(_cursorIndexOfWidgetSerialId) ? null : _cursor.getString(_cursorIndexOfWidgetSerialId);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.quadrant = _cursor.getInt(_cursorIndexOfQuadrant);
                _item.listSort = _cursor.getInt(_cursorIndexOfListSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both success and error; after release the query object must not be used
            // again.
            _cursor.close();
            _statement.release();
        }
    }
}

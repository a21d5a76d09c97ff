/*
 * Implements the check-in data access methods on a Room database for two tables, check_in_item and
 * check_in_log. Writes go through insert adapters, update/delete adapters or pooled prepared
 * statements. Each of these is created once in the constructor and reused on every call. Every
 * write runs in its own transaction, which commits only when setTransactionSuccessful is reached.
 * Reads acquire a pooled RoomSQLiteQuery, bind any argument, map each cursor row field by field
 * into a new entity, and close the cursor and release the query in a finally block. Every method
 * that touches the database first calls assertNotSuspendingTransaction, so none may be called from
 * inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CheckInDao_Impl extends CheckInDao {
    public final RoomDatabase database;
    /**
     * All ten helpers in these fields are built against the same database. The byte passed to each
     * one is the only thing that tells two helpers of the same class apart, so the tag decides
     * what SQL a call runs, not the field name.
     */
    public final MultiEntityDeleteOrUpdateAdapter itemRewriteAdapter;
    public final EntityInsertAdapter itemInsertAdapter;
    public final MultiEntityDeleteOrUpdateAdapter itemUpdateAdapter;
    public final EntityInsertAdapter logInsertAdapter;
    public final EntityInsertAdapter logListInsertAdapter;
    public final WidgetSqlStatement deleteAllItemsStatement;
    public final WidgetSqlStatement deleteAllLogsStatement;
    public final WidgetSqlStatement deleteItemStatement;

    public final WidgetSqlStatement updateDetailsStatement;

    public final WidgetSqlStatement updateStatusStatement;

    /**
     * The three insert adapters use tags 0 to 2, the two update/delete adapters use 0 and 1, and
     * the five statements use 0 to 4. To match a field to its SQL, follow its tag.
     */
    public CheckInDao_Impl(CheckInDatabase database) {
        this.database = database;
        itemInsertAdapter = new EntityInsertAdapter(database, (byte) 0);
        logListInsertAdapter = new EntityInsertAdapter(database, (byte) 1);
        logInsertAdapter = new EntityInsertAdapter(database, (byte) 2);
        itemUpdateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, (byte) 0);
        itemRewriteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, (byte) 1);
        updateStatusStatement = new WidgetSqlStatement(database, (byte) 1);
        updateDetailsStatement = new WidgetSqlStatement(database, (byte) 2);
        deleteAllItemsStatement = new WidgetSqlStatement(database, (byte) 3);
        deleteAllLogsStatement = new WidgetSqlStatement(database, (byte) 4);
        deleteItemStatement = new WidgetSqlStatement(database, (byte) 0);
    }

    @Override
    public void delete(CheckInItem item) {
        // The assertion comes before beginTransaction, so a call made from a suspending
        // transaction fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses itemUpdateAdapter.
            this.itemUpdateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs on success and on an exception. If handle threw,
            // setTransactionSuccessful was skipped and the change is rolled back. The same pattern
            // guards every write below.
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceItems(ArrayList items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items are handled in one transaction, so either every item is applied or, on an
            // exception, none is. An empty list commits without changing anything.
            this.itemRewriteAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(CheckInItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the tag-0 insert adapter, the same one insertItems uses for a list.
            this.itemInsertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateCheckInItem(CheckInItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses itemRewriteAdapter, the adapter replaceItems uses for a whole list, not
            // itemUpdateAdapter.
            this.itemRewriteAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLog(CheckInLog log) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Single logs go through the tag-2 adapter, while insertLogs uses the separate tag-1
            // adapter.
            this.logInsertAdapter.insert(log);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteLogs(String guid) {
        this.database.assertNotSuspendingTransaction();
        // Uses the tag-0 statement held in deleteItemStatement and binds guid to its first
        // parameter. A null guid binds SQL NULL instead of passing null to bindString.
        SupportSQLiteStatement _stmt = this.deleteItemStatement.acquire();
        if (guid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, guid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release follows endTransaction in the same finally block, so the statement
            // returns to its pool even when executing it throws.
            this.deleteItemStatement.release(_stmt);
        }
    }

    @Override
    public void insertItems(List<CheckInItem> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.itemInsertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLogs(List<CheckInLog> logs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.logListInsertAdapter.insert(logs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateItemTitle(String uid, String title) {
        this.database.assertNotSuspendingTransaction();
        // Binds title to parameter 1 and uid to parameter 2 of the tag-1 statement held in
        // updateStatusStatement, so the statement's placeholders must keep that order.
        SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
        if (title == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, title);
        }
        if (uid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, uid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatusStatement.release(_stmt);
        }
    }

    @Override
    public void updateItem(String uid, String title, String subTitle, String emoji) {
        this.database.assertNotSuspendingTransaction();
        // The bind order is title, subTitle, emoji, then uid last. Reordering these binds without
        // reordering the statement's placeholders would write values into the wrong columns.
        SupportSQLiteStatement _stmt = this.updateDetailsStatement.acquire();
        if (title == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, title);
        }
        if (subTitle == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, subTitle);
        }
        if (emoji == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, emoji);
        }
        if (uid == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, uid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDetailsStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllItems() {
        this.database.assertNotSuspendingTransaction();
        // Nothing is bound because this statement takes no arguments.
        SupportSQLiteStatement _stmt = this.deleteAllItemsStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllItemsStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllLogs() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllLogsStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllLogsStatement.release(_stmt);
        }
    }

    @Override
    public ArrayList<CheckInItem> getAllItems() {
        // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite returns.
        // The 0 passed to acquire is the argument count and matches the absence of placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from check_in_item", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are looked up once by name before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, so renaming a column breaks this
            // read.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            ArrayList<CheckInItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CheckInItem _item = new CheckInItem();
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _item.uid = null;
                } else {
                    _item.uid = _cursor.getString(_cursorIndexOfUid);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.sub_title = null;
                } else {
                    _item.sub_title = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfEmoji)) {
                    _item.emoji = null;
                } else {
                    _item.emoji = _cursor.getString(_cursorIndexOfEmoji);
                }
                // status, sort and the two times are read directly as primitives, with no isNull
                // check like the text columns above.
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen here, even when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<CheckInItem> allItems() {
        // Keeps only rows with status 0, ordered by sort ascending and then by create_time newest
        // first. For example, rows (sort 1, created 100), (sort 0, created 50) and (sort 1,
        // created 200) come back as created 50, 200, 100.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from check_in_item where status == 0 order by sort asc, create_time desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            // This is a raw ArrayList returned through an unchecked conversion. Only CheckInItem
            // objects are ever added to it.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CheckInItem _item = new CheckInItem();
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _item.uid = null;
                } else {
                    _item.uid = _cursor.getString(_cursorIndexOfUid);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.sub_title = null;
                } else {
                    _item.sub_title = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfEmoji)) {
                    _item.emoji = null;
                } else {
                    _item.emoji = _cursor.getString(_cursorIndexOfEmoji);
                }
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CheckInItem getItemById(String guid) {
        CheckInItem _result;
        // A null guid binds NULL. Because uid = NULL is never true in SQL, the method then returns
        // null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from check_in_item where uid = ?", 1);
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            // moveToFirst reads only the first row, so any further rows with the same uid are
            // ignored. When no row matches, the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new CheckInItem();
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _result.uid = null;
                } else {
                    _result.uid = _cursor.getString(_cursorIndexOfUid);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _result.sub_title = null;
                } else {
                    _result.sub_title = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfEmoji)) {
                    _result.emoji = null;
                } else {
                    _result.emoji = _cursor.getString(_cursorIndexOfEmoji);
                }
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<CheckInLog> findLogs(String itemGuid) {
        // Logs are matched on their guid column, not their uid. A null itemGuid matches nothing
        // and yields an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from check_in_log where guid = ?", 1);
        if (itemGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, itemGuid);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CheckInLog _item = new CheckInLog();
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _item.uid = null;
                } else {
                    _item.uid = _cursor.getString(_cursorIndexOfUid);
                }
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _item.guid = null;
                } else {
                    _item.guid = _cursor.getString(_cursorIndexOfGuid);
                }
                // year is read as an int with no null check, unlike the three text columns around
                // it.
                _item.year = _cursor.getInt(_cursorIndexOfYear);
                if (_cursor.isNull(_cursorIndexOfLog)) {
                    _item.log = null;
                } else {
                    _item.log = _cursor.getString(_cursorIndexOfLog);
                }
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

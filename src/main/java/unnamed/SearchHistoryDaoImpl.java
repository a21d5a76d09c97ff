/*
 * Room-backed implementation of SearchHistoryDao over the widget_search_history table. Reads
 * acquire a pooled RoomSQLiteQuery, bind arguments, run it on the shared database and map each
 * cursor row to a new SearchHistory, closing the cursor and releasing the query in finally. Writes
 * run inside a transaction: the two entity adapters handle inserts, and a shared statement created
 * in the constructor clears the table.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
    /**
     * Shared by every query, transaction and helper created in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Both adapters and the clear statement are bound to the same database at construction and
     * reused across calls.
     */
    public final EntityInsertAdapter insertReplaceAdapter;
    public final MultiEntityDeleteOrUpdateAdapter insertAdapter;

    public final WidgetSqlStatement clearStatement;

    public SearchHistoryDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertReplaceAdapter = new EntityInsertAdapter(appDatabase, (byte) 13);
        this.insertAdapter = new MultiEntityDeleteOrUpdateAdapter(appDatabase, (byte) 9);
        new AtomicBoolean(false);
        this.clearStatement = new WidgetSqlStatement(appDatabase, (byte) 19);
    }

    @Override
    public final int count() {
        int result = 0;
        // count(*) yields exactly one row, so moveToFirst normally succeeds; result stays 0 only
        // if the cursor is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from widget_search_history", 0);
        RoomDatabase roomDatabase = this.database;
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws instead of running.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query run even when reading throws, returning
            // the query to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(SearchHistory searchHistory) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if handle returns normally; otherwise
        // endTransaction rolls the write back.
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.handle(searchHistory);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.clearStatement;
        // The statement is acquired before beginTransaction, and it is handed back only after
        // endTransaction, even on failure.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            // The shared statement takes no bind arguments and is executed as compiled.
            statement.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public final ArrayList<SearchHistory> getAll() {
        // Newest first: rows come back in descending create_time.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from widget_search_history order by create_time desc", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            // Column positions are looked up by name once, outside the loop, so the mapping
            // doesn't depend on the column order of select *.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(cursor, "create_time");
            int textIndex = CursorUtil.getColumnIndex(cursor, "text");
            // Presized to the row count; an empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.id = cursor.getLong(idIndex);
                searchHistory.createTime = cursor.getLong(createTimeIndex);
                // A NULL text column maps to null rather than going through getString.
                if (cursor.isNull(textIndex)) {
                    searchHistory.text = null;
                } else {
                    searchHistory.text = cursor.getString(textIndex);
                }
                arrayList.add(searchHistory);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final SearchHistory findByText(String text) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from widget_search_history where text =?", 1);
        // In SQL, text = NULL is never true, so a null argument matches no row and the method
        // returns null.
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(cursor, "create_time");
            int textIndex = CursorUtil.getColumnIndex(cursor, "text");
            SearchHistory searchHistory = null;
            // Only the first matching row is read; with duplicate texts and no order by, which
            // duplicate comes first is not fixed.
            if (cursor.moveToFirst()) {
                searchHistory = new SearchHistory();
                searchHistory.id = cursor.getLong(idIndex);
                searchHistory.createTime = cursor.getLong(createTimeIndex);
                if (cursor.isNull(textIndex)) {
                    searchHistory.text = null;
                } else {
                    searchHistory.text = cursor.getString(textIndex);
                }
            }
            return searchHistory;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<SearchHistory> getOldest(int limit) {
        // Oldest first; limit 3 over ten rows returns the three with the smallest create_time, and
        // SQLite treats a negative limit as no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from widget_search_history order by create_time asc limit ?", 1);
        query.bindLong(1, limit);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(cursor, "create_time");
            int textIndex = CursorUtil.getColumnIndex(cursor, "text");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.id = cursor.getLong(idIndex);
                searchHistory.createTime = cursor.getLong(createTimeIndex);
                if (cursor.isNull(textIndex)) {
                    searchHistory.text = null;
                } else {
                    searchHistory.text = cursor.getString(textIndex);
                }
                arrayList.add(searchHistory);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertReplace(SearchHistory searchHistory) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Goes through insertReplaceAdapter.insert rather than the adapter used by insert,
            // inside the same kind of transaction.
            this.insertReplaceAdapter.insert(searchHistory);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

/*
 * Implements the widget store DAO on a Room database. Reads build a fresh RoomSQLiteQuery on each
 * call and map cursor rows by column name into WidgetStoreEntry objects. Writes reuse statements
 * created once in the constructor: each is acquired, bound, executed and released in a finally
 * block so the next call can reuse it. Every method first checks that it is not running inside a
 * suspending transaction. Queries close the cursor and release the query object even when mapping
 * throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * DAO over the widget_store table. Each write runs between beginTransaction() and endTransaction(), and setTransactionSuccessful() is reached only
 * when the statement succeeds.
 */
public final class WidgetStoreDaoImpl extends WidgetStoreDao {
    /**
     * The single database that the insert adapter, all three write statements and every query go
     * through.
     */
    public final RoomDatabase database;
    /**
     * The byte passed to each statement's constructor selects which SQL statement it represents.
     */
    public final EntityInsertAdapter insertStmt;
    public final WidgetSqlStatement deleteBySerialStmt;
    public final WidgetSqlStatement deleteAllStmt;
    public final WidgetSqlStatement deleteByKeyStmt;

    public WidgetStoreDaoImpl(WidgetDatabase widgetDatabase) {
        this.database = widgetDatabase;
        this.insertStmt = new EntityInsertAdapter(widgetDatabase, (byte) 14);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteBySerialStmt = new WidgetSqlStatement(widgetDatabase, (byte) 20);
        this.deleteAllStmt = new WidgetSqlStatement(widgetDatabase, (byte) 21);
        this.deleteByKeyStmt = new WidgetSqlStatement(widgetDatabase, (byte) 22);
    }

    @Override
    public final void deleteBySerial(String serialId) {
        RoomDatabase roomDatabase = this.database;
        // assertNotSuspendingTransaction stops this blocking call from running inside a suspending
        // coroutine transaction.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteBySerialStmt;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // A null argument is bound as SQL NULL, because bindString does not accept null.
        if (serialId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, serialId);
        }
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful() runs only after a successful update, while endTransaction() runs in every case.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // The statement is released after endTransaction and inside finally, so it returns to
            // its shared slot even when executeUpdateDelete throws.
            sharedStatement.release(acquire);
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteAllStmt;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // Unlike the other writes, this statement binds no parameters before it runs.
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(acquire);
        }
    }

    @Override
    public final WidgetStoreEntry findByKeyAndValue(String serialId, String key) {
        WidgetStoreEntry entry;
        // The column name key is quoted with backticks because KEY is an SQLite keyword. Slot 1
        // takes serialId and slot 2 takes key.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from widget_store where serial_id=? and `key`=?", 2);
        // In SQL, serial_id=NULL is never true, so a null serialId or key makes this method return
        // null.
        if (serialId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, serialId);
        }
        if (key == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, key);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            // Columns are found by name, so their order in select * does not matter. The val
            // column ends up in the entry's value field.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "serial_id");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "key");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "val");
            // Only the first row is read. Further rows with the same serial and key are ignored,
            // and no rows at all gives null.
            if (query.moveToFirst()) {
                entry = new WidgetStoreEntry();
                entry.id = query.getLong(columnIndex);
                if (query.isNull(columnIndex2)) {
                    entry.serialId = null;
                } else {
                    entry.serialId = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    entry.key = null;
                } else {
                    entry.key = query.getString(columnIndex3);
                }
                if (query.isNull(columnIndex4)) {
                    entry.value = null;
                } else {
                    entry.value = query.getString(columnIndex4);
                }
            } else {
                entry = null;
            }
            return entry;
        } finally {
            query.close();
            // The cursor is closed first, and then the query object goes back to Room's pool.
            acquire.release();
        }
    }

    @Override
    public final ArrayList getBySerial(String serialId) {
        // A null serialId is bound as NULL, which matches no row here, so the result is an empty
        // list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from widget_store where serial_id=?", 1);
        if (serialId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, serialId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "serial_id");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "key");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "val");
            // getCount() only sets the starting capacity. An empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                WidgetStoreEntry entry = new WidgetStoreEntry();
                entry.id = query.getLong(columnIndex);
                if (query.isNull(columnIndex2)) {
                    entry.serialId = null;
                } else {
                    entry.serialId = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    entry.key = null;
                } else {
                    entry.key = query.getString(columnIndex3);
                }
                if (query.isNull(columnIndex4)) {
                    entry.value = null;
                } else {
                    entry.value = query.getString(columnIndex4);
                }
                arrayList.add(entry);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void insert(WidgetStoreEntry entry) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful() is skipped, endTransaction() still runs, and the throwable is rethrown
            // unchanged.
            this.insertStmt.insert(entry);
            roomDatabase.setTransactionSuccessful();
            // endTransaction is called on each path directly instead of in a finally block. On the
            // catch path the transaction was never marked successful, so the insert is rolled
            // back.
            roomDatabase.endTransaction();
        } catch (Throwable th) {
            roomDatabase.endTransaction();
            throw th;
        }
    }

    @Override
    public final void update(String originalSerialId, String newSerialId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // This write goes through deleteByKeyStmt, the third statement built in the constructor,
        // and binds two parameters.
        SharedSQLiteStatement sharedStatement = this.deleteByKeyStmt;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // Parameters bind in reverse argument order: newSerialId fills slot 1 and originalSerialId
        // fills slot 2.
        if (newSerialId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, newSerialId);
        }
        if (originalSerialId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, originalSerialId);
        }
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(acquire);
        }
    }
}

package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO over the widget_store table. Each write runs between Ͳ() and Ϣ(), and ϥ() is reached only
 * when the statement succeeds.
 */
public final class WidgetStoreDaoImpl extends WidgetStoreDao {
    public final RoomDatabase database;
    public final EntityInserter insertStmt;
    public final DaoStatement deleteBySerialStmt;
    public final DaoStatement deleteAllStmt;
    public final DaoStatement deleteByKeyStmt;

    public WidgetStoreDaoImpl(WidgetDatabase widgetDatabase) {
        this.database = widgetDatabase;
        this.insertStmt = new EntityInserter(widgetDatabase, (byte) 14);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteBySerialStmt = new DaoStatement(widgetDatabase, (byte) 20);
        this.deleteAllStmt = new DaoStatement(widgetDatabase, (byte) 21);
        this.deleteByKeyStmt = new DaoStatement(widgetDatabase, (byte) 22);
    }

    @Override
    public final void deleteBySerial(String str) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.ͱ();
        SharedStatement sharedStatement = this.deleteBySerialStmt;
        // Every acquire is paired with a release in the finally block, so the statement is
        // returned even when the update throws.
        BoundStatement acquire = sharedStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        roomDatabase.Ͳ();
        try {
            // ϥ() runs only after a successful update, while Ϣ() runs in every case.
            acquire.executeUpdateDelete();
            roomDatabase.ϥ();
        } finally {
            roomDatabase.Ϣ();
            sharedStatement.release(acquire);
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.ͱ();
        SharedStatement sharedStatement = this.deleteAllStmt;
        BoundStatement acquire = sharedStatement.acquire();
        roomDatabase.Ͳ();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.ϥ();
        } finally {
            roomDatabase.Ϣ();
            sharedStatement.release(acquire);
        }
    }

    @Override
    public final WidgetStoreEntry findByKeyAndValue(String str, String str2) {
        WidgetStoreEntry entry;
        // Null arguments bind SQL NULL, and serial_id=NULL or `key`=NULL matches no row, so a null
        // argument always yields null here.
        SqlQuery acquire = SqlQuery.acquire(2, "select * from widget_store where serial_id=? and `key`=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        this.database.ͱ();
        Cursor query = this.database.Ϥ(acquire);
        try {
            int columnIndex = CursorColumns.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(query, "serial_id");
            int columnIndex3 = CursorColumns.getColumnIndex(query, "key");
            int columnIndex4 = CursorColumns.getColumnIndex(query, "val");
            // Only the first matching row is read. Further matches are ignored, and no match
            // returns null.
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
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ArrayList getBySerial(String str) {
        // A null serial binds SQL NULL, which matches no row and gives an empty list.
        SqlQuery acquire = SqlQuery.acquire(1, "select * from widget_store where serial_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.ͱ();
        Cursor query = this.database.Ϥ(acquire);
        try {
            int columnIndex = CursorColumns.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(query, "serial_id");
            int columnIndex3 = CursorColumns.getColumnIndex(query, "key");
            int columnIndex4 = CursorColumns.getColumnIndex(query, "val");
            // Capacity comes from the row count. With no matches an empty list is returned, never
            // null.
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
        roomDatabase.ͱ();
        roomDatabase.Ͳ();
        try {
            // If the insert throws, ϥ() is skipped, Ϣ() still runs, and the throwable is rethrown
            // unchanged.
            this.insertStmt.insert(entry);
            roomDatabase.ϥ();
            roomDatabase.Ϣ();
        } catch (Throwable th) {
            roomDatabase.Ϣ();
            throw th;
        }
    }

    @Override
    public final void update(String str, String str2) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.ͱ();
        SharedStatement sharedStatement = this.deleteByKeyStmt;
        BoundStatement acquire = sharedStatement.acquire();
        // Parameters bind in reverse argument order: str2 fills slot 1 and str fills slot 2.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        roomDatabase.Ͳ();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.ϥ();
        } finally {
            roomDatabase.Ϣ();
            sharedStatement.release(acquire);
        }
    }
}

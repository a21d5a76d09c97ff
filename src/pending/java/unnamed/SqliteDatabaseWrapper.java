/*
 * Exposes a framework SQLiteDatabase through the SupportSQLiteDatabase interface. Transactions,
 * statement compiling, SQL execution and state checks pass straight through. Queries instead go
 * through a cursor factory, which lets a SqlQuery bind its own arguments to the framework's
 * compiled SQLiteQuery.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import java.io.IOException;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adapts a framework SQLiteDatabase to SupportSQLiteDatabase; most methods delegate directly.
 */
public final class SqliteDatabaseWrapper implements SupportSQLiteDatabase {
    public final SQLiteDatabase database;
    /**
     * Passed as the selection arguments because the query object binds its own arguments inside
     * the factory.
     */
    public static final String[] NO_ARGS = new String[0];

    public SqliteDatabaseWrapper(final SQLiteDatabase database) {
        super();
        this.database = database;
    }

    @Override
    public final void close() throws IOException {
        database.close();
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final Cursor query(final SqlQuery query) {
        // The factory runs when the framework creates the cursor, which is when the compiled
        // SQLiteQuery exists and can take bindings. bindTo writes the arguments through
        // SqliteQueryWrapper before the SQLiteCursor is built over the same query.
        final SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public final Cursor newCursor(final SQLiteDatabase database, final SQLiteCursorDriver masterQuery, final String editTable, final SQLiteQuery sqliteQuery) {
                final SqliteQueryWrapper framework = new SqliteQueryWrapper(sqliteQuery);
                query.bindTo(framework);
                return new SQLiteCursor(masterQuery, editTable, sqliteQuery);
            }
        };
        // The null edit table is passed on to each cursor the factory creates.
        return this.database.rawQueryWithFactory(factory, query.getSql(), NO_ARGS, null);
    }

    @Override
    public final void execSql(final String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public final SupportSQLiteStatement compileStatement(final String sql) {
        final SQLiteStatement sqLiteStatement = database.compileStatement(sql);
        // Each call compiles a new framework statement and wraps it.
        return new SupportSQLiteStatement(sqLiteStatement);
    }

    @Override
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public final Cursor rawQuery(final String sql) {
        // Plain SQL with no bindings takes the same factory path as bound queries.
        return query(new SimpleSqlQuery(sql, (byte) 2));
    }

    @Override
    public final void endTransaction() {
        // Framework rules apply here: endTransaction commits only if setTransactionSuccessful was
        // called after the matching begin, and otherwise rolls back.
        database.endTransaction();
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }
}

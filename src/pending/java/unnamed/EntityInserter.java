/*
 * Base for Room insert statements that reuse one shared compiled statement. Subclasses supply
 * bind. insert and insertAll acquire the statement, bind and execute once per entity, and release
 * it in finally even when binding or execution throws.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInserter<T> extends SharedSQLiteStatement {
    public EntityInserter(RoomDatabase __db) {
        super(__db);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.execute();
        } finally {
            release(stmt);
        }
    }

    public final void insertAll(List<T> entities) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            // One acquired statement serves the whole list, and each bind replaces the previous
            // entity's arguments. An empty list acquires and releases the statement without
            // executing it.
            for (final T entity : entities) {
                bind(stmt, entity);
                stmt.execute();
            }
        } finally {
            release(stmt);
        }
    }
}

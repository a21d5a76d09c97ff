/*
 * Implements the category DAO with Room primitives. Each read acquires a RoomSQLiteQuery, maps
 * cursor rows to objects and releases the cursor and query in a finally block. Each write goes
 * through an insert adapter or a reusable prepared statement, wrapped in begin, success and end
 * transaction calls. getAll and findById share one mapping helper. getAllCategories maps its own
 * columns because it adds a computed count.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over sentence_category. Reads run without a transaction; every write runs in its
 * own.
 */
public final class SentenceCategoryDaoImpl extends SentenceCategoryDao {
    public final RoomDatabase __db;

    public final EntityInsertAdapter __insertAdapterOfSentenceCategoryEntity;

    /**
     * One prepared statement is shared across calls; each use must acquire it before binding and
     * release it afterwards.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteById;

    public SentenceCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSentenceCategoryEntity = new EntityInsertAdapter(__db, (byte) 7);
        this.__preparedStmtOfDeleteById = new WidgetSqlStatement(__db, (byte) 10);
    }

    /**
     * Inserts the row, or replaces the stored row with the same id.
     */
    @Override
    public final void save(final SentenceCategoryEntity category) {
        // This is Room's guard against running a blocking call inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            __insertAdapterOfSentenceCategoryEntity.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The id is bound to the statement's first placeholder, with null bound as SQL NULL.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release sits in finally so the shared statement is returned for reuse even when
            // the delete throws.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public final List<SentenceCategoryDto> getAllCategories() {
        // cou is a correlated subquery, so a category with no sentences gets 0 instead of being
        // dropped, as it would be with an inner join.
        final String _sql = "select c.id, c.create_time, c.update_time, c.title, (select count(*) from sentence s where s.category_id = c.id) as cou from sentence_category c order by c.create_time asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<SentenceCategoryDto> _result = new ArrayList<SentenceCategoryDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SentenceCategoryDto _item = new SentenceCategoryDto();
                // Columns are read by position, so they must stay in the select list order: id,
                // create_time, update_time, title, cou.
                _item.id = _cursor.isNull(0) ? null : _cursor.getString(0);
                _item.createTime = _cursor.getLong(1);
                _item.updateTime = _cursor.getLong(2);
                _item.title = _cursor.isNull(3) ? null : _cursor.getString(3);
                _item.cou = _cursor.getInt(4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<SentenceCategoryEntity> getAll() {
        return query("select * from sentence_category order by create_time asc", null, false);
    }

    @Override
    public final SentenceCategoryEntity findById(final String id) {
        final List<SentenceCategoryEntity> _list = query("select * from sentence_category where id = ?", id, true);
        // Returns the first matching row, or null when none matches. A null id binds NULL, which
        // never equals a stored id under SQL's = rule, so that case also returns null.
        return _list.isEmpty() ? null : _list.get(0);
    }

    /**
     * With hasArg the one placeholder is bound to arg (null as NULL).
     */
    private List<SentenceCategoryEntity> query(final String _sql, final String arg, final boolean hasArg) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, hasArg ? 1 : 0);
        if (hasArg) {
            if (arg == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, arg);
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // fails if the result lacks any of them.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // The list is sized from the cursor's row count, so it holds every row without
            // growing.
            final List<SentenceCategoryEntity> _result = new ArrayList<SentenceCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SentenceCategoryEntity _item = new SentenceCategoryEntity();
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

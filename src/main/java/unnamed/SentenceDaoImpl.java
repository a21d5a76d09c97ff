/*
 * Implements the sentence DAO with Room primitives. Writes use an insert adapter, a delete adapter
 * or one of two reusable prepared statements, each inside begin, success and end transaction
 * calls. Reads go through queryList, which binds string arguments and maps every row. queryOne
 * keeps the first row or null, and queryCount reads a single integer. Every read releases its
 * cursor and query in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over sentence. Reads run without a transaction; every write runs in its own.
 */
public final class SentenceDaoImpl extends SentenceDao {
    public final RoomDatabase __db;

    public final EntityInsertAdapter __insertAdapterOfSentenceItem;

    public final MultiEntityDeleteOrUpdateAdapter __deletionAdapterOfSentenceItem;

    /**
     * Each prepared statement is shared between calls and must be acquired before binding and
     * released afterwards.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteByCategory;

    public final WidgetSqlStatement __preparedStmtOfMoveToUncategorized;

    public SentenceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapters and statements are built once per DAO and reused for every call.
        this.__insertAdapterOfSentenceItem = new EntityInsertAdapter(__db, (byte) 6);
        this.__deletionAdapterOfSentenceItem = new MultiEntityDeleteOrUpdateAdapter(__db, (byte) 4);
        this.__preparedStmtOfDeleteByCategory = new WidgetSqlStatement(__db, (byte) 11);
        this.__preparedStmtOfMoveToUncategorized = new WidgetSqlStatement(__db, (byte) 12);
    }

    /**
     * Inserts the row, or replaces the stored row with the same id.
     */
    @Override
    public final void save(final SentenceItem sentence) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfSentenceItem.insert(sentence);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final List<SentenceItem> sentences) {
        // One transaction covers the whole list: if any insert throws, none of the rows are kept.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfSentenceItem.insert(sentences);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteSentences(final List<SentenceItem> sentences) {
        // All the passed rows are deleted in one transaction, so a failure part way leaves the
        // table as it was.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSentenceItem.handleMultiple(sentences);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByCategory(final String categoryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
        // categoryId fills the statement's single placeholder, with null bound as SQL NULL.
        if (categoryId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, categoryId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release is in finally so the shared statement stays reusable even after a failed
            // delete.
            __preparedStmtOfDeleteByCategory.release(_stmt);
        }
    }

    /**
     * The new category_id (NULL, uncategorized) is the first placeholder and the old one the
     * second.
     */
    @Override
    public final void moveToUncategorized(final String categoryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMoveToUncategorized.acquire();
        _stmt.bindNull(1);
        if (categoryId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, categoryId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMoveToUncategorized.release(_stmt);
        }
    }

    @Override
    public final SentenceItem getById(final String id) {
        // Returns null when no row has this id.
        return queryOne("select * from sentence where id = ?", id);
    }

    @Override
    public final SentenceItem randomSentence() {
        // SQLite's random() shuffles the rows and limit 1 keeps one, so each call may return a
        // different sentence. An empty table gives null.
        return queryOne("select * from sentence order by random() limit 1");
    }

    @Override
    public final SentenceItem randomSentenceByCategory(final String categoryId) {
        // A null categoryId binds NULL, which = never matches, so this returns null; uncategorized
        // sentences are not reachable here.
        return queryOne("select * from sentence where category_id = ? order by random() limit 1", categoryId);
    }

    @Override
    public final int countAll() {
        return queryCount("select count(*) from sentence");
    }

    @Override
    public final int countUncategorized() {
        // Both NULL and '' count as uncategorized, so a sentence saved with an empty category id
        // is counted here too.
        return queryCount("select count(*) from sentence where category_id is null or category_id = ''");
    }

    @Override
    public final List<SentenceItem> getAll() {
        return queryList("select * from sentence order by create_time desc");
    }

    @Override
    public final List<SentenceItem> getUncategorized() {
        return queryList("select * from sentence where category_id is null or category_id = '' order by create_time desc");
    }

    @Override
    public final List<SentenceItem> getByCategory(final String categoryId) {
        // As with randomSentenceByCategory, a null categoryId gives an empty list;
        // getUncategorized covers sentences without a category.
        return queryList("select * from sentence where category_id = ? order by create_time desc", categoryId);
    }

    /**
     * Returns the first row that queryList maps, or null for an empty result.
     */
    private SentenceItem queryOne(final String _sql, final String... args) {
        final List<SentenceItem> _list = queryList(_sql, args);
        return _list.isEmpty() ? null : _list.get(0);
    }

    /**
     * Binds the string arguments in order (null as NULL) and reads every row.
     */
    private List<SentenceItem> queryList(final String _sql, final String... args) {
        // The placeholder count comes from the varargs length, so each query string must have
        // exactly as many ? marks as arguments passed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                // SQLite bind indexes start at 1, hence i + 1: the first argument binds to index
                // 1.
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, args[i]);
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // All six columns are looked up by name before the loop. A query that does not select
            // every one of them makes getColumnIndexOrThrow throw, so only select * queries fit
            // this helper.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final List<SentenceItem> _result = new ArrayList<SentenceItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SentenceItem _item = new SentenceItem();
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.content = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                _item.from = _cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom);
                _item.categoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private int queryCount(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // With no row the count is 0. count(*) without grouping always yields one row, so this
            // fallback only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

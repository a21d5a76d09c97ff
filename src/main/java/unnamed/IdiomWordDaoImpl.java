/*
 * Reads and writes rows of the how_idiom_word table for IdiomWord objects through one Room
 * database handle. Writes go through an insert adapter or one of four prepared statements that the
 * constructor builds once and every call reuses. Each write runs in its own transaction, and the
 * statement is handed back in a finally block. Reads build a RoomSQLiteQuery from inline SQL, copy
 * every column of each cursor row into a new IdiomWord, then close the cursor and release the
 * query whether or not mapping succeeds. None of the methods depends on another having been called
 * first.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every method is synchronous and blocks the calling thread until SQLite returns, so callers that
 * must not block have to run these calls on a background executor.
 */
public final class IdiomWordDaoImpl extends IdiomWordDao {
    /**
     * The one database every method uses for transactions, query execution and the
     * suspending-transaction check, so all reads and writes here see the same connection state.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and shared by insert and insertAll; it is the only path by
     * which rows are added.
     */
    public final EntityInsertAdapter __insertAdapterOfIdiomWord;

    /**
     * Only deleteByWord uses this prepared statement; it takes one text parameter at index 1.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteByWord;

    /**
     * Only incrementShowCount uses this prepared statement, despite its name; it takes one text
     * parameter at index 1.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteByPinyin;

    /**
     * Only updateShowStatus uses this prepared statement; it takes an integer at index 1 and text
     * at index 2.
     */
    public final WidgetSqlStatement __preparedStmtOfUpdateType;

    /**
     * Only setAllShowStatus uses this prepared statement, despite its name; it takes one integer
     * at index 1.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteById;

    /**
     * Takes the app's concrete database type but keeps it as a plain RoomDatabase, and builds
     * every write helper up front so no method has to create one lazily.
     */
    public IdiomWordDaoImpl(AppDatabase __db) {
        this.__db = __db;
        // The byte argument picks which prepared SQL the shared adapter/statement class uses
        this.__insertAdapterOfIdiomWord = new EntityInsertAdapter(__db, (byte) 3);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByWord = new WidgetSqlStatement(__db, (byte) 5);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByPinyin = new WidgetSqlStatement(__db, (byte) 6);
        this.__preparedStmtOfUpdateType = new WidgetSqlStatement(__db, (byte) 7);
        this.__preparedStmtOfDeleteById = new WidgetSqlStatement(__db, (byte) 8);
    }

    @Override
    public final void insert(final IdiomWord word) {
        // Fails fast if called from inside a suspending (coroutine) transaction, where a blocking
        // transaction on this thread could deadlock.
        __db.assertNotSuspendingTransaction();
        // The transaction wraps a single row so that a failed insert leaves nothing behind.
        __db.beginTransaction();
        try {
            // If the adapter throws here, setTransactionSuccessful is skipped and endTransaction
            // below rolls the insert back.
            __insertAdapterOfIdiomWord.insert(word);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure; it commits only when setTransactionSuccessful was
            // reached and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Passes the whole list to the adapter in one transaction, which makes the batch
     * all-or-nothing: with three words, an exception while writing the second one leaves none of
     * the three in the table.
     */
    @Override
    public final void insertAll(final ArrayList words) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Is given the raw list as-is; an empty list still opens and commits a transaction
            // that writes nothing.
            __insertAdapterOfIdiomWord.insert(words);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByWord(final String word) {
        __db.assertNotSuspendingTransaction();
        // Takes the statement from its holder; the finally block must give it back, otherwise
        // later calls on the same holder may not get a usable statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWord.acquire();
        // SQLite parameter indexes start at 1, not 0.
        int _argIndex = 1;
        // A null word is bound as SQL NULL; a comparison against NULL never matches in SQL, so a
        // null argument normally affects no rows.
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        // Parameters are bound before the transaction opens, so a binding failure happens before
        // any transaction exists and leaves none open.
        __db.beginTransaction();
        try {
            // The affected-row count it returns is discarded, so callers cannot tell whether
            // anything was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the statement goes back to its
            // holder even when execution throws.
            __preparedStmtOfDeleteByWord.release(_stmt);
        }
    }

    /**
     * Raises show_num of the given word by one; same shape as deleteByWord, with the same null
     * handling and release order.
     */
    @Override
    public final void incrementShowCount(final String pinyin) {
        // Runs the same way as deleteByWord but with the statement from the pinyin-named field;
        // what the call changes is set by that statement's SQL, not by this method.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPinyin.acquire();
        int _argIndex = 1;
        // As elsewhere, a null argument is bound as SQL NULL rather than rejected.
        if (pinyin == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pinyin);
        }
        __db.beginTransaction();
        try {
            // The number of rows changed is ignored; a value that matches no row completes
            // silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Must stay in finally after endTransaction so the statement is returned even if the
            // update throws.
            __preparedStmtOfDeleteByPinyin.release(_stmt);
        }
    }

    /**
     * Counts every row, whatever its is_show value.
     */
    @Override
    public final int countAll() {
        final String _sql = "select count(*) from how_idiom_word";
        // The second argument is the number of placeholders in the SQL; zero here because the
        // query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs outside any explicit transaction, so the count is only a snapshot and may already
        // be stale if another thread writes right after.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // count(*) always yields exactly one row, so the 0 branch only guards against an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, and both steps run even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row whose is_show is 0, chosen at random, or null when there is no such row.
     */
    @Override
    public final IdiomWord getRandomHidden() {
        // ORDER BY RANDOM() gives every matching row a random sort key and sorts all of them
        // before LIMIT 1 keeps the first, so the cost grows with the number of rows where is_show
        // is 0.
        final String _sql = "SELECT * FROM how_idiom_word WHERE is_show = 0 ORDER BY RANDOM() limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up by name once per call; getColumnIndexOrThrow throws if
            // the table lacks any named column, which makes a schema mismatch fail loudly instead
            // of reading the wrong column.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final IdiomWord _result;
            // Only the first row is mapped; the LIMIT 1 ensures there is at most one.
            if (_cursor.moveToFirst()) {
                _result = new IdiomWord();
                // Text columns go through an isNull check, so a NULL in the database becomes a
                // Java null instead of whatever getString would return for it.
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _result.word = null;
                } else {
                    _result.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _result.pinyin = null;
                } else {
                    _result.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _result.derivation = null;
                } else {
                    _result.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _result.example = null;
                } else {
                    _result.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _result.explanation = null;
                } else {
                    _result.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _result.similar = null;
                } else {
                    _result.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _result.opposite = null;
                } else {
                    _result.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _result.wordsex = null;
                } else {
                    _result.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                // Unlike the text columns, the two integer columns are read with getInt and no
                // isNull check.
                _result.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _result.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.type = null;
                } else {
                    _result.type = _cursor.getString(_cursorIndexOfType);
                }
            } else {
                // No row with is_show equal to 0 gives null, so callers must handle a null result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by exact word, returning the first match or null.
     */
    @Override
    public final IdiomWord findByWord(final String word) {
        final String _sql = "select * from how_idiom_word where word=?";
        // One placeholder is declared to match the single ? in the SQL; the counts must agree or
        // binding fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word binds NULL, and since "word = NULL" is never true in SQL, the method then
        // returns null even if rows with a NULL word exist.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        // The suspending-transaction check runs after binding but before the query, so a misuse is
        // caught before any database work happens.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Resolved by name rather than by position, so the mapping does not depend on the
            // column order that select * returns.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final IdiomWord _result;
            // Only the first row is mapped; if several rows share the same word, which one comes
            // back is up to SQLite, since the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _result.word = null;
                } else {
                    _result.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _result.pinyin = null;
                } else {
                    _result.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _result.derivation = null;
                } else {
                    _result.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _result.example = null;
                } else {
                    _result.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _result.explanation = null;
                } else {
                    _result.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _result.similar = null;
                } else {
                    _result.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _result.opposite = null;
                } else {
                    _result.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _result.wordsex = null;
                } else {
                    _result.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                _result.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _result.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.type = null;
                } else {
                    _result.type = _cursor.getString(_cursorIndexOfType);
                }
            } else {
                // Null means no row matched, including the null-argument case above.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row sorted by word; on an empty table the result is an empty list, never null.
     */
    @Override
    public final ArrayList getAll() {
        // The ascending order on word is applied by SQLite using its default collation, so the
        // order is that collation's byte order, not a locale-aware one.
        final String _sql = "select * from how_idiom_word order by word asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is created with the cursor's row count as its capacity, so adding rows
            // never has to grow it.
            final ArrayList<IdiomWord> _result = new ArrayList<IdiomWord>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row exactly once
            // and skips the body entirely when the cursor is empty.
            while (_cursor.moveToNext()) {
                final IdiomWord _item;
                _item = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _item.derivation = null;
                } else {
                    _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _item.explanation = null;
                } else {
                    _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _item.similar = null;
                } else {
                    _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _item.opposite = null;
                } else {
                    _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _item.wordsex = null;
                } else {
                    _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                // The integer columns are copied without an isNull check, as in the single-row
                // readers.
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                // Each row becomes its own new IdiomWord; no object is reused between iterations.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getAll but limited to rows whose is_show is 0, still sorted by word.
     */
    @Override
    public final ArrayList getHidden() {
        // Only is_show equal to exactly 0 counts here; any other stored value, not just 1, is left
        // out.
        final String _sql = "select * from how_idiom_word where is_show = 0 order by word asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // An empty match gives an empty list rather than null, as in getAll.
            final ArrayList<IdiomWord> _result = new ArrayList<IdiomWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IdiomWord _item;
                _item = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _item.derivation = null;
                } else {
                    _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _item.explanation = null;
                } else {
                    _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _item.similar = null;
                } else {
                    _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _item.opposite = null;
                } else {
                    _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _item.wordsex = null;
                } else {
                    _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches the keyword against word, pinyin and explanation regardless of is_show.
     */
    @Override
    public final ArrayList search(final String keyword) {
        // The keyword is used as the LIKE pattern as-is, with no wildcards added, so the caller
        // must supply them: "%ma%" matches any row whose word, pinyin or explanation contains
        // "ma", while a bare "ma" only matches a field that equals "ma" (ignoring ASCII case).
        final String _sql = "select * from how_idiom_word where word like ? or pinyin like ? or explanation like ? order by word asc";
        // Three placeholders are declared, one for each LIKE, and all three get the same keyword.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Unlike the single-argument methods, the keyword is not checked for null before
        // bindString.
        _statement.bindString(_argIndex, keyword);
        _argIndex = 2;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 3;
        _statement.bindString(_argIndex, keyword);
        // A row that matches in more than one column still appears only once, because the three
        // conditions are ORed in a single WHERE clause.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final ArrayList<IdiomWord> _result = new ArrayList<IdiomWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IdiomWord _item;
                _item = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _item.derivation = null;
                } else {
                    _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _item.explanation = null;
                } else {
                    _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _item.similar = null;
                } else {
                    _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _item.opposite = null;
                } else {
                    _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _item.wordsex = null;
                } else {
                    _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same search as search, but only over rows whose is_show is 1.
     */
    @Override
    public final ArrayList searchVisible(final String keyword) {
        // The parentheses make is_show = 1 apply to all three LIKE tests; without them AND would
        // bind tighter than OR, and a pinyin or explanation match would return rows with any
        // is_show value.
        final String _sql = "select * from how_idiom_word where is_show = 1 and (word like ? or pinyin like ? or explanation like ?) order by word asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 2;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 3;
        _statement.bindString(_argIndex, keyword);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final ArrayList<IdiomWord> _result = new ArrayList<IdiomWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IdiomWord _item;
                _item = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _item.derivation = null;
                } else {
                    _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _item.explanation = null;
                } else {
                    _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _item.similar = null;
                } else {
                    _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _item.opposite = null;
                } else {
                    _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _item.wordsex = null;
                } else {
                    _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Mirror of searchVisible for rows whose is_show is 0; the mapping and binding are the same.
     */
    @Override
    public final ArrayList searchHidden(final String keyword) {
        // Again the parentheses keep the is_show filter applied to every alternative; the keyword
        // still needs its own wildcards.
        final String _sql = "select * from how_idiom_word where is_show = 0 and (word like ? or pinyin like ? or explanation like ?) order by word asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 2;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 3;
        _statement.bindString(_argIndex, keyword);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final ArrayList<IdiomWord> _result = new ArrayList<IdiomWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IdiomWord _item;
                _item = new IdiomWord();
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                if (_cursor.isNull(_cursorIndexOfDerivation)) {
                    _item.derivation = null;
                } else {
                    _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _item.explanation = null;
                } else {
                    _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                if (_cursor.isNull(_cursorIndexOfSimilar)) {
                    _item.similar = null;
                } else {
                    _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                }
                if (_cursor.isNull(_cursorIndexOfOpposite)) {
                    _item.opposite = null;
                } else {
                    _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                }
                if (_cursor.isNull(_cursorIndexOfWordsex)) {
                    _item.wordsex = null;
                } else {
                    _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                }
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose is_show is exactly 0; together with countAll it gives how many rows have
     * any other value.
     */
    @Override
    public final int countHidden() {
        // No parameters are bound, so the placeholder count passed to acquire is 0.
        final String _sql = "select count(*) from how_idiom_word where is_show = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // count(*) always returns one row, so 0 here only covers an empty cursor, not an
                // empty table, which yields a row holding 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets is_show of every row in its own transaction and releases the statement even if
     * execution throws.
     */
    @Override
    public final void setAllShowStatus(final int id) {
        // Follows the same order as the other write methods: check, acquire, bind, transaction,
        // release.
        __db.assertNotSuspendingTransaction();
        // Takes the statement held in the field whose name suggests deleting by id; the effect
        // comes from that statement's SQL, so check it before changing this method.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The int is bound with bindLong, which widens it to a 64-bit value without loss.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally after the transaction ends, so an exception in
            // executeUpdateDelete still returns the statement.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Sets is_show (first argument) of the given word (second argument) in its own transaction. A
     * null word is bound as SQL NULL.
     */
    @Override
    public final void updateShowStatus(final int id, final String type) {
        // Same write pattern as the others, with two parameters instead of one.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
        int _argIndex = 1;
        // Index 1 gets the int and index 2 gets the string, so the placeholders in the prepared
        // statement's SQL must appear in that order.
        _stmt.bindLong(_argIndex, id);
        // Parameter indexes are set explicitly, so swapping the two bind blocks would not change
        // which placeholder each value goes to.
        _argIndex = 2;
        // Only the string argument can be null; the int is always bound as a number.
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned in finally after endTransaction, so a failed update cannot leave this
            // statement checked out.
            __preparedStmtOfUpdateType.release(_stmt);
        }
    }
}

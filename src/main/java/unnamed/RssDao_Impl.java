/*
 * Implements the RSS DAO on a RoomDatabase. insertAll hands the list to an insert adapter,
 * deleteBySerialId reuses one prepared delete statement, and getBySerialId maps a sorted query
 * onto new RssEntity objects. Each write opens a transaction that commits only on normal return
 * and ends in finally. The read closes its cursor and releases its query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over rss. Reads run without a transaction; every write runs in its own.
 */
public final class RssDao_Impl extends RssDao {
    public final RoomDatabase __db;

    public final EntityInsertAdapter __insertAdapterOfRssEntity;

    /**
     * Pooled statement: each acquire must be followed by release, which deleteBySerialId does in
     * finally.
     */
    public final WidgetSqlStatement __preparedStmtOfDeleteBySerialId;

    public RssDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRssEntity = new EntityInsertAdapter(__db, (byte) 5);
        this.__preparedStmtOfDeleteBySerialId = new WidgetSqlStatement(__db, (byte) 9);
    }

    @Override
    public final void insertAll(final List<RssEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so an exception leaves none of it
            // stored.
            __insertAdapterOfRssEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteBySerialId(final String serialId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerialId.acquire();
        // Null is bound as SQL NULL rather than passed to bindString.
        if (serialId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, serialId);
        }
        __db.beginTransaction();
        try {
            // Only this execution is inside the transaction; binding is done before it starts.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and runs even when the delete throws, so the
            // statement is ready for the next call.
            __preparedStmtOfDeleteBySerialId.release(_stmt);
        }
    }

    /**
     * Newest publication time first.
     */
    @Override
    public final List<RssEntity> getBySerialId(final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rss where serial_id = ? order by pub_date_time desc", 1);
        // A null serial id matches nothing, because "serial_id = NULL" is never true in SQL.
        if (serialId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serialId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up once by column name; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfRssTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_title");
            final int _cursorIndexOfRssLink = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_link");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
            final int _cursorIndexOfPubDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_time");
            final int _cursorIndexOfPreviewImg = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_img");
            // Capacity is the row count; no rows gives an empty list.
            final List<RssEntity> _result = new ArrayList<RssEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RssEntity _item = new RssEntity();
                // id, create_time and pub_date_time are read as plain longs, while each text
                // column keeps a stored NULL as null through isNull.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.serialId = _cursor.isNull(_cursorIndexOfSerialId) ? null : _cursor.getString(_cursorIndexOfSerialId);
                _item.rssTitle = _cursor.isNull(_cursorIndexOfRssTitle) ? null : _cursor.getString(_cursorIndexOfRssTitle);
                _item.rssLink = _cursor.isNull(_cursorIndexOfRssLink) ? null : _cursor.getString(_cursorIndexOfRssLink);
                _item.link = _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                _item.pubDate = _cursor.isNull(_cursorIndexOfPubDate) ? null : _cursor.getString(_cursorIndexOfPubDate);
                _item.pubDateTime = _cursor.getLong(_cursorIndexOfPubDateTime);
                _item.previewImg = _cursor.isNull(_cursorIndexOfPreviewImg) ? null : _cursor.getString(_cursorIndexOfPreviewImg);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing happen even when mapping throws; release returns the query
            // object to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}

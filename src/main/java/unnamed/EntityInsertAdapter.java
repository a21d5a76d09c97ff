/*
 * Builds one Room insert adapter whose SQL text and parameter binding are both chosen by kind.
 * Room prepares the statement from createQuery and then calls bind once for each entity, filling
 * the ? marks in order. Each case in bind casts the value to the entity class of its table, so a
 * value of the wrong class for the kind fails with a ClassCastException. Any kind not listed,
 * including 4 and 8 to 11, falls into the widget_store default of both switches.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.news.data.entities.RssEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert statement whose SQL and binding are chosen by kind, as in
 * MultiEntityDeleteOrUpdateAdapter: the kinds follow the table names (0 to 2 check_in, 3
 * how_idiom_word, 5 rss, 6 sentence, 7 sentence_category, 12 widget_mapping, 13
 * widget_search_history, 14 widget_store). An id of 0 in a table whose id is generated is bound
 * through nullif, so the table picks the next id.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Both switches read this value, so a kind added to one switch must be added to the other,
     * with columns and bind indexes that line up.
     */
    public final byte kind;

    public EntityInsertAdapter(final RoomDatabase database, final byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR REPLACE, a row that has the same key is overwritten instead of making
                // the insert fail.
                return "INSERT OR REPLACE INTO `check_in_item` (`uid`,`title`,`sub_title`,`emoji`,`status`,`sort`,`create_time`,`finish_time`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `check_in_log` (`uid`,`guid`,`year`,`log`) VALUES (?,?,?,?)";
            case 2:
                // This is the same table and columns as kind 1, but OR ABORT makes a key conflict
                // fail the insert instead of replacing the existing row.
                return "INSERT OR ABORT INTO `check_in_log` (`uid`,`guid`,`year`,`log`) VALUES (?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `how_idiom_word` (`word`,`pinyin`,`derivation`,`example`,`explanation`,`similar`,`opposite`,`wordsex`,`show_num`,`is_show`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Example: entity.id 0 is bound, nullif turns it into NULL, and the table assigns
                // the next id; an id of 7 is kept as 7, and with OR ABORT the insert fails if row
                // 7 already exists.
                return "INSERT OR ABORT INTO `rss` (`id`,`create_time`,`serial_id`,`rss_title`,`rss_link`,`link`,`title`,`description`,`pub_date`,`pub_date_time`,`preview_img`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `sentence` (`id`,`create_time`,`update_time`,`content`,`author`,`category_id`) VALUES (?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `sentence_category` (`id`,`create_time`,`update_time`,`title`) VALUES (?,?,?,?)";
            case 12:
                // A nonzero id replaces the existing mapping row with that id, while 0 makes a new
                // row.
                return "INSERT OR REPLACE INTO `widget_mapping` (`id`,`create_time`,`update_time`,`system_widget_id`,`widget_id`,`serial_id`,`from_ext`,`apk_path`,`bind_widget`,`sys_widget_max_height`,`sys_widget_max_width`,`sys_widget_min_height`,`sys_widget_min_width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `widget_search_history` (`id`,`create_time`,`text`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR REPLACE INTO `widget_store` (`id`,`serial_id`,`key`,`val`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        switch (this.kind) {
            case 0: {
                CheckInItem entity = (CheckInItem) value;
                bindString(statement, 1, entity.uid);
                bindString(statement, 2, entity.title);
                bindString(statement, 3, entity.sub_title);
                bindString(statement, 4, entity.emoji);
                statement.bindLong(5, entity.status);
                statement.bindLong(6, entity.sort);
                statement.bindLong(7, entity.createTime);
                statement.bindLong(8, entity.finishTime);
                break;
            }
            case 1:
            // Kinds 1 and 2 differ only in their conflict clause, so they share the same binding.
            case 2: {
                CheckInLog entity = (CheckInLog) value;
                bindString(statement, 1, entity.uid);
                bindString(statement, 2, entity.guid);
                statement.bindLong(3, entity.year);
                bindString(statement, 4, entity.log);
                break;
            }
            case 3: {
                IdiomWord entity = (IdiomWord) value;
                bindString(statement, 1, entity.word);
                bindString(statement, 2, entity.pinyin);
                bindString(statement, 3, entity.derivation);
                bindString(statement, 4, entity.example);
                bindString(statement, 5, entity.explanation);
                bindString(statement, 6, entity.similar);
                bindString(statement, 7, entity.opposite);
                bindString(statement, 8, entity.wordsex);
                statement.bindLong(9, entity.showNum);
                statement.bindLong(10, entity.isShow);
                bindString(statement, 11, entity.type);
                break;
            }
            case 5: {
                RssEntity entity = (RssEntity) value;
                // An id left at 0 is bound as 0 here, and the nullif in the query turns it into
                // NULL.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.createTime);
                bindString(statement, 3, entity.serialId);
                bindString(statement, 4, entity.rssTitle);
                bindString(statement, 5, entity.rssLink);
                bindString(statement, 6, entity.link);
                bindString(statement, 7, entity.title);
                bindString(statement, 8, entity.description);
                bindString(statement, 9, entity.pubDate);
                statement.bindLong(10, entity.pubDateTime);
                bindString(statement, 11, entity.previewImg);
                break;
            }
            case 6: {
                SentenceItem entity = (SentenceItem) value;
                bindString(statement, 1, entity.id);
                statement.bindLong(2, entity.createTime);
                statement.bindLong(3, entity.updateTime);
                bindString(statement, 4, entity.content);
                // Binding goes by position, not by name, so the field from fills the author column
                // at index 5.
                bindString(statement, 5, entity.from);
                bindString(statement, 6, entity.categoryId);
                break;
            }
            case 7: {
                SentenceCategoryEntity entity = (SentenceCategoryEntity) value;
                bindString(statement, 1, entity.id);
                statement.bindLong(2, entity.createTime);
                statement.bindLong(3, entity.updateTime);
                bindString(statement, 4, entity.title);
                break;
            }
            case 12: {
                WidgetMapping entity = (WidgetMapping) value;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.createTime);
                statement.bindLong(3, entity.updateTime);
                statement.bindLong(4, entity.systemWidgetId);
                statement.bindLong(5, entity.widgetId);
                bindString(statement, 6, entity.serialId);
                // SQLite has no boolean type, so flags are stored as 1 or 0.
                statement.bindLong(7, entity.fromExt ? 1L : 0L);
                bindString(statement, 8, entity.apkPath);
                statement.bindLong(9, entity.bindWidget ? 1L : 0L);
                statement.bindLong(10, entity.sysWidgetMaxHeight);
                statement.bindLong(11, entity.sysWidgetMaxWidth);
                statement.bindLong(12, entity.sysWidgetMinHeight);
                statement.bindLong(13, entity.sysWidgetMinWidth);
                break;
            }
            case 13: {
                SearchHistory entity = (SearchHistory) value;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.createTime);
                bindString(statement, 3, entity.text);
                break;
            }
            default: {
                // Every kind not listed above expects a WidgetStoreEntry here, matching the
                // widget_store query in the default of createQuery.
                WidgetStoreEntry entity = (WidgetStoreEntry) value;
                statement.bindLong(1, entity.id);
                bindString(statement, 2, entity.serialId);
                bindString(statement, 3, entity.key);
                bindString(statement, 4, entity.value);
            }
        }
    }

    // A null string is bound as SQL NULL.
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}

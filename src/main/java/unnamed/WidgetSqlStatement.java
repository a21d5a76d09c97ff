/*
 * Supplies the SQL text for a Room shared statement, chosen by kind: 0–4 for check-in tables, 5–8
 * idiom words, 9 rss, 10–12 sentences and categories, 13–14 targets, 15 to-dos and 16 onward
 * widget tables. Room compiles the returned text and reuses the compiled statement, so each
 * instance runs one fixed statement and callers bind the ? placeholders in order.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetSqlStatement extends SharedSQLiteStatement {
	// 按 kind 选择要执行的 SQL 语句
	public final byte kind;

	public WidgetSqlStatement(RoomDatabase database, byte kind) {
		super(database);
		this.kind = kind;

	}

	@Override
	public final String createQuery() {
		switch (this.kind) {
			case 0: {
				return "delete from check_in_log where guid =?";
			}
			case 1: {
				return "update check_in_item set title=? where uid = ?";
			}
			// Bind order is title, sub_title, emoji, uid, the same order as the parameters of
			// CheckInDao.updateItem.
			case 2: {
				return "update check_in_item set title=?, sub_title=? , emoji=? where uid = ?";
			}
			case 3: {
				return "delete from check_in_item";
			}
			case 4: {
				return "delete from check_in_log";
			}
			case 5: {
				return "delete from how_idiom_word where word =?";
			}
			case 6: {
				return "update how_idiom_word set show_num = show_num + 1 where word = ?";
			}
			case 7: {
				return "update how_idiom_word set is_show = ? where word = ?";
			}
			case 8: {
				return "update how_idiom_word set is_show = ?";
			}
			case 9: {
				return "delete from rss where serial_id =?";
			}
			case 10: {
				return "delete from sentence_category where id =?";
			}
			case 11: {
				return "delete from sentence where category_id =?";
			}
			case 12: {
				// The first placeholder is the new category_id and the second the old one; case 22
				// follows the same new-then-old order for serial_id.
				return "update sentence set category_id=? where category_id =?";
			}
			case 13: {
				return "delete from target_item where id=?";
			}
			case 14: {
				return "delete from target_item_log where target_id = ?";
			}
			case 15: {
				return "delete from todo_item where serial_id =?";
			}
			case 16: {
				return "delete from widget_favorite where widget_serial_id = ?";
			}
			case 17: {
				return "delete from widget_mapping where system_widget_id = ?";
			}
			case 18: {
				return "delete from widget_mapping where serial_id = ?";
			}
			case 19: {
				return "delete from widget_search_history";
			}
			case 20: {
				return "delete from widget_store where serial_id=?";
			}
			case 21: {
				// The is null test is needed because NOT IN never matches a null serial_id.
				return "delete from widget_store where serial_id is null or serial_id not in(select widget_serial_id from widget_favorite)";
			}
			case 22: {
				return "update widget_store set serial_id=? where serial_id=?";
			}
			case 23: {
				return "delete from widget_style where serial_id=?";
			}
			// Kind 24 and any value outside 0–23 land here.
			default: {
				return "delete from widget_style where serial_id is null or serial_id not in(select widget_serial_id from widget_favorite)";
			}
		}
	}
}

/*
 * One Room adapter class serves ten delete or update statements for several entity tables, chosen
 * by the kind byte given at construction. Room asks createQuery for the SQL text and calls bind
 * for each entity to fill its placeholders, so both methods switch on the same kind. For a given
 * kind, the query's placeholder order and the bind indices must match. Deletes bind only the key.
 * Updates bind every column in SET order and then bind the key again for the WHERE clause.
 * Nullable strings become SQL NULL and booleans become 1 or 0.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.todo.db.entities.ToDoItem;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
   // Selects which table and entity type this statement handles.
   public final byte kind;

   /**
    * kind never changes after construction, so each instance always issues the same statement with
    * the same binding layout.
    */
   public MultiEntityDeleteOrUpdateAdapter(final RoomDatabase database, final byte kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Any kind other than 0 to 8 falls to the default, the widget_search_history delete, so an
      // unknown kind raises no error here.
      switch (this.kind) {
         case 0:
            return "DELETE FROM `check_in_item` WHERE `uid` = ?";
         case 1:
            // Placeholders 1 to 8 rewrite every column, including uid itself, and placeholder 9 is
            // the key in WHERE. OR ABORT makes a constraint conflict abort this statement.
            return "UPDATE OR ABORT `check_in_item` SET `uid` = ?,`title` = ?,`sub_title` = ?,`emoji` = ?,`status` = ?,`sort` = ?,`create_time` = ?,`finish_time` = ? WHERE `uid` = ?";
         case 2:
            return "DELETE FROM `quadrant_todo` WHERE `id` = ?";
         case 3:
            return "UPDATE OR ABORT `quadrant_todo` SET `id` = ?,`widget_serial_id` = ?,`title` = ?,`status` = ?,`create_time` = ?,`update_time` = ?,`quadrant` = ?,`list_sort` = ? WHERE `id` = ?";
         case 4:
            return "DELETE FROM `sentence` WHERE `id` = ?";
         case 5:
            // Unlike the other updates, OR REPLACE resolves a uniqueness conflict by deleting the
            // clashing row instead of aborting.
            return "UPDATE OR REPLACE `target_item` SET `id` = ?,`widget_serial_id` = ?,`title` = ?,`encourage` = ?,`unit` = ?,`target_num` = ?,`current_num` = ?,`create_time` = ? WHERE `id` = ?";
         case 6:
            return "DELETE FROM `todo_item` WHERE `id` = ?";
         case 7:
            return "UPDATE OR ABORT `todo_item` SET `id` = ?,`serial_id` = ?,`title` = ?,`status` = ?,`create_time` = ?,`calendar_time` = ?,`finish_time` = ? WHERE `id` = ?";
         case 8:
            // Fourteen placeholders: thirteen SET columns, then id again for WHERE.
            return "UPDATE OR ABORT `widget_mapping` SET `id` = ?,`create_time` = ?,`update_time` = ?,`system_widget_id` = ?,`widget_id` = ?,`serial_id` = ?,`from_ext` = ?,`apk_path` = ?,`bind_widget` = ?,`sys_widget_max_height` = ?,`sys_widget_max_width` = ?,`sys_widget_min_height` = ?,`sys_widget_min_width` = ? WHERE `id` = ?";
         default:
            return "DELETE FROM `widget_search_history` WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object value) {
      // Each case casts value to the entity type of its kind, so passing another type throws
      // ClassCastException before anything is bound.
      switch (this.kind) {
         case 0:
            String uid1 = ((CheckInItem)value).uid;
            // A null uid is bound as SQL NULL, and since uid = NULL is never true, such a delete
            // matches no row.
            if (uid1 == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, uid1);
            }
            break;
         case 1:
            CheckInItem entity = (CheckInItem)value;
            String uid = entity.uid;
            if (uid == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, uid);
            }

            String title = entity.title;
            if (title == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, title);
            }

            String sub_title = entity.sub_title;
            if (sub_title == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, sub_title);
            }

            String emoji = entity.emoji;
            if (emoji == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, emoji);
            }

            // Numeric fields go through bindLong at indices 5 to 8, in the SET order status, sort,
            // create_time, finish_time.
            statement.bindLong(5, entity.status);
            statement.bindLong(6, entity.sort);
            statement.bindLong(7, entity.createTime);
            statement.bindLong(8, entity.finishTime);
            // WHERE clause key
            String uid2 = entity.uid;
            if (uid2 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, uid2);
            }
            break;
         case 2:
            // Same pattern as kind 0, keyed on the quadrant_todo string id at index 1.
            String id3 = ((QuadrantTodoItem)value).id;
            if (id3 == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id3);
            }
            break;
         case 3:
            QuadrantTodoItem entity1 = (QuadrantTodoItem)value;
            String id2 = entity1.id;
            if (id2 == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id2);
            }

            String widgetSerialId = entity1.widgetSerialId;
            if (widgetSerialId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, widgetSerialId);
            }

            String title1 = entity1.title;
            if (title1 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, title1);
            }

            // Indices 4 to 8 follow the SET order status, create_time, update_time, quadrant,
            // list_sort.
            statement.bindLong(4, entity1.status);
            statement.bindLong(5, entity1.createTime);
            statement.bindLong(6, entity1.updateTime);
            statement.bindLong(7, entity1.quadrant);
            statement.bindLong(8, entity1.listSort);
            // The id is read again for index 9, the WHERE key, matching SET position 1.
            String id21 = entity1.id;
            if (id21 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, id21);
            }
            break;
         case 4:
            // The sentence delete binds only its string id.
            String id1 = ((SentenceItem)value).id;
            if (id1 == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id1);
            }
            break;
         case 5:
            TargetItem entity2 = (TargetItem)value;
            String id = entity2.id;
            if (id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id);
            }

            String widgetSerialId1 = entity2.widgetSerialId;
            if (widgetSerialId1 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, widgetSerialId1);
            }

            String title2 = entity2.title;
            if (title2 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, title2);
            }

            String encourage = entity2.encourage;
            if (encourage == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, encourage);
            }

            String unit = entity2.unit;
            if (unit == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, unit);
            }

            // The two counts and the creation time take indices 6 to 8, and the id then goes to 9
            // for WHERE.
            statement.bindLong(6, entity2.targetNum);
            statement.bindLong(7, entity2.currentNum);
            statement.bindLong(8, entity2.createTime);
            String id4 = entity2.id;
            if (id4 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, id4);
            }
            break;
         case 6:
            statement.bindLong(1, ((ToDoItem)value).id);
            break;
         case 7:
            ToDoItem entity3 = (ToDoItem)value;
            statement.bindLong(1, entity3.id);
            String serialId = entity3.serialId;
            if (serialId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, serialId);
            }

            String title3 = entity3.title;
            if (title3 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, title3);
            }

            statement.bindLong(4, entity3.status);
            statement.bindLong(5, entity3.createTime);
            statement.bindLong(6, entity3.calendarTime);
            statement.bindLong(7, entity3.finishTime);
            // Index 8 repeats the id as the WHERE key after the seven SET columns.
            statement.bindLong(8, entity3.id);
            break;
         case 8:
            WidgetMapping entity4 = (WidgetMapping)value;
            statement.bindLong(1, entity4.id);
            statement.bindLong(2, entity4.createTime);
            statement.bindLong(3, entity4.updateTime);
            statement.bindLong(4, entity4.systemWidgetId);
            statement.bindLong(5, entity4.widgetId);
            String serialId2 = entity4.serialId;
            if (serialId2 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, serialId2);
            }

            // Booleans are stored as integers, for example fromExt true binds 1 and false binds 0.
            statement.bindLong(7, entity4.fromExt ? 1L : 0L);
            String apkPath = entity4.apkPath;
            if (apkPath == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, apkPath);
            }

            // bindWidget uses the same 1 or 0 encoding, and the four size limits follow at indices
            // 10 to 13.
            statement.bindLong(9, entity4.bindWidget ? 1L : 0L);
            statement.bindLong(10, entity4.sysWidgetMaxHeight);
            statement.bindLong(11, entity4.sysWidgetMaxWidth);
            statement.bindLong(12, entity4.sysWidgetMinHeight);
            statement.bindLong(13, entity4.sysWidgetMinWidth);
            // Index 14 is the WHERE key, the same id as index 1.
            statement.bindLong(14, entity4.id);
            break;
         default:
            // Pairs with the default query: the search-history delete binds its numeric id at
            // index 1.
            statement.bindLong(1, ((SearchHistory)value).id);
      }
   }
}

/*
 * Room schema migration that adds two nullable text columns, sub_title and emoji, to the
 * check_in_item table, between the versions passed to the constructor.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CheckInSubTitleMigration extends Migration {
   @Override
   public final void migrate(final SupportSQLiteDatabase db) {
      // SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
      db.execSQL("ALTER TABLE check_in_item ADD COLUMN sub_title TEXT");
      db.execSQL("ALTER TABLE check_in_item ADD COLUMN emoji TEXT");
   }

   public CheckInSubTitleMigration(final int startVersion, final int endVersion) {
      super(startVersion, endVersion);
   }
}

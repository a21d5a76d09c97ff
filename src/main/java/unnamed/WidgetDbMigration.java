/*
 * Room migration base that logs the version step and then runs addColumns, which by default adds
 * four integer size columns to widget_mapping.
 */
package unnamed;

import java.util.Locale;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class WidgetDbMigration extends Migration {
    public WidgetDbMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // migrate is final, so subclasses change only addColumns; Room runs it inside its
        // migration transaction.
        Logger.info(String.format(Locale.getDefault(), "widget database migrate %d -> %d", startVersion, endVersion));
        addColumns(database);
    }

    public void addColumns(SupportSQLiteDatabase database) {
        // Each column is NOT NULL with default 0, so existing rows get 0 and the ALTER works on a
        // filled table; running it again fails with a duplicate-column error.
        database.execSQL("alter table widget_mapping add column sys_widget_max_height integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_max_width integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_min_height integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_min_width integer not null default 0;");
    }
}

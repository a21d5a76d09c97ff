/*
 * Overrides the base class's addColumns, so the 1 to 2 step runs one CREATE TABLE instead of the
 * default column additions.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * WidgetDatabase 1 -> 2：新增部件键值表 widget_store。widget_mapping 的四个尺寸列由 2 -> 3
 * （WidgetDbMigration 的默认实现）添加，这里不能再加，否则 1 -> 3 升级会重复加列。
 */
public final class MigrationV1ToV2 extends WidgetDbMigration {
    public MigrationV1ToV2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void addColumns(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps this harmless if the table already exists; serial_id, key and val
        // are nullable text.
        database.execSQL("CREATE TABLE IF NOT EXISTS `widget_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `key` TEXT, `val` TEXT)");
    }
}

/*
 * Adds nothing of its own; the inherited addColumns does the 2 to 3 work.
 */
package unnamed;

/**
 * WidgetDatabase 2 -> 3：widget_mapping 增加系统小部件的最小/最大宽高四列（见 WidgetDbMigration）。
 */
public final class MigrationV2ToV3 extends WidgetDbMigration {
    public MigrationV2ToV3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}

/*
 * Writes a version 1 to-do database file by hand with plain SQLite and opens it through Room with
 * MIGRATION_1_2. The test checks that the existing row survives and that the quadrant table exists
 * and is empty.
 */
package com.jalnezo.widget.todo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A version 1 todo file opened through Room runs MIGRATION_1_2, passes the schema check of
 * WidgetTodoDatabase_Impl and keeps its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTodoDatabaseMigrationTest {

    @Test
    public void version1FileKeepsTodoRowsAndGainsQuadrantTable() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("todo_migration_test.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `title` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL, `calendar_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL DEFAULT 0)");
        v1.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_todo_item_id` ON `todo_item` (`id`)");
        v1.execSQL("INSERT INTO todo_item (serial_id, title, create_time, calendar_time) VALUES (?, ?, ?, ?)",
                new Object[]{"w1", "买菜", 1L, 2L});
        // Setting the file's user_version to 1 makes Room treat it as version 1 and run the
        // migration when it opens.
        v1.setVersion(1);
        // The file is closed so Room opens it afresh.
        v1.close();

        // Only MIGRATION_1_2 is given, so opening must go from version 1 to 2 in one step.
        // Main-thread queries are allowed because the test queries on the test thread.
        WidgetTodoDatabase db = Room.databaseBuilder(context, WidgetTodoDatabase.class, "todo_migration_test.db")
                .allowMainThreadQueries()
                .addMigrations(WidgetTodoDatabase.MIGRATION_1_2)
                .build();
        // Room opens the file on its first query, so the migration and schema check run here.
        Cursor rows = db.query("SELECT title FROM todo_item WHERE serial_id = ?", new Object[]{"w1"});
        assertTrue(rows.moveToFirst());
        assertEquals("买菜", rows.getString(0));
        rows.close();
        Cursor quadrant = db.query("SELECT count(*) FROM quadrant_todo", null);
        assertTrue(quadrant.moveToFirst());
        // The count query succeeds only if the migration created quadrant_todo, and 0 shows it
        // starts empty.
        assertEquals(0, quadrant.getInt(0));
        quadrant.close();
        db.close();
    }
}

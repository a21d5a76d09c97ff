/*
 * Runs the to-do database's two DAOs against rows inserted with raw SQL. Quadrant items are
 * filtered by widget, reordered and deleted. Calendar to-dos are counted per day and per
 * completion status, then deleted by widget. Each test gets the database after setting the app
 * context and closes it afterwards.
 */
package com.jalnezo.widget.todo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;
import unnamed.QuadrantTodoDao;
import unnamed.QuadrantTodoItem;

/**
 * The four-quadrant list (QuadrantWidget, QuadrantTitleEditActivity) and the calendar to-do counts
 * (CardCalendarWidget).
 */
@RunWith(RobolectricTestRunner.class)
public class TodoDaoTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private WidgetTodoDatabase db;

    @Before
    public void setUp() {
        // The app context is set before getDatabase, which builds the database from it.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        db = WidgetTodoDatabase.getDatabase();
    }

    @After
    public void tearDown() {
        db.close();
        // The database is closed and the static instance cleared after each test, so the next
        // setUp starts from a new database object.
        WidgetTodoDatabase.instance = null;
    }

    @Test
    public void quadrantItemsAreReorderedAndDeletedPerWidget() {
        // Two rows for w1 and one for w2 are inserted, all in quadrant 2. The w2 row checks that
        // lookups stay within one widget.
        db.getOpenHelper().getWritableDatabase().execSQL("insert into quadrant_todo(id, widget_serial_id, title, quadrant) values"
                + " ('a', 'w1', '写周报', 2), ('b', 'w1', '买菜', 2), ('c', 'w2', '别的小部件', 2)");
        QuadrantTodoDao dao = db.getQuadrantTodoDao();
        List<QuadrantTodoItem> items = dao.getItemsByQuadrant(2, "w1");
        // Only the two w1 rows come back; the w2 row is left out.
        assertEquals(2, items.size());

        items.get(0).listSort = 2;
        items.get(1).listSort = 1;
        dao.updateAll(items);
        // updateAll writes listSort back, so rereading the first item by id gives 2.
        assertEquals(2, dao.getItemById(items.get(0).id).listSort);

        dao.delete(dao.getItemById("a"));
        assertNull(dao.getItemById("a"));
        // After deleting 'a', only 'b' remains for w1.
        assertEquals(1, dao.getAllItems("w1").size());
    }

    @Test
    public void dayCountsTakeOnlyThatDaysItems() {
        // today is 100 days, 8,640,000,000 ms. The rows fall at today, today + 1000 ms and today +
        // one day.
        long today = 100 * DAY;
        db.getOpenHelper().getWritableDatabase().execSQL("insert into todo_item(serial_id, title, status, create_time, calendar_time) values"
                + " ('w1', '今天未完成', 0, 0, " + today + "), ('w1', '今天已完成', 1, 0, " + (today + 1000) + "),"
                + " ('w1', '明天', 0, 0, " + (today + DAY) + ")");
        // Only 今天未完成 counts: 今天已完成 has status 1 and 明天 is a day later.
        assertEquals(1, db.getTodoItemDao().countUndoneOn(today, "w1"));
        // Both rows within today count regardless of status; 明天 is excluded.
        assertEquals(2, db.getTodoItemDao().countAllOn(today, "w1"));
        // With no day filter, both status-0 rows count: 今天未完成 and 明天.
        assertEquals(2, db.getTodoItemDao().countUndone("w1"));

        db.getTodoItemDao().deleteByWidgetId("w1");
        // deleteByWidgetId removes all three w1 rows.
        assertEquals(0, db.getTodoItemDao().countAll("w1"));
    }
}

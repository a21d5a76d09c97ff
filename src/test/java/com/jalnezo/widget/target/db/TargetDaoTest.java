/*
 * Tests the goal DAOs on the TargetWidgetDatabase singleton. Goals for two widgets and two logs
 * for one goal are written with raw SQL. Goals are then read per widget serial id and logs per
 * goal id. tearDown closes the database and clears the instance so the next test starts fresh.
 */
package com.jalnezo.widget.target.db;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;

/**
 * The target widget's goals (TargetWidget) and a goal's progress records (TargetActionFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class TargetDaoTest {

    @After
    public void tearDown() {
        // Closing and clearing instance keeps the next test from reusing a database tied to this
        // test's application.
        TargetWidgetDatabase.getInstance().close();
        TargetWidgetDatabase.instance = null;
    }

    @Test
    public void goalsAndLogsAreReadPerWidgetAndGoal() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        TargetWidgetDatabase db = TargetWidgetDatabase.getInstance();
        // The rows go in through raw SQL on the open helper, bypassing the DAOs, so only the reads
        // are under test.
        db.getOpenHelper().getWritableDatabase().execSQL("insert into target_item(id, widget_serial_id, title, target_num, current_num, create_time)"
                + " values ('t1', 'w1', '读书', 30, 3, 1), ('t2', 'w2', '跑步', 10, 0, 2)");
        db.getOpenHelper().getWritableDatabase().execSQL("insert into target_item_log(id, widget_serial_id, target_id, remark, add_num, create_time)"
                + " values ('l1', 'w1', 't1', '第一天', 1, 1), ('l2', 'w1', 't1', '第二天', 2, 2)");

        // Only t1 belongs to w1, so the list for w1 has that single goal, and t2 under w2 is not
        // returned.
        assertEquals("读书", db.targetItemDao().findByWidgetId("w1").get(0).title);
        assertEquals(1, db.targetItemDao().findByWidgetId("w1").size());
        // Of t1's two logs, with add_num 1 at create_time 1 and add_num 2 at create_time 2, the
        // first returned has 2. So logs come back newest first.
        assertEquals(2, db.targetItemLogDao().getLogsByTargetId("t1").get(0).addNum);
    }
}

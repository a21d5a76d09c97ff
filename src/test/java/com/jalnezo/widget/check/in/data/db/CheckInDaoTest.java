/*
 * Exercises the check-in DAO against a freshly built database. Three items and one log are
 * inserted, one item is marked finished, and the test checks the open list, then deletes an item
 * together with its logs. The database singleton is reset after each test.
 */
package com.jalnezo.widget.check.in.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;
import unnamed.CheckInDao;

/**
 * The check-in widgets' local data: a finished check-in leaves the widget's list, and a deleted one
 * (CheckInManagerActivity) takes its logs along.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInDaoTest {

    @After
    public void tearDown() {
        // The database is closed first and then the static field is cleared, so the closed
        // instance is not left cached for the next test.
        CheckInDatabase.getInstance().close();
        CheckInDatabase.instance = null;
    }

    @Test
    public void finishedCheckInsLeaveTheListAndDeletedOnesTakeTheirLogs() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        CheckInDao dao = CheckInDatabase.getInstance().checkInDao();
        dao.insertItems(Arrays.asList(item("a", 2), item("b", 1), item("c", 3)));
        CheckInLog log = new CheckInLog();
        log.uid = "l1";
        log.guid = "a";
        log.year = 2024;
        dao.insertLog(log);

        // Item c gets status 1 (finished), so allItems must drop it and return the rest ordered by
        // sort: b (1) before a (2).
        CheckInItem c = dao.getItemById("c");
        c.status = 1;
        dao.updateCheckInItem(c);
        ArrayList<String> open = new ArrayList<>();
        for (CheckInItem item : dao.allItems()) {
            open.add(item.uid);
        }
        assertEquals(Arrays.asList("b", "a"), open);

        // The item and its logs are removed by two separate calls, and the logs are found by the
        // item's uid, matching the log.guid "a" set above.
        dao.delete(dao.getItemById("a"));
        dao.deleteLogs("a");
        assertNull(dao.getItemById("a"));
        assertTrue(dao.findLogs("a").isEmpty());
        // Unlike allItems, getAllItems still counts the finished c, so b and c remain and the size
        // is 2.
        assertEquals(2, dao.getAllItems().size());
    }

    /**
     * Builds an item whose title repeats its uid, while sort sets its place in the open list.
     */
    private static CheckInItem item(String uid, int sort) {
        CheckInItem item = new CheckInItem();
        item.uid = uid;
        item.title = uid;
        item.sort = sort;
        return item;
    }
}

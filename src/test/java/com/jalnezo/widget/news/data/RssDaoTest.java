/*
 * Tests the RSS DAO on the app's NewsDatabase singleton. Items for two widget serial ids are
 * inserted, then read back for one id with the newest publish time first. They are then deleted
 * for that id only, and the other id's item must remain.
 */
package com.jalnezo.widget.news.data;

import static org.junit.Assert.assertEquals;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;

/**
 * The feed items an RSS widget stores after a fetch (BaseRssWidget.saveData / getData).
 */
@RunWith(RobolectricTestRunner.class)
public class RssDaoTest {

    @After
    public void tearDown() {
        // Closing the singleton and clearing instance makes the next test build a fresh database,
        // instead of reusing one tied to this test's application.
        NewsDatabase.getDatabase().close();
        NewsDatabase.instance = null;
    }

    @Test
    public void storedItemsComeBackNewestFirstPerWidget() {
        // The application context is placed in AppContextHolder before the database is first
        // obtained.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        NewsDatabase db = NewsDatabase.getDatabase();
        db.getRssDao().insertAll(Arrays.asList(item("w1", "旧闻", 1), item("w1", "新闻", 2), item("w2", "别的", 3)));

        List<RssEntity> items = db.getRssDao().getBySerialId("w1");
        assertEquals(2, items.size());
        // Within w1, pubDateTime 2 sorts ahead of 1, so the newer item comes first. The w2 item
        // with time 3 is left out because of its serial id.
        assertEquals("新闻", items.get(0).title);

        // Deletion is scoped to one serial id: w1 becomes empty while w2 keeps its single item.
        db.getRssDao().deleteBySerialId("w1");
        assertEquals(0, db.getRssDao().getBySerialId("w1").size());
        assertEquals(1, db.getRssDao().getBySerialId("w2").size());
    }

    /**
     * Builds a feed item with chained setters for title and publish time. serialId is a plain
     * field, so it is assigned directly.
     */
    private static RssEntity item(String serialId, String title, long pubDateTime) {
        RssEntity entity = new RssEntity().setTitle(title).setPubDateTime(pubDateTime);
        entity.serialId = serialId;
        return entity;
    }
}

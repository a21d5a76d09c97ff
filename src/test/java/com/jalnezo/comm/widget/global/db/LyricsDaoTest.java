/*
 * Drives the sentence and category DAOs on the app database with one category, c1, holding s1,
 * plus s2 with no category. Counts, a random pick by category and the uncategorized count are
 * checked first. The category is then deleted and its sentences moved, and finally every sentence
 * is removed. setUp gives AppContextHolder the application before the database opens; tearDown
 * closes the database and clears the singleton.
 */
package com.jalnezo.comm.widget.global.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;
import unnamed.SentenceCategoryEntity;
import unnamed.SentenceItem;

/**
 * The lyrics widget's sentences and categories, as LyricsViewModel and LyricsWidget use them.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsDaoTest {

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppDatabase.getDatabase().close();
        AppDatabase.instance = null;
    }

    @Test
    public void deletingACategoryKeepsItsSentencesAsUncategorized() {
        AppDatabase db = AppDatabase.getDatabase();
        SentenceCategoryEntity category = new SentenceCategoryEntity();
        category.id = "c1";
        category.title = "歌词";
        db.sentenceCategoryDao().save(category);
        // s2 is stored with a null categoryId, so it starts out uncategorized.
        db.sentenceDao().insertAll(Arrays.asList(sentence("s1", "c1"), sentence("s2", null)));

        // cou is the category's sentence count; only s1 names c1, so it is 1.
        assertEquals(1, db.sentenceCategoryDao().getAllCategories().get(0).cou);
        assertEquals("s1", db.sentenceDao().randomSentenceByCategory("c1").id);
        assertEquals(1, db.sentenceDao().countUncategorized());

        db.sentenceCategoryDao().deleteById("c1");
        // Both calls are needed: deleteById removes the category row, and moveToUncategorized
        // re-files its sentences, so s1 joins s2.
        db.sentenceDao().moveToUncategorized("c1");
        assertNull(db.sentenceCategoryDao().findById("c1"));
        assertEquals(2, db.sentenceDao().getUncategorized().size());

        // Passing the whole list from getAll deletes each sentence, which leaves a count of 0.
        db.sentenceDao().deleteSentences(db.sentenceDao().getAll());
        assertEquals(0, db.sentenceDao().countAll());
    }

    private static SentenceItem sentence(String id, String categoryId) {
        SentenceItem item = new SentenceItem();
        item.id = id;
        item.content = "一句歌词 " + id;
        item.categoryId = categoryId;
        return item;
    }
}

/*
 * Exercises IdiomWordDao on the app database: a double insert, status and show-count updates, and
 * LIKE searches. tearDown closes the database and clears AppDatabase.instance, so the next
 * getDatabase call builds a new instance.
 */
package com.jalnezo.comm.widget.global.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;
import unnamed.IdiomWord;
import unnamed.IdiomWordDao;

/**
 * The hot-word list as HowIdiomWordHelper drives it: is_show 0 is shown, 1 is hidden, and a
 * re-import replaces rows by word.
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomWordDaoTest {

    @After
    public void tearDown() {
        AppDatabase.getDatabase().close();
        AppDatabase.instance = null;
    }

    @Test
    public void hidingAWordTakesItOutOfTheShownWords() {
        // The application context is set before getDatabase is first called.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        IdiomWordDao dao = AppDatabase.getDatabase().idiomWordDao();
        ArrayList<IdiomWord> words = new ArrayList<>();
        words.add(word("画蛇添足"));
        words.add(word("守株待兔"));
        dao.insertAll(words);
        // A second insert of the same two words still leaves 2 rows, so a re-import replaces rows
        // by word rather than adding them.
        dao.insertAll(words);
        assertEquals(2, dao.countAll());

        dao.updateShowStatus(1, "画蛇添足");
        dao.incrementShowCount("守株待兔");
        // After 画蛇添足 gets status 1, both countHidden and getRandomHidden see only 守株待兔, the row
        // not set to 1.
        assertEquals(1, dao.countHidden());
        assertEquals("守株待兔", dao.getRandomHidden().word);
        // One incrementShowCount call takes showNum to 1.
        assertEquals(1, dao.findByWord("守株待兔").showNum);

        dao.setAllShowStatus(0);
        // With every status set back to 0, each pattern matches one word, so 1 + 1 = 2.
        assertEquals(2, dao.searchHidden("%兔%").size() + dao.searchHidden("%蛇%").size());
    }

    private static IdiomWord word(String text) {
        IdiomWord word = new IdiomWord();
        word.word = text;
        word.pinyin = "p";
        word.explanation = "e";
        word.wordsex = "w";
        return word;
    }
}

package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen finds catalogue widgets by name, id or tag, refuses an empty query, and keeps
 * the words searched for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the list lays out every card found.
@Config(qualifiers = "+h2000dp")
public class SearchActivityTest {

    @Before
    public void setUp() {
        Host.acceptPrivacyPolicy();
    }

    @Test
    public void findsWidgetsByNameIdAndTag() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of("桌面文字#4", "桌面文字#3", "桌面文字跑马灯", "桌面文字#1", "桌面文字#2"), search(search, "桌面文字"));
        assertEquals(List.of("桌面文字#3"), search(search, "30"));
        // "常用公式" carries the tag but not the word in its name.
        assertEquals(List.of("常用公式"), search(search, "资料分析"));
        assertEquals(List.of(), search(search, "没有这个部件"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_box).getVisibility());
    }

    @Test
    public void anEmptyQueryAsksForInputAndSearchesNothing() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of(), search(search, ""));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.empty_box).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void searchedWordsAreShownInTheHistoryOnTheNextVisit() throws InterruptedException {
        SearchActivity first = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(first, "时钟");
        search(first, "天气");
        first.findViewById(R.id.cancel).performClick();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Host.idle(25);
        WordPoolLayout history = again.findViewById(R.id.history_pool);
        List<String> words = new ArrayList<>();
        for (int c = 0; c < history.getChildCount(); c++) {
            words.add(((TextView) history.getChildAt(c).findViewById(history.textViewId)).getText().toString());
        }
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_box).getVisibility());
        assertTrue(words.toString(), words.containsAll(List.of("时钟", "天气")));
    }

    /** Types the word, presses the keyboard's search key and returns the names of the cards shown. */
    private static List<String> search(SearchActivity search, String word) throws InterruptedException {
        EditText input = search.findViewById(R.id.input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The search runs in the background and posts its result to the list.
        Host.idle(25);
        List<String> names = new ArrayList<>();
        for (int c = 0; list.getVisibility() == View.VISIBLE && c < list.getChildCount(); c++) {
            names.add(((TextView) list.getChildAt(c).findViewById(R.id.widget_name)).getText().toString());
        }
        return names;
    }
}

/*
 * Covers two flows of the lyrics screens. The first opens the create screen from the list's second
 * menu item and checks that an empty save only shows a toast. It then saves a sentence with its
 * source, returns the result to the list, and polls until the list shows one row. The second
 * stores a category and renames it through ConfirmDialogAction on an edit dialog. It then checks
 * that the stored title is the trimmed new name.
 */
package com.jalnezo.widget.sentence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfirmDialogAction;
import unnamed.SentenceCategoryEntity;

/** A sentence added from the lyrics list is kept and listed there; a category can be renamed. */
@RunWith(RobolectricTestRunner.class)
public class LyricsActivityTest {

    @Test
    public void aSentenceAddedFromTheListIsKeptAndListed() throws InterruptedException {
        LyricsActivity lyrics = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        // Menu.FIRST + 1 is the list's second menu item, which starts the create screen for a
        // result.
        shadowOf(lyrics).clickMenuItem(Menu.FIRST + 1);
        Intent createIntent = shadowOf(lyrics).getNextStartedActivityForResult().intent;
        LyricsCreateActivity create = Robolectric.buildActivity(LyricsCreateActivity.class, createIntent).setup().get();
        // Saving with empty fields shows the please_input_context toast and writes nothing, so the
        // sentence count stays 0.
        shadowOf(create).clickMenuItem(Menu.FIRST);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getDatabase().sentenceDao().countAll());

        create.<EditText>findViewById(R.id.edittext).setText("春风十里不如你");
        create.<EditText>findViewById(R.id.edittext_from).setText("冯唐");
        // With both fields filled, the save returns RESULT_OK and stores the source text in the
        // from field.
        shadowOf(create).clickMenuItem(Menu.FIRST);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("冯唐", AppDatabase.getDatabase().sentenceDao().getAll().get(0).from);

        // The create screen's result is delivered back to the list with no data intent.
        shadowOf(lyrics).receiveResult(createIntent, Activity.RESULT_OK, null);
        RecyclerView list = lyrics.findViewById(R.id.lyrics_recycler_view);
        // The list fills asynchronously, so the loop idles the main looper and sleeps 20 ms, up to
        // 100 times, until a row appears.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryRenamedInItsDialogKeepsTheNewName() {
        LyricsActivity lyrics = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        // The category is stored in the database. A DTO with the same id and title is what the
        // confirm action is given.
        SentenceCategoryEntity stored = new SentenceCategoryEntity();
        stored.id = "c1";
        stored.title = "诗词";
        AppDatabase.getDatabase().sentenceCategoryDao().save(stored);
        SentenceCategoryDto category = new SentenceCategoryDto();
        category.id = "c1";
        category.title = "诗词";

        CommAlertDialog dialog = new CommAlertDialog(lyrics, true).showEditText(true);
        // The new name has spaces around it, and the stored title must come back without them.
        dialog.getEditText().setText(" 歌词 ");
        // onClick is called directly with a null view, as the dialog's confirm button would call
        // it.
        new ConfirmDialogAction(dialog, lyrics, category).onClick(dialog, null);
        assertEquals("歌词", AppDatabase.getDatabase().sentenceCategoryDao().findById("c1").title);
    }
}

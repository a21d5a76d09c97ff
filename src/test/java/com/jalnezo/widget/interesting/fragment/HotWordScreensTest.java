/*
 * Drives the idiom manage and edit screens. The manage fragment is launched from the application
 * context, and its toolbar add item opens the edit screen. An add without a word is refused, while
 * an add with one is stored. The toolbar's search item then filters the manage list, and the test
 * pumps the main looper until exactly one row remains, then lays the list out to read that row.
 */
package com.jalnezo.widget.interesting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A word added on the idiom words' manage screen is found by its search. */
@RunWith(RobolectricTestRunner.class)
public class HotWordScreensTest {

    @Test
    public void aWordAddedOnTheManageScreenIsFoundByItsSearch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The idiom widget's manage button opens this screen.
        CyIntent manageIntent = new CyIntent();
        // Starting an activity from the application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        manageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SDKFunctionActivity.Companion.launchFragment(context, manageIntent, HotWordManageFragment.class);
        // The started intent is read from the application's shadow because the launch came from
        // the application context.
        SDKFunctionActivity manage = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Toolbar toolbar = manage.findViewById(R.id.toolbar);

        // Menu items are fired by id rather than tapped, and add_btn starts the edit screen, whose
        // intent is read from the manage activity's shadow.
        toolbar.getMenu().performIdentifierAction(R.id.add_btn, 0);
        SDKFunctionActivity edit = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        edit.<EditText>findViewById(R.id.pinyin_edit_text).setText("mǎ shàng chéng gōng");
        edit.<EditText>findViewById(R.id.explanation_edit_text).setText("一做就成。");
        // The pinyin and explanation are set but the word is empty, so the add is refused with a
        // toast and nothing is stored under the word.
        edit.findViewById(R.id.add_button).performClick();
        assertEquals("请输入词语", ShadowToast.getTextOfLatestToast());
        assertNull(HowIdiomWordHelper.Companion.findByWord("码上成功"));
        edit.<EditText>findViewById(R.id.word_edit_text).setText("码上成功");
        edit.findViewById(R.id.add_button).performClick();
        assertEquals("词汇添加成功", ShadowToast.getTextOfLatestToast());

        toolbar.getMenu().performIdentifierAction(R.id.search_btn, 0);
        Dialog search = ShadowDialog.getLatestDialog();
        search.<EditText>findViewById(R.id.txt_et).setText("码上");
        search.findViewById(R.id.secondly_btn).performClick();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Runs up to 200 rounds of 20 ms, idling the main looper each time, and stops as soon as
        // the adapter holds one item.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("码上成功", list.getChildAt(0).<TextView>findViewById(R.id.word_tv).getText().toString());
    }
}

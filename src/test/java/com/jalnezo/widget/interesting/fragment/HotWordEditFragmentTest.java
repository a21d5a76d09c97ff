/*
 * Saves an idiom with its fields encrypted through RaccoonComm and opens the edit fragment for it
 * in SDKFunctionActivity. The test then taps the bad-sense chip and the save button, reads the
 * word back, and decrypts its word sense. Because the check decrypts the stored field, what the
 * fragment saves must be encrypted the same way as the seed.
 */
package com.jalnezo.widget.interesting.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.jni.RaccoonComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdiomWord;

/**
 * Editing an idiom, as the detail screen's edit button opens it: the word sense picked with the
 * chips is what gets saved.
 */
@RunWith(RobolectricTestRunner.class)
public class HotWordEditFragmentTest {

    @Test
    public void editedWordSenseIsSaved() {
        IdiomWord word = new IdiomWord();
        word.word = "画蛇添足";
        // Every field except word is stored encrypted with a null second argument, and the same
        // null is used to decrypt below.
        word.pinyin = RaccoonComm.aesEncrypt("huà shé tiān zú", null);
        word.explanation = RaccoonComm.aesEncrypt("做了多余的事", null);
        word.wordsex = RaccoonComm.aesEncrypt("褒义", null);
        HowIdiomWordHelper.Companion.save(word);

        CyIntent params = new CyIntent();
        params.setFrom("ui");
        // The plain word is the key the fragment receives, and findByWord uses the same key after
        // saving.
        params.putExtra("word", word.word);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SDKFunctionActivity.Companion.launchFragment(caller, params, HotWordEditFragment.class);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, opened).setup().get();
        // Idling lets the fragment fill its views from the saved word before any button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();

        // The seed's sense is 褒义 and bad_btn switches it, so a save that ignored the chips would
        // keep 褒义 and fail the check.
        activity.findViewById(R.id.bad_btn).performClick();
        activity.findViewById(R.id.add_button).performClick();

        IdiomWord saved = HowIdiomWordHelper.Companion.findByWord(word.word);
        assertEquals("贬义", RaccoonComm.aesDecrypt(saved.wordsex, null));
    }
}

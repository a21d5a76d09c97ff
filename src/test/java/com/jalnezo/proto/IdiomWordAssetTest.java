/*
 * Opens the bundled pb_iw_data asset, parses it as a PbData.IdiomWordCollection and requires a
 * non-empty list in which every entry has a word, a pinyin and an explanation. try-with-resources
 * closes the asset stream even when parsing or an assertion fails.
 */
package com.jalnezo.proto;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class IdiomWordAssetTest {
    @Test
    public void bundledIdiomsParse() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("pb_iw_data")) {
            PbData.IdiomWordCollection collection = PbData.IdiomWordCollection.parseFrom(in);
            assertFalse(collection.getWordsList().isEmpty());
            for (PbData.IdiomWord word : collection.getWordsList()) {
                assertFalse(word.getWord().isEmpty());
                assertFalse(word.getPinyin().isEmpty());
                assertFalse(word.getExplanation().isEmpty());
            }
        }
    }
}

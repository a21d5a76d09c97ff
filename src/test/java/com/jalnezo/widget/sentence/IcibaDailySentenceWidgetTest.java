/*
 * Checks that a stored daily sentence still shows when its picture cannot load. The widget's style
 * store is filled with a sentence whose picture URL is on the loopback address. The widget is
 * placed under the same serial id, and its content_tv must show the stored content.
 */
package com.jalnezo.widget.sentence;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Offline, the daily sentence fetched earlier today still shows although its picture cannot load. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class IcibaDailySentenceWidgetTest {

    @Test
    public void theStoredSentenceShowsWhenItsPictureCannotLoad() throws InterruptedException {
        String serialId = ConfigProvider.newSerialId();
        // The data entry is a JSON object with content, caption and picture2 fields, stored under
        // key data in the style store for this serial id.
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("data",
                "{\"content\":\"Stay hungry.\",\"caption\":\"Steve Jobs\",\"picture2\":\"http://127.0.0.1:1/p.jpg\"}");
        // The same serial id is passed, so the placed widget reads the store filled above.
        View widget = Host.placeWidget(IcibaDailySentenceWidget.class, serialId, new JsonStore());

        // The check runs right after placement, so the text must be set even though the picture
        // load fails.
        assertEquals("Stay hungry.", ((TextView) widget.findViewById(R.id.content_tv)).getText().toString());
    }
}

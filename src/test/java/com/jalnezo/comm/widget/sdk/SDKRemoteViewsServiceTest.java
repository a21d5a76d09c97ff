package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.quick.start.ListQuickStartWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** A placed list widget's rows come from the widget through SDKRemoteViewsService, which the launcher binds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class SDKRemoteViewsServiceTest {

    @Test
    public void aPlacedListWidgetShowsTheRowsItsAdapterGives() throws InterruptedException {
        // With no apps picked, the quick-start list shows its default set.
        View slot = Host.placeWidget(ListQuickStartWidget.class, new JsonStore());
        AdapterView<?> grid = slot.findViewById(R.id.quick_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.quick_start_item_name_tv)).getText().toString());
        }
        // The 2x2 slot shows the first rows of the ten, in order.
        assertEquals(List.of("支付宝扫一扫", "支付宝付款码"), shown.subList(0, 2));
        assertEquals(10, grid.getAdapter().getCount());
    }
}

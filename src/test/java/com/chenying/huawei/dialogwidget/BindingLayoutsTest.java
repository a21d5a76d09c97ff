/*
 * Inflates nine sample layouts through the inflate method of their generated bindings. A
 * LayoutInflater themed with AppTheme is used, and each returned binding must be non-null. A
 * failure message names the layout key, so the broken layout is identified directly.
 */
package com.chenying.huawei.dialogwidget;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.databinding.ActivityLoginBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBgRadius10ContainerBinding;
import com.jalnezo.comm.widget.global.databinding.CommScale0p3LayoutBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontSizeBinding;
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendar2x2Item3Binding;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInActivityCheckInDetailBinding;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickAppBinding;
import com.jalnezo.widget.time.databinding.AppwidgetTimeStyle8ListBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Layouts of screens, settings features and widgets inflate under the app theme, and each binding
 * finds every view it looks up (its bind() gives null or throws when one is missing).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void sampleLayoutsInflateThroughTheirBindings() {
        // The ContextThemeWrapper makes theme attributes used inside the layouts resolve against
        // AppTheme. A bare application context might not have that theme applied.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // LinkedHashMap keeps insertion order, so layouts are checked in the listed order and the
        // first failure reported is the earliest broken entry.
        Map<String, Function<LayoutInflater, Object>> sample = new LinkedHashMap<>();
        sample.put("activity_login", ActivityLoginBinding::inflate);
        sample.put("activity_main", ActivityMainBinding::inflate);
        sample.put("comm_view_feature_font_size", CommViewFeatureFontSizeBinding::inflate);
        sample.put("comm_remoteviews_bg_radius_10_container", CommRemoteviewsBgRadius10ContainerBinding::inflate);
        sample.put("comm_scale_0p3_layout", CommScale0p3LayoutBinding::inflate);
        sample.put("appwidget_time_style_8_list", AppwidgetTimeStyle8ListBinding::inflate);
        sample.put("appwidget_quick_app", AppwidgetQuickAppBinding::inflate);
        sample.put("appwidget_check_in_activity_check_in_detail", AppwidgetCheckInActivityCheckInDetailBinding::inflate);
        sample.put("appwidget_calendar_2x2_item_3", AppwidgetCalendar2x2Item3Binding::inflate);
        for (Map.Entry<String, Function<LayoutInflater, Object>> e : sample.entrySet()) {
            // An exception thrown by inflate or bind also fails the test, but without the key
            // message. Only a null result gets the layout's name.
            assertNotNull(e.getKey(), e.getValue().apply(inflater));
        }
    }
}

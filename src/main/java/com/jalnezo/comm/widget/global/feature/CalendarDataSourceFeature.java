/*
 * Shows which calendar source is stored under "calendar_data_source" and lets the user switch it
 * through a two-button group. The value "mfr" selects the manufacturer button and any other value
 * selects the Android button. The value defaults to "mfr" both here and in the static reader.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureCalendarDataSourceBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CalendarDataSourceFeature extends AbsVBFeature<CommViewFeatureCalendarDataSourceBinding> {

    public final String defaultSource = "mfr";

    public static String getCalendarDataSource(JsonStore jsonStore) {
        return jsonStore.getTyped("mfr", String.class, "calendar_data_source");
    }


    @Override
    public final void onInit(JsonStore jsonStore) {
        // The listener is removed first so that the programmatic check() in onStyleChange does not
        // reach it. The listener is attached again only after the group reflects the stored value.
        vb.calendarDataSourceToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.calendarDataSourceToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 11));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        String source = jsonStore.getTyped(defaultSource, String.class, "calendar_data_source");
        if (source.equals("mfr")){
            vb.calendarDataSourceToggleGroup.check(R.id.manufacturer_btn);
        } else {
            vb.calendarDataSourceToggleGroup.check(R.id.android_btn);
        }
    }

}

package unnamed;

import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;

/**
 * The two toggle groups of ListTimeSortFeature: kind 0 the order ("comm_sort", true for
 * ascending), kind 1 the field ("sort_field", create_time or count).
 */
public final class ToggleCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final byte kind;
    public final ListTimeSortFeature feature;

    public ToggleCheckListener(ListTimeSortFeature feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) {
            feature.notifyStyle("comm_sort", checkedId == R.id.asc);
        } else {
            feature.notifyStyle("sort_field", checkedId == R.id.create_time ? "create_time" : "count");
        }
    }
}

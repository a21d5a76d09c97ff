package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.quick.start.feature.QuickSortFeature;

import java.util.ArrayList;

/**
 * Result of a sort screen started through WidgetDesignFragment.startActivityForResultWith; kind
 * picks the feature the target is. Only RESULT_OK with data changes the style.
 */
public final class ActivityResultDispatcher implements ResultCallback<Integer, Intent> {
    public final Object target;
    public final byte kind;

    public ActivityResultDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Integer resultCode, Intent data) {
        if (resultCode == null || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (kind) {
            case 0: {
                // SortMultipleAppActivity returns the package names in their new order; they are
                // stored as the JSON array CommPickMultipleAppFeature.getPickedApps reads.
                ArrayList<String> apps = data.getStringArrayListExtra("apps");
                if (apps != null) {
                    ((AppBoxSortFeatureView) target).notifyStyle("pick_multiple_app", new Gson().toJson(apps));
                }
                return;
            }
            default: {
                // QuickStartEditActivity returns the ids as the comma list QuickSortFeature reads.
                String ids = data.getStringExtra("ids");
                if (ids != null) {
                    ((QuickSortFeature) target).notifyStyle("quick_ids", ids);
                }
            }
        }
    }
}

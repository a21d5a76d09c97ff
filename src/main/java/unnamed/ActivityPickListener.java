/*
 * Routes an activity result code and Intent to one feature view, chosen by the byte mode set at
 * construction. The pick modes 0, 4, 8 and 9 act only when the code is -1 (Activity.RESULT_OK) and
 * an Intent is present: they read extras from it and push them into the feature through
 * notifyStyle. Modes 2, 5 and the default ignore both arguments and just call showPickDialog or
 * notifyStyle(null). Each mode must be paired with its feature class, because the target is cast
 * to that class on every result.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.quick.start.feature.QuickSortFeature;
import com.jalnezo.widget.todo.feature.TodoSortFeature;
import com.jalnezo.widget.tool.feature.ExpressSortFeature;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ActivityPickListener implements ResultCallback<Integer, Intent> {
    public final byte mode;
    public final AbsVBFeature feature;

    public ActivityPickListener(AbsVBFeature absVBFeature, byte mode) {
        this.mode = mode;
        this.feature = absVBFeature;
    }

    @Override
    public final void onResult(Integer num, Intent intent) {
        AbsVBFeature featureView = this.feature;
        switch (mode) {
            case 0:
                AppBoxSortFeatureView appBoxSortFeatureView = (AppBoxSortFeatureView) featureView;
                // A cancelled pick, which has a code other than -1, or a missing Intent leaves the
                // feature untouched.
                if (num.intValue() == -1 && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("apps");
                    if (stringArrayListExtra != null) {
                        Logger.debug("pickApps=" + Arrays.toString(stringArrayListExtra.toArray()));
                    } else {
                        Logger.debug("pickApps=null");
                    }
                    // When the "apps" extra is absent, Gson serializes the null list as the text
                    // "null", so the feature still receives a value.
                    appBoxSortFeatureView.notifyStyle("pick_multiple_app", new Gson().toJson(stringArrayListExtra));
                }
                break;
            case 2:
                ((CommPickBluetoothFeature) featureView).showPickDialog();
                break;
            case 4:
                DwServerFeature dwServerFeature = (DwServerFeature) featureView;
                if (num.intValue() == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("cityId");
                    String stringExtra2 = intent.getStringExtra("cityName");
                    String stringExtra3 = intent.getStringExtra("leaderName");
                    Logger.debug("cityId=" + stringExtra + ",cityName=" + stringExtra2);
                    // The display name joins two extras with " - ", so cityName A and leaderName B
                    // give "A - B". A missing extra appears as "null" through
                    // StringBuilder.append.
                    HashMap map = new HashMap();
                    map.put("dw_city_id", stringExtra);
                    StringBuilder sb = new StringBuilder();
                    sb.append(stringExtra2);
                    sb.append(" - ");
                    sb.append(stringExtra3);
                    map.put("dw_city_name", sb.toString());
                    dwServerFeature.notifyStyle(map);
                    // The timeline refresh runs only after the new city id and name have been
                    // handed to the feature.
                    dwServerFeature.refreshTimeline();
                }
                break;
            case 5:
                ((ExpressSortFeature) featureView).notifyStyle(null);
                break;
            case 8:
                MusicAppFeature musicAppFeature = (MusicAppFeature) featureView;
                if (num.intValue() == -1 && intent != null) {
                    musicAppFeature.notifyStyle("launch_app_package_name", intent.getStringExtra("pkg"));
                }
                break;
            case 9:
                QuickSortFeature quickSortFeature = (QuickSortFeature) featureView;
                if (num.intValue() == -1 && intent != null) {
                    quickSortFeature.notifyStyle("quick_ids", intent.getStringExtra("ids"));
                    break;
                }
                break;
            default:
                ((TodoSortFeature) featureView).notifyStyle(null);
                break;
        }
    }
}

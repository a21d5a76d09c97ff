package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;

import java.util.ArrayList;

/**
 * The apps chosen in the multi-app picker (kind 17): stored in the feature's style as the JSON
 * array "pick_multiple_app", then the picker closes.
 */
public final class MultipleAppCallback implements AppPickerDialog.AppSelectListener {
    public final byte kind;
    public final CommPickMultipleAppFeature feature;

    public MultipleAppCallback(byte kind, CommPickMultipleAppFeature feature) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onSelected(AppPickerDialog dialog, ArrayList<String> selectedApps) {
        feature.notifyStyle("pick_multiple_app", new Gson().toJson(selectedApps));
        dialog.dismiss();
    }
}

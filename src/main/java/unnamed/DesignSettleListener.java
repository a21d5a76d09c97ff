/*
 * Handles two design controls of the widget editor, each instance fixed to one by mode. As a
 * slider listener, mode 0 applies a settled DPI value to a separate preview context and updates
 * the design UI. Other modes write a background corner radius into the current style and republish
 * it. As a dialog button listener, it resets the style of the fragment tagged "design", if
 * present, and closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class DesignSettleListener implements IconThumbSlider.OnValueSettledListener, CommAlertDialog.OnButtonClickListener {

    public final byte mode;

    public final WidgetDesignActivity activity;

    public DesignSettleListener(WidgetDesignActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View v) {
        DefaultDesignFragment designFragment = null;

        // Only a default branch exists, so every mode resets.
        switch (this.mode) {
            default:
                Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("design");
                if (fragment != null) {
                    // A fragment under this tag that is not a DefaultDesignFragment throws
                    // ClassCastException here.
                    designFragment = (DefaultDesignFragment) fragment;
                }
                if (designFragment != null) {
                    designFragment.resetStyle();
                }
                commAlertDialog.dismiss();
        }
    }

    @Override
    public void onValueSettled(float value) {
        JsonStore jsonStore;

        switch (mode) {
            case 0: {
                // The cast truncates, so 160.8 becomes 160; the value is stored even when it is 0.
                int dpi = (int) value;
                activity.dpiValue = dpi;
                // 0 restores the default density
                if (dpi == 0) {
                    activity.dpiContext = null;
                } else {
                    if (activity.dpiContext == null) {
                        // The derived context is created once and reused, so later settles only
                        // pass the new value to applyDpi.
                        activity.dpiContext = activity.createContext();
                    }
                    BaseAppActivity.applyDpi(activity.getContext(), activity.dpiContext, dpi);
                }
                // Runs on both branches, so clearing to 0 also updates the UI.
                activity.viewModel.updateDesignUI();
                return;
            }
            default: {
                jsonStore = activity.viewModel.style.getValue();
                // With no style there is nothing to edit, and the settled value is dropped.
                if (jsonStore != null) {
                    CommBgRadiusFeature.apply(jsonStore, (int) value);
                    // LiveData notifies observers even though the same mutated instance is set
                    // again.
                    activity.viewModel.style.setValue(jsonStore);
                }
            }
        }
    }
}

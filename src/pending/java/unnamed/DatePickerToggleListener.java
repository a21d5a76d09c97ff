/*
 * Routes a toggle-group check change to one of two static handlers on the captured date-picker
 * fragment, passing the group, checked id and checked state through unchanged. The byte given at
 * construction picks the handler: 0 selects the date-type handler and any other value selects the
 * repeat handler.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.comm.widget.global.dialogactivity.CommDatePickerDialogFragment;

public final class DatePickerToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final byte kind;
    public final CommDatePickerDialogFragment fragment;

    public DatePickerToggleListener(CommDatePickerDialogFragment fragment, byte id) {
        this.kind = id; this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (kind) {
            case 0:
                CommDatePickerDialogFragment.onDateTypeToggled(fragment, group, checkedId, isChecked);
                break;
            default:
                CommDatePickerDialogFragment.onRepeatToggled(fragment, group, checkedId, isChecked);
        }
    }
}

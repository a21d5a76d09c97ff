package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;

/**
 * Opened from the add button of the express list widget: a remark and a tracking number become a
 * new row of that widget.
 */
public class AddExpressDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        new TwoFieldDialog(getContext(), getString(R.string.express_order), "", "", new ExpressAddListener(this)).show();
        // The content lives in the dialog's own window.
        return new View(getContext());
    }
}

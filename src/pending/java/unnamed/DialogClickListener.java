/*
 * Forwards an alert-dialog button click to a static feature handler, passing the captured dialog,
 * feature and flag ahead of the clicked dialog and view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;
import com.jalnezo.widget.tool.feature.SetRandomNumFeature;

// 按 kind 把按钮点击分派给对应的 feature
public final class DialogClickListener implements CommAlertDialog.OnButtonClickListener {
    public final byte kind;
    public final CommAlertDialog dialog; public final AbsVBFeature feature; public final boolean flag;

    public DialogClickListener(CommAlertDialog dialog, AbsVBFeature feature, boolean flag, byte id) {
        this.kind = id; this.dialog = dialog; this.feature = feature; this.flag = flag;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        switch (kind) {
            case 0:
                // The feature is cast according to kind: 0 needs a SetRandomNumFeature and any
                // other value needs a ZiTie4NumDoubleFeature, otherwise the cast throws
                // ClassCastException.
                SetRandomNumFeature.saveRandomValue(dialog, (SetRandomNumFeature) feature, flag, commAlertDialog, view);
                break;
            default:
                ZiTie4NumDoubleFeature.onConfirmClick(dialog, (ZiTie4NumDoubleFeature) feature, flag, commAlertDialog, view);
        }
    }
}

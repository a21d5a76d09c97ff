package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;

import java.io.File;

/**
 * "Done" of the template input dialogs: the typed value is stored under the template's key
 * (11 float_0, 12 float_1, 14 text_content, 15 int_0 within 1..max, 16 to 19 string_0 to
 * string_3). Kind 9 is the delete button of a head picture preview: the file goes and the list is
 * shown again. Kind 10 is the web address dialog of the launch type sheet (data): the address is
 * handed on as a startWeb:// launch.
 */
public final class DoneClickListener implements CommAlertDialog.OnButtonClickListener {
    public final byte kind;
    public final AbsVBFeature feature;
    public final Object data;

    public DoneClickListener(AbsVBFeature feature, Object data, byte kind) {
        this.kind = kind;
        this.feature = feature;
        this.data = data;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        if (kind == 9) {
            ((File) data).delete();
            dialog.dismiss();
            feature.onStyleChange(feature.getStyle());
            return;
        }
        if (kind == 10) {
            dialog.dismiss();
            ((CommLaunchTypeDialogFragment) data).notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.START_WEB,
                    "startWeb://" + DialogInputHelper.getInputText(dialog).trim(), null);
            return;
        }
        String text = DialogInputHelper.getInputText(dialog).trim();
        switch (kind) {
            case 11:
            case 12: {
                float value;
                try {
                    value = Float.parseFloat(text);
                } catch (NumberFormatException e) {
                    feature.toast("请输入数字");
                    return;
                }
                feature.notifyStyle(kind == 11 ? "float_0" : "float_1", value);
                break;
            }
            case 15: {
                CommTemplateInt0Feature intFeature = (CommTemplateInt0Feature) feature;
                int value;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    intFeature.showRangeToast(1, intFeature.maxValue);
                    return;
                }
                if (value < 1 || value > intFeature.maxValue) {
                    intFeature.showRangeToast(1, intFeature.maxValue);
                    return;
                }
                feature.notifyStyle("int_0", value);
                break;
            }
            case 14:
                feature.notifyStyle("text_content", DialogInputHelper.getInputText(dialog));
                break;
            default:
                feature.notifyStyle("string_" + (kind - 16), DialogInputHelper.getInputText(dialog));
                break;
        }
        dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate2Feature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

/**
 * One click listener for several owners; kind decides what target and data are:
 * 0 an app row of AppListDialogFragment (data: its AppItem), 7/9 the palette chip of the
 * background/font colour feature (data: the style), 15/16 the text of a text-and-date template
 * (data: the style), 18 the show/hide toggle of the dynamic island emoji (data: the style).
 */
public final class AppClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object data;

    public AppClickListener(Object target, Object data, byte kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppListDialogFragment fragment = (AppListDialogFragment) target;
                AppListDialogFragment.AppItem item = (AppListDialogFragment.AppItem) data;
                // The listener decides what the choice means and closes the sheet.
                if (fragment.selectListener != null) {
                    fragment.selectListener.onAppSelected(fragment, item.packageName.toString());
                }
                return;
            }
            case 7: {
                CommBgColorFeature feature = (CommBgColorFeature) target;
                int color = CommBgColorFeature.getColor((JsonStore) data, 0xFFFFFF);
                new HexColorPickerDialog(feature.getContext(), color, feature::setBgColor).show();
                return;
            }
            case 9: {
                CommFontColorFeature feature = (CommFontColorFeature) target;
                int color = CommFontColorFeature.getFontColor((JsonStore) data, 0);
                new HexColorPickerDialog(feature.getContext(), color, feature::setFontColor).show();
                return;
            }
            case 15: {
                CommTemplateTextAndDate1Feature feature = (CommTemplateTextAndDate1Feature) target;
                String text = ((JsonStore) data).getTyped(feature.defaultText, String.class, "template_t_a_d_text_1");
                showTextDialog(feature, feature.hint, text, "template_t_a_d_text_1");
                return;
            }
            case 16: {
                CommTemplateTextAndDate2Feature feature = (CommTemplateTextAndDate2Feature) target;
                String text = ((JsonStore) data).getTyped(feature.defaultText, String.class, "template_t_a_d_text_2");
                showTextDialog(feature, feature.hint, text, "template_t_a_d_text_2");
                return;
            }
            default:
                DynamicIslandEmojiFeature.onShowToggleClick((JsonStore) data, (DynamicIslandEmojiFeature) target, v);
        }
    }

    /**
     * The same input dialog the other text templates open; done writes the text under key.
     */
    private static void showTextDialog(BaseFragmentHelper feature, String hint, String text, String key) {
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(hint);
        dialog.getEditText().setText(text);
        dialog.setFirstBtn(R.string.cancel, new CancelClickListener());
        dialog.setSecondlyBtn(R.string.done, (d, btn) -> {
            feature.notifyStyle(key, DialogInputHelper.getInputText(d));
            d.dismiss();
        });
        dialog.show();
        EditTextUtil.showKeyboard(dialog.getEditText());
    }
}

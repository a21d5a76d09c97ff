/*
 * Routes a view click to one widget-setting action, chosen by a byte id fixed at construction and
 * run against a target object cast to the type that id expects. Most branches open an input dialog
 * prefilled from the feature's stored style and hand the feature and dialog to DoneClickListener
 * and CancelClickListener, each with its own byte id. Other branches request a media or overlay
 * permission with a TaskRunner follow-up, start an activity for a result through the feature's
 * fragment, build a style map from the clicked swatch, or dismiss a dialog. The listener holds no
 * state beyond its two final fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;


import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommOverlayPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString3Feature;
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.jalnezo.widget.tool.activity.ExpressSortActivity;
import com.jalnezo.widget.tool.feature.CountToolTextFormatFeature;
import com.jalnezo.widget.tool.feature.ExpressSortFeature;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared click listener; {@code actionId} selects which action runs on {@code target}.
 */
public final class WidgetActionClickListener implements View.OnClickListener {

    /**
     * Each actionId the app builds (0 to 27) selects a branch in onClick; any other value does
     * nothing. target must have the type that branch casts to. A
     * mismatch is not caught here, because the constructor checks nothing, and it throws
     * ClassCastException only when the view is clicked.
     */
    public final byte actionId;
    /**
     * Object the chosen branch casts and acts on: a feature, a dialog or a CustomSchemeDialog. It
     * is stored as given, so a null here fails on first use in most branches.
     */
    public final Object target;

    public WidgetActionClickListener(byte actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Each case ends in return, so exactly one branch runs per click and no case falls through
     * into the next.
     */
    @Override
    public final void onClick(View v) {
        // Values with no case, such as 9, 19, 22 and 24 to 26, leave the switch and the click has
        // no effect.
        switch (actionId) {

            case 0: {
                CommOverlayPermissionFeature feature = (CommOverlayPermissionFeature) target;
                // The step after the request is left to a TaskRunner built with id 15 and the same
                // feature; this branch does nothing after the call.
                feature.requestOverlayPermission(new TaskRunner((byte) 15, feature));
                return;
            }

            case 1: {
                CommPickMultipleAppFeature feature = (CommPickMultipleAppFeature) target;
                List<String> defaultPickedApps = CommPickMultipleAppFeature.getPickedApps(feature.getStyle());
                // Bundle.putStringArrayList needs an ArrayList, so the picked list is copied into
                // a new one. The dialog's argument list is then separate from the list
                // getPickedApps returned.
                ArrayList<String> safePickedList = new ArrayList<>(defaultPickedApps);
                Bundle args = new Bundle();
                AppPickerDialog dialogFragment = new AppPickerDialog();
                args.putStringArrayList("initial_apps", safePickedList);
                dialogFragment.setArguments(args);
                // The listener field is assigned directly rather than passed through the
                // arguments, so it is set on this dialog instance before show.
                dialogFragment.listener = new MultipleAppCallback((byte) 17, feature);
                dialogFragment.show(feature.getSuperFragment().getChildFragmentManager(), "MultipleAppDialogFragment");
                return;
            }

            case 2: {
                // Case 18 dismisses a plain Dialog. This one expects the PictureBottomSheetDialog type,
                // so the two ids are not interchangeable.
                PictureBottomSheetDialog dialog = (PictureBottomSheetDialog) target;
                dialog.dismiss();
                return;
            }

            case 3: {
                CommSystemPanelPreStyleFeature feature = (CommSystemPanelPreStyleFeature) target;
                // The clicked view itself must be an ImageView swatch. Its background tint, image
                // tint and tag together describe one preset, and a null tint list throws before
                // any style changes.
                ImageView imageView = (ImageView) v;
                int backgroundColor = imageView.getBackgroundTintList().getDefaultColor();
                // Color.parseColor takes text such as #FF0000 and gives 0xFFFF0000 (-65536). A
                // null tag or unparseable text throws here, before notifyStyle runs.
                int textColor = Color.parseColor(imageView.getTag().toString());
                int checkColor = imageView.getImageTintList().getDefaultColor();
                HashMap<String, Object> values = new HashMap<>();
                values.put("bg", "color://" + backgroundColor);
                // One boxed 255 is reused for all three alpha keys.
                Integer value255 = 255;
                values.put("bg_alpha", value255);
                values.put("font_color", textColor);
                values.put("font_alpha", value255);
                values.put("template_color_0", checkColor);
                values.put("template_color_alpha_0", value255);
                // All six keys go to the feature together in a single notifyStyle call.
                feature.notifyStyle(values);
                return;
            }

            case 4: {
                CommTemplateFloat0Feature feature = (CommTemplateFloat0Feature) target;
                // Cases 4, 5, 8 and 10 to 13 repeat this dialog setup and differ only in prefill,
                // hint, input type and listener ids, so a change to the shared part must be copied
                // into each of them.
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(null);
                // The prefill reads the float_0 key through getTyped, passing feature.defaultValue
                // as well, and shows its toString. A stored Float 1.5 shows as 1.5.
                commAlertDialog.getEditText().setText(feature.getStyle().getTyped(feature.defaultValue, Float.class, "float_0").toString());
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 20));
                // DoneClickListener receives both the feature and the dialog that holds the edit
                // text, with id 11. Cancel uses id 20.
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 11));
                commAlertDialog.show();
                // decimal number input
                commAlertDialog.getEditText().setInputType(8194);
                // The keyboard is requested only after show() and after the input type is set.
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 5: {
                CommTemplateFloat1Feature feature = (CommTemplateFloat1Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(null);
                // This follows the same flow as case 4 but uses the float_1 key, with done id 12
                // and cancel id 21.
                commAlertDialog.getEditText().setText(feature.getStyle().getTyped(feature.defaultValue, Float.class, "float_1").toString());
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 21));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 12));
                commAlertDialog.show();
                commAlertDialog.getEditText().setInputType(8194);
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 6: {
                CommTemplateHeadPicture0Feature feature = (CommTemplateHeadPicture0Feature) target;
                // This is the same permission pattern as case 0, here for reading media images.
                // Case 7 differs only in the feature type and in TaskRunner id 17.
                feature.requestReadMediaImagesPermissions(new TaskRunner((byte) 16, feature));
                return;
            }

            case 7: {
                CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature) target;
                feature.requestReadMediaImagesPermissions(new TaskRunner((byte) 17, feature));
                return;
            }

            case 8: {
                CommTemplateInt0Feature feature = (CommTemplateInt0Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                // Concatenating with an empty string turns the int into decimal text, so a stored
                // 42 shows as 42.
                commAlertDialog.getEditText().setText("" + CommTemplateInt0Feature.getIntValue(feature.getStyle(), feature.defaultValue));
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 24));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 15));
                commAlertDialog.show();
                // As in the float cases, the input type is applied after show(), but here it uses
                // a different value from their 8194.
                commAlertDialog.getEditText().setInputType(2);
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 10: {
                CommTemplateString0Feature feature = (CommTemplateString0Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                // The getTyped result is cast to String, so a stored value of another type throws
                // ClassCastException when the dialog opens.
                commAlertDialog.getEditText().setText((String) feature.getStyle().getTyped(feature.valueKey, String.class, "string_0"));
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 25));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 16));
                commAlertDialog.show();
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 11: {
                CommTemplateString1Feature feature = (CommTemplateString1Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(null);
                // The prefill is the feature's valueKey field itself, not a style lookup; case 12
                // does the same.
                commAlertDialog.getEditText().setText(feature.valueKey);
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 26));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 17));
                commAlertDialog.show();
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 12: {
                CommTemplateString2Feature feature = (CommTemplateString2Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(null);
                commAlertDialog.getEditText().setText(feature.valueKey);
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 27));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 18));
                commAlertDialog.show();
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 13: {
                CommTemplateString3Feature feature = (CommTemplateString3Feature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(null);
                // This field starts empty, unlike cases 10 to 12, which prefill text.
                commAlertDialog.getEditText().setText(null);
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 28));
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(feature, commAlertDialog, (byte) 19));
                commAlertDialog.show();
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 14: {
                CommTextContentFeature feature = (CommTextContentFeature) target;
                CommAlertDialog commAlertDialog = new CommAlertDialog(feature.getContext(), true);
                // This dialog is built differently from the others. It takes its title text from
                // subtitle, in black, makes no cancelable calls, and sets button labels and
                // handlers in separate calls.
                commAlertDialog.setTitleText(feature.subtitle);
                commAlertDialog.setTitleColor(Color.BLACK);
                commAlertDialog.showEditText(true);
                commAlertDialog.setFirstBtnText(R.string.cancel);
                // The no-argument CancelClickListener is used here, while the other dialogs pass
                // an id.
                commAlertDialog.setFirstBtnOnClickEvent(new CancelClickListener());
                commAlertDialog.setSecondlyBtnText(R.string.done);
                commAlertDialog.setSecondlyBtnOnClickEvent(new DoneClickListener(feature, commAlertDialog, (byte) 14));
                commAlertDialog.show();
                // The text is filled after show(), from resolveText with the style and the
                // feature's title.
                commAlertDialog.getEditText().setText(CommTextContentFeature.resolveText(feature.getStyle(), feature.title));
                EditTextUtil.showKeyboard(commAlertDialog.getEditText());
                return;
            }

            case 15: {
                CommVideoFeature feature = (CommVideoFeature) target;
                // This is the video form of the permission pattern, with TaskRunner id 18.
                feature.requestReadMediaVideoPermissions(new TaskRunner((byte) 18, feature));
                return;
            }

            case 16: {
                CountToolTextFormatFeature feature = (CountToolTextFormatFeature) target;
                ColorCodeDialog dialog = new ColorCodeDialog(feature.getContext());
                // The message shows a sample expression containing %d and then the same line with
                // 5 in its place. The neutral button label carries %d as well.
                dialog.setTitle("设置显示规则");
                dialog.setMessage("表达式：今日喝水次数：%d\n效  果：今日喝水次数：5");
                // The feature reaches this dialog only through DisplayRuleListener, since the
                // three buttons below get null listeners here.
                dialog.setListener(new DisplayRuleListener(feature));
                dialog.setPositiveButton("确定", null);
                dialog.setNeutralButton("插入%d", null);
                dialog.setNegativeButton("重置", null);
                dialog.showDialog();
                return;
            }

            case 17: {
                CustomSchemeDialog dialog = (CustomSchemeDialog) target;
                // The scheme dialog opens only when ButtonClickAction.isAllowed returns true for
                // the dialog's context; otherwise the click is ignored.
                if (ButtonClickAction.isAllowed(dialog.getContext())) {
                    dialog.showSchemeDialog(null, null);
                }
                return;
            }

            case 18: {
                // The cast accepts any Dialog subtype.
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }

            case 20: {
                DwServerFeature feature = (DwServerFeature) target;
                Intent intent = new Intent(feature.getContext(), WeatherCityActivity.class);
                // Result code 4 tells the shared ActivityPickListener which feature's result
                // handling to run. ExpressSortFeature uses 5.
                feature.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(feature, (byte) 4));
                return;
            }

            case 21: {
                DynamicIslandEmojiFeature feature = (DynamicIslandEmojiFeature) target;
                // The clicked view is passed along with the feature, so the handler gets the exact
                // emoji view that was tapped.
                DynamicIslandEmojiFeature.onEmojiClick(feature, v);
                return;
            }

            case 23: {
                ExpressSortFeature feature = (ExpressSortFeature) target;
                Intent intent = new Intent(feature.getContext(), ExpressSortActivity.class);
                // Both ids of the hosting fragment travel with the intent. Case 20 starts its
                // activity with no extras.
                intent.putExtra("_system_widget_id", feature.getSuperFragment().systemWidgetId);
                intent.putExtra("_widget_serial_id", feature.getSuperFragment().serialId);
                feature.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(feature, (byte) 5));
                return;
            }

            case 27: {
                HitokotoTypeFeature feature = (HitokotoTypeFeature) target;
                // All work is delegated to toggleAll, and the clicked view is not used.
                feature.toggleAll();
                return;
            }
        }
    }
}

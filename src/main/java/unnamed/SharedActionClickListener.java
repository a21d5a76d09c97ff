/*
 * Turns one click into one of many unrelated actions: opening a dialog or bottom sheet, starting
 * an activity, asking a feature for a permission, closing a dialog or activity, or sending a style
 * map to a feature through notifyStyle. Both fields are fixed at construction, so a given listener
 * always runs the same branch. The only input that changes per click is the clicked view, whose
 * tag supplies the theme key in the two color branches. Those branches read the static
 * ColorThemes.themes map. The picture branch rewrites the static
 * PictureBottomSheetDialog.markedPictures set on every click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetBinding;
import com.jalnezo.comm.widget.global.dialog.MultilineInputDialog;
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRunFeature;
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature;
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.chat.feature.ChatNickUpdateFeature;
import com.jalnezo.widget.chat.feature.ChatPickUserFeature;
import com.jalnezo.widget.check.in.activity.CheckSortActivity;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Routes clicks for many unrelated screens through one listener. clickType picks the branch, and
 * target must be the type that branch casts to, or a ClassCastException follows. The values the
 * app builds (5 to 28) have their own case; any other value falls to default, which expects a
 * CommNetworkStatsStyleFeature.
 */
public final class SharedActionClickListener implements View.OnClickListener {

    /**
     * The object the chosen branch casts and acts on; the type it must have depends on clickType.
     */
    public final Object target;
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final byte clickType;

    /**
     * The caller must pair each clickType with a target of the matching type, since the cast only
     * happens later, on click.
     */
    public SharedActionClickListener(byte clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    /**
     * Fixes clickType at 28, the branch that dismisses this dialog's alert dialog.
     */
    public SharedActionClickListener(MultilineInputDialog dialog, InputDialogListener listener) {
        this.clickType = 28;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            // Asks for usage-stats access with a ToastRunnable built with 0 as the callback; case
            // 22 uses 1 for its own request.
            case 18: {
                ((CommAppUsageStatsPermissionFeature) target).requestPackageUsageStatsPermissions(new ToastRunnable((byte) 0));
                break;
            }
            case 19: {
                CommBgPictureFeature feature = (CommBgPictureFeature) target;
                // The parent fragment's view height is read before the sheet is built; it later
                // sizes both the content view and the peek height.
                int height = feature.getSuperFragment().requireView().getHeight();
                Object marked = PictureBottomSheetDialog.markedPictures;
                Context context = feature.getContext();
                boolean markPresets = feature.vip;
                PictureBottomSheetDialog dialog = new PictureBottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                // The set is static and cleared first, so marks from an earlier click never carry
                // over; when vip is false it stays empty.
                HashSet<String> set = PictureBottomSheetDialog.markedPictures;
                set.clear();
                if (markPresets) {
                    set.add("pic/blob-scatter-haikei-1.png");
                    set.add("pic/blob-scatter-haikei-2.png");
                    set.add("pic/blob-scatter-haikei-3.png");
                    set.add("pic/emoji-bg-1.png");
                    set.add("pic/emoji-bg-2.png");
                    set.add("pic/emoji-bg-3.png");
                    set.add("pic/layered-waves-haikei-1.png");
                    set.add("pic/layered-waves-haikei-2.png");
                    set.add("pic/layered-waves-haikei-3.png");
                    set.add("pic/stacked-steps-haikei-1.png");
                    set.add("pic/stacked-steps-haikei-2.png");
                    set.add("pic/blurry_gradient_haikei_1.png");
                    set.add("pic/blurry_gradient_haikei_2.png");
                    set.add("pic/blurry_gradient_haikei_3.png");
                }
                CommViewFeatureBgPictureMoreBottomsheetBinding binding = CommViewFeatureBgPictureMoreBottomsheetBinding.inflate(LayoutInflater.from(context));
                binding.close.setOnClickListener(new WidgetActionClickListener((byte) 2, dialog));
                BgPictureItemBinder adapter = new BgPictureItemBinder(dialog, context, context);
                // Item clicks go to an ItemClickDispatcher of kind 18 holding this dialog, and the
                // close button goes to a WidgetActionClickListener of kind 2.
                adapter.setOnBaseItemClickListener(new ItemClickDispatcher((byte) 18, dialog));
                // Columns of about 110dp each, at least 3
                int spanCount = Math.max((context.getResources().getDisplayMetrics().widthPixels
                        - DimensionUtils.dpToPx(context, 40.0F)) / DimensionUtils.dpToPx(context, 110.0F), 3);
                // Take a 1080-pixel-wide screen where dpToPx yields 120 for 40dp and 330 for
                // 110dp: (1080 - 120) / 330 is 2 in integer division, which the floor raises to 3.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
                binding.recyclerView.setAdapter(adapter);
                try {
                    // Asset names come back without their folder, so "pic/" is prepended to match
                    // the paths in the marked set; if listing fails, the error is logged, the grid
                    // stays empty, and the sheet still opens.
                    String[] names = context.getAssets().list("pic");
                    ArrayList<Object> list = new ArrayList<>(names.length);
                    for (int i = 0; i < names.length; i++) {
                        list.add("pic/" + names[i]);
                    }
                    adapter.initList(list);
                } catch (IOException e) {
                    Logger.error("CommPictureDialog", "error", e);
                }
                // A known height gives the sheet the full screen width and the parent view's
                // height; with 0 the layout's own size is used, and the peek height below is set
                // to 0 as well.
                if (height > 0) {
                    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPixels, height);
                    dialog.setContentView(binding.getRoot(), params);
                } else {
                    dialog.setContentView(binding.getRoot());
                }
                // The chosen picture is passed to a BgPictureSelectListener holding this feature.
                dialog.onPictureSelectedListener = new BgPictureSelectListener(feature);
                dialog.getBehavior().setPeekHeight(height);
                dialog.show();
                break;
            }
            case 21: {
                CommBgRunFeature feature = (CommBgRunFeature) target;
                Context context = feature.getContext();
                Context packageContext = feature.getContext();
                Intent intent = new Intent();
                // NEW_TASK lets startActivity launch from a context that is not an Activity; the
                // target is named by a class-name string, so nothing checks at build time that the
                // class exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(packageContext, "com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity");
                context.startActivity(intent);
                break;
            }
            case 22: {
                ((CommBindNotificationListenerPermissionFeature) target)
                        .requestBindNotificationListenerServicePermission(new ToastRunnable((byte) 1));
                break;
            }
            case 23: {
                CommBluetoothPermissionFeature feature = (CommBluetoothPermissionFeature) target;
                // Requests the Bluetooth-connect permission with a TaskRunner of kind 13 holding
                // this feature; case 25 follows the same pattern with kind 14 for media images.
                feature.requestBluetoothConnectPermissions(new TaskRunner((byte) 13, feature));
                break;
            }
            case 24: {
                HexColorPickerDialog picker = (HexColorPickerDialog) target;
                CommDialogColorPickerBinding binding = picker.binding;
                // An empty tips field counts as a valid code; otherwise a failure toast is shown
                // and the dialog stays open.
                if (TextUtils.isEmpty(binding.tips.getText())) {
                    // OR-ing with 0xff000000 forces full opacity: a picked 0x00336699 is sent as
                    // 0xff336699, whatever alpha the picker held.
                    picker.callback.onColorSelected(binding.colorPicker.getColor() | 0xff000000);
                    picker.dialog.dismiss();
                } else {
                    ToastUtils.showResource(R.string.color_code_fail);
                }
                break;
            }
            case 25: {
                CommHeadPictureFeature feature = (CommHeadPictureFeature) target;
                feature.requestReadMediaImagesPermissions(new TaskRunner((byte) 14, feature));
                break;
            }
            case 26: {
                CommHeatMapChunkColorFeature feature = (CommHeatMapChunkColorFeature) target;
                String[] colors = new String[6];
                // The clicked view's tag is the theme key; a tag missing from ColorThemes.themes
                // gives a null theme and a NullPointerException on the next line.
                String tag = (String) v.getTag();
                Logger.debug("colorKey:" + tag);
                ColorTheme theme = ColorThemes.themes.get(tag);
                // Six colors come from theme indices 1 and 3 through 7, skipping 2, so every theme
                // used here needs at least eight entries.
                colors[0] = theme.colors.get(1).value;
                ArrayList<?> list = theme.colors;
                colors[1] = ((ThemeColor) list.get(3)).value;
                colors[2] = ((ThemeColor) list.get(4)).value;
                colors[3] = ((ThemeColor) list.get(5)).value;
                colors[4] = ((ThemeColor) list.get(6)).value;
                colors[5] = ((ThemeColor) list.get(7)).value;
                HashMap<String, Object> map = new HashMap<>();
                // The colors are sent as one comma-joined string, such as "a,b,c,d,e,f", under the
                // key heat_map_colors.
                map.put("heat_map_colors", String.join(",", colors));
                feature.notifyStyle(map);
                break;
            }
            case 27: {
                ((ColorPickerDialog) target).dismiss();
                break;
            }
            case 28: {
                MultilineInputDialog dialog = (MultilineInputDialog) target;
                Button firstBtn = dialog.binding.firstBtn;
                dialog.alertDialog.dismiss();
                break;
            }
            case 5: {
                ((AlipayMiniAppFragment) target).showEditDialog(null, null);
                break;
            }
            case 6: {
                AppBoxSortFeatureView featureView = (AppBoxSortFeatureView) target;
                // ButtonClickAction.isAllowed gates the launch; when it returns false the click
                // does nothing, the same as in case 14.
                if (ButtonClickAction.isAllowed(featureView.getContext())) {
                    List<String> apps = CommPickMultipleAppFeature.getPickedApps(featureView.getStyle());
                    int col = GridColNumFeature.getQuickColNum(featureView.getStyle());
                    int row = GridRowNumFeature.getQuickRowNum(featureView.getStyle());
                    Context context = featureView.getContext();
                    Intent intent = new Intent(context, SortMultipleAppActivity.class);
                    // The picked apps are copied into an ArrayList because putStringArrayListExtra
                    // takes that type; col and row are read from the same style as the app list.
                    intent.putStringArrayListExtra("apps", new ArrayList<>(apps));
                    intent.putExtra("col", col);
                    intent.putExtra("row", row);
                    // The result comes back through an ActivityPickListener of kind 0 holding this
                    // view, not through this listener.
                    featureView.getSuperFragment().startActivityForResultWith(intent, new ActivityPickListener(featureView, (byte) 0));
                }
                break;
            }
            case 9: {
                AppUsageStatsTextFormatFeature feature = (AppUsageStatsTextFormatFeature) target;
                Context context = feature.getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle("\u8bbe\u7f6e\u663e\u793a\u89c4\u5219");
                builder.setMessage("\u8868\u8fbe\u5f0f\uff1a\u5df2\u4f7f\u7528\uff1a%s\n\u6548  \u679c\uff1a\u5df2\u4f7f\u7528\uff1a8\u5206\u949f");
                // The listener fills the field when the dialog is built and handles all three
                // buttons.
                builder.setListener(new TextFormatDialogListener(feature));
                builder.setPositiveButton("\u786e\u5b9a", null);
                builder.setNeutralButton("\u63d2\u5165%s", null);
                builder.setNegativeButton("\u91cd\u7f6e", null);
                builder.show();
                break;
            }
            case 10: {
                Activity activity = (BuiltInWebActivity) target;
                HashMap<?, ?> map = BuiltInWebActivity.extraHeaders;
                // finishAndRemoveTask closes the activity and also removes its task from the
                // recent-tasks list.
                activity.finishAndRemoveTask();
                break;
            }
            case 12: {
                // Delegates to the feature's static handler and passes along the clicked view.
                ChatNickUpdateFeature.onNickClick((ChatNickUpdateFeature) target, v);
                break;
            }
            case 13: {
                ChatPickUserFeature feature = (ChatPickUserFeature) target;
                Context context = feature.getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                // PickUserDialogInitializer is attached before the buttons, and both buttons get
                // null listeners, so this branch adds no button handling of its own.
                builder.setListener(new PickUserDialogInitializer(feature));
                builder.setTitle("\u67e5\u627e\u597d\u53cb");
                builder.setPositiveButton("\u67e5\u627e", null);
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.show();
                break;
            }
            case 14: {
                CheckInSortFeature feature = (CheckInSortFeature) target;
                if (ButtonClickAction.isAllowed(feature.getContext())) {
                    WidgetDesignFragment superFragment = feature.getSuperFragment();
                    Context context = feature.getContext();
                    // The sort result is delivered to CheckInSortFeature.SortResultCallback.
                    superFragment.startActivityForResultWith(new Intent(context, CheckSortActivity.class),
                            new CheckInSortFeature.SortResultCallback(feature));
                }
                break;
            }
            default: {
                CommNetworkStatsStyleFeature feature = (CommNetworkStatsStyleFeature) target;
                String[] colors = new String[6];
                String tag = (String) v.getTag();
                Logger.debug("colorKey:" + tag);
                // Uses the same theme lookup and six-color pick as case 26, plus index 9 for the
                // background and index 0 for the font color, so the theme needs at least ten
                // entries.
                ColorTheme theme = ColorThemes.themes.get(tag);
                colors[0] = theme.colors.get(1).value;
                ArrayList<?> list = theme.colors;
                colors[1] = ((ThemeColor) list.get(3)).value;
                colors[2] = ((ThemeColor) list.get(4)).value;
                colors[3] = ((ThemeColor) list.get(5)).value;
                colors[4] = ((ThemeColor) list.get(6)).value;
                colors[5] = ((ThemeColor) list.get(7)).value;
                HashMap<String, Object> map = new HashMap<>();
                map.put("bg", "color://".concat(((ThemeColor) list.get(9)).value));
                // Unlike the strings above, font_color is stored as the parsed int;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                map.put("font_color", Color.parseColor(((ThemeColor) list.get(0)).value));
                map.put("heat_map_colors", String.join(",", colors));
                feature.notifyStyle(map);
                break;
            }
        }
    }
}

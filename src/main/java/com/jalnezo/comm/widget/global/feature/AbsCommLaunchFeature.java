/*
 * Lets the user choose a launch action for one style key and shows the action that is currently
 * chosen. A subclass supplies the key through getStyleKey. The command string is stored under that
 * key, and a display label is stored under the key plus "_ext". The select button opens
 * CommLaunchTypeDialogFragment. Its callback writes both keys through notifyStyle and dismisses
 * the dialog, and the clear button writes empty strings to both keys. onStyleChange reads the
 * stored command back and picks an icon, a tint and a label from the command's prefix.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchBinding;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import com.jalnezo.comm.widget.global.utils.ShortcutsParseUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppShortcut;
import unnamed.ImageUrl;
import unnamed.JsonStore;

public abstract class AbsCommLaunchFeature extends AbsVBFeature<CommViewFeatureLaunchBinding> {

    /**
     * Optional heading text. It must be set before onInit runs. When it is null or empty, the
     * title view keeps whatever text it already has.
     */
    public String title;

    public abstract String getStyleKey();

    @Override
    public void onInit(JsonStore jsonStore) {
        if (!TextUtils.isEmpty(title)){
            vb.featureTitleTv.setText(title);
        }

        vb.clear.setOnClickListener(this::onClearClicked);

        vb.selectAction.setOnClickListener(this::onSelectActionClicked);
    }

    /**
     * Writes empty strings rather than removing the keys. onStyleChange treats an empty command as
     * no selection and hides wrapApk.
     */
    private void onClearClicked(View v) {
        Map<String, String> patch = new HashMap<>();
        patch.put(getStyleKey(), "");
        patch.put(getStyleKey()+"_ext", "");
        notifyStyle(patch);
    }

    /**
     * Passes the owning fragment's serial id and system widget id, plus the command currently
     * stored under the style key, which may be null, to the dialog as arguments.
     */
    private void onSelectActionClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("serial_id", getSuperFragment().serialId);
        bundle.putInt("system_widget_id", getSuperFragment().systemWidgetId);
        bundle.putString("current_cmd", getCmdString(getStyle()));

        CommLaunchTypeDialogFragment fragment = new CommLaunchTypeDialogFragment();
        fragment.setArguments(bundle);
        // The callback is assigned to the public field before show. The dialog reports a choice
        // through it, and this class then dismisses the dialog.
        fragment.mListener = this::onLaunchTypeSelected;
        fragment.show(getSuperFragment().getChildFragmentManager(),"CommLaunchTypeDialogFragment");
    }

    /**
     * The bundle's "scheme" becomes the command and "name" becomes the label. A missing name is
     * stored as "" so that the "_ext" key always holds a string.
     */
    private void onLaunchTypeSelected(CommLaunchTypeDialogFragment fragment, CommLaunchTypeDialogFragment.LaunchType launchType, Bundle bundle) {
        String cmdString = bundle.getString("scheme");
        String cmdLabel = bundle.getString("name");

        Map<String,String> patch = new HashMap<>();
        patch.put(getStyleKey(), cmdString);
        patch.put(getStyleKey()+"_ext", cmdLabel == null ? "" : cmdLabel);
        notifyStyle(patch);

        fragment.dismiss();
    }

    /**
     * Returns null when the style key is absent, because null is passed as the default.
     */
    private String getCmdString(JsonStore jsonStore) {
        return jsonStore.getTyped(null, String.class,getStyleKey());
    }

    @Override
    public void onStyleChange(JsonStore jsonStore) {
        // Clears the tint, color filter, background bubble and padding that an earlier call to
        // setActionShow may have added. The same ImageView is reused on every style change, so
        // without this reset an app icon would keep a previous action's colored bubble.
        vb.apkIcon.setImageTintList(null);
        vb.apkIcon.setColorFilter(null);
        vb.apkIcon.setBackground(null);
        vb.apkIcon.setPadding(0,0,0,0);
        vb.apkIcon.setBackgroundTintList(null);
        String thisCmdString = getCmdString(jsonStore);

        // Covers both null, when the key is absent, and "", after a clear.
        if (TextUtils.isEmpty(thisCmdString)){
            vb.wrapApk.setVisibility(View.GONE);
            return;
        }

        String thisCmdLabel = jsonStore.getTyped(null, String.class,getStyleKey()+"_ext");

        if (thisCmdString.startsWith("cy-wxwgt://")){
            Uri uri = Uri.parse(thisCmdString);
            if (uri != null){
                String host = uri.getAuthority();

                if ("wechat-mini-app".equals(host)) {
                    setActionShow(R.drawable.icon_wx_pay, 0,thisCmdLabel + "（小程序）");
                    return;
                }
                else if ("alipay-mini-app".equals(host)) {
                    setActionShow(R.drawable.icon_ali_pay, 0,thisCmdLabel + "（小程序）");
                    return;
                }
                else if ("custom-scheme".equals(host)) {
                    setActionShow(R.drawable.twotone_dataset_linked_24, R.color.deep_purple_400, thisCmdLabel);
                    return;
                }
                else if ("no-action".equals(host)){
                    setActionShow(R.drawable.vector_do_not_touch_24dp_5f6368, R.color.orange_500, "无动作");
                    return;
                }
                else if ("design-view".equals(host)){
                    setActionShow(R.drawable.twotone_dataset_linked_24, R.color.teal_400, getString(R.string.open_design_view));
                    return;
                }
            }
        }
        else if (thisCmdString.startsWith("quickStart://")){
            // When the command cannot be resolved to a shortcut item, a star icon with a grey
            // color filter and a fixed label is shown. Otherwise the item's own icon goes on a
            // grey bubble.
            AppShortcut item = LaunchUtils.resolveQuickStartItem(thisCmdString);
            if (item == null) {
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setVisibility(View.VISIBLE);
                vb.apkIcon.setImageResource(R.drawable.ic_stars_black_24dp);
                vb.apkIcon.setColorFilter(getContext().getResources().getColor(R.color.grey_700));
                vb.apkLabel.setText("快捷启动");
                return;
            }
            setActionShow(item.iconRes, R.color.grey_700, item.label);
            return;
        }
        else if (thisCmdString.startsWith("appShortcut://")){
            // Resolved before the try block so that the catch block can still show a label.
            String defName = LaunchUtils.resolveActionName(getContext(), thisCmdString, thisCmdLabel);
            try {
                String triple = thisCmdString.substring("appShortcut://".length());
                String[] strings = triple.split("/");
                ShortcutsParseUtils.ShortcutDto dto = ShortcutsParseUtils.findShortcut(getContext(), strings[0], strings[1]);

                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setVisibility(View.VISIBLE);

                if (dto != null) {
                    vb.apkLabel.setText(dto.shortcutShortLabel);
                    // Glide loads the icon from an ImageUrl built on the shortcut's packageName.
                    Glide.with(getContext())
                            .load(new ImageUrl(dto.packageName))
                            .into(vb.apkIcon);
                }
                else {
                    vb.apkLabel.setText("(找不到快捷方式)");
                }

                // When no shortcut is found, this replaces the text set just above, so the visible
                // label ends up as defName.
                if (dto == null) vb.apkLabel.setText(defName); //兜底
            }
            catch (Exception ignore){
                //兜底处理
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setVisibility(View.VISIBLE);

                vb.apkLabel.setText(defName);
            }
            return;
        }
        else {
            CommLaunchTypeDialogFragment.LaunchType key = LaunchUtils.resolveLaunchType(thisCmdString);

            if (key != null){
                switch (key){
                    // Glide loads the icon from an ImageUrl that wraps the whole command string.
                    // The current drawable is used as the placeholder, so the previous icon stays
                    // in view while the load runs.
                    case APP_LIST:
                        vb.wrapApk.setVisibility(View.VISIBLE);

                        Glide.with(getContext())
                                .load(new ImageUrl(thisCmdString))
                                .placeholder(vb.apkIcon.getDrawable())
                                .into(vb.apkIcon);

                        vb.apkIcon.setVisibility(View.VISIBLE);
                        vb.apkIcon.setColorFilter(null);
                        vb.apkLabel.setText(LaunchUtils.resolveActionName(getContext(), thisCmdString, thisCmdLabel));
                        break;
                    case WECHAT_MINI_APP:
                    case ALIPAY_MINI_APP:
                    case CUSTOM_SCHEMA:
                    case START_WEB:
                    case FLIP_CLOCK:
                    case LOCK_SCREEN:
                    case VOLUME_UP:
                    case VOLUME_DOWN:
                    case HOME:
                    case VOLUME_MUTE:
                    case SETTINGS_WIFI:
                    case SETTINGS_BLUETOOTH:
                    case SETTINGS_MOBILE_NETWORK:
                    case SETTINGS_DISPLAY:
                    case SETTINGS_LOCATION:
                    case SETTINGS_BATTERY:
                    case SETTINGS_SYSTEM:
                    case OPEN_DESIGN_UI:
                    case NO_ACTION:
                        // Each of these types takes its icon and tint color from the dialog's
                        // tables for that key. A color of 0 would draw the icon without a bubble.
                        setActionShow(CommLaunchTypeDialogFragment.getIconRes(key), CommLaunchTypeDialogFragment.getColorRes(key), LaunchUtils.resolveActionName(getContext(), thisCmdString, thisCmdLabel));
                        break;
                    // Any other launch type shows only the label. The icon keeps whatever drawable
                    // it had, stripped of styling by the reset above.
                    default:
                        vb.wrapApk.setVisibility(View.VISIBLE);
                        vb.apkIcon.setVisibility(View.VISIBLE);
                        vb.apkLabel.setText(LaunchUtils.resolveActionName(getContext(), thisCmdString, thisCmdLabel));
                        break;
                }
                return;
            }
        }
    }

    /**
     * A color of 0 means a plain icon. Any other value is a color resource id: the icon is tinted
     * white on a rounded bubble tinted with that color and padded by 8 pixels. onStyleChange
     * undoes all of these before the next render.
     */
    private void setActionShow(int d, int color, String tips){
        vb.wrapApk.setVisibility(View.VISIBLE);

        vb.apkIcon.setVisibility(View.VISIBLE);
        vb.apkIcon.setImageResource(d);

        if (color != 0) {
            vb.apkIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            vb.apkIcon.setBackground(getContext().getDrawable(R.drawable.drawable_bubble_bg_radius_08dp_white));
            vb.apkIcon.setPadding(8, 8, 8, 8);

            vb.apkIcon.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(color)));
        }

        vb.apkLabel.setText(tips);
    }

}

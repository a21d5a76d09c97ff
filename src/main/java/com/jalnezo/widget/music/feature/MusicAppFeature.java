/*
 * Shows the music widget's launch-app setting. onInit sets the title and a fixed tip and wires the
 * select and clear buttons. onStyleChange reads launch_app_package_name from the config and shows
 * that app's icon and label, or hides the app row when no package is set.
 */
package com.jalnezo.widget.music.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchBinding;

import unnamed.ClickListener;
import unnamed.ImageUrl;
import unnamed.JsonStore;
import unnamed.Logger;

public class MusicAppFeature extends AbsVBFeature<CommViewFeatureLaunchBinding> {
    public String title;

    public MusicAppFeature() {
    }

    public MusicAppFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(JsonStore config) {
        vb.featureTitleTv.setText(title);

        // Tells the user that with no music app chosen, the widget shows and controls whichever
        // music app is playing, and that app's notification permission must be on for refreshes.
        String text = "未指定音乐APP时，将显示&控制当前正播放的音乐APP。\n\n请确保音乐APP的通知权限已打开，否则无法正常刷新小组件。";
        vb.tipTv.setText(text);
        vb.tipTv.setVisibility(View.VISIBLE);

        vb.selectAction.setOnClickListener(new ClickListener(this, (byte) 0));
        vb.clear.setOnClickListener(new ClickListener(this, (byte) 1));
    }

    @Override
    public final void onStyleChange(JsonStore config) {
        String pkgName = config.getTyped(null, String.class, "launch_app_package_name");
        if (!TextUtils.isEmpty(pkgName)) {
            vb.wrapApk.setVisibility(View.VISIBLE);
            // The current icon is the placeholder, so the old image stays until the new one loads.
            Glide.with(getContext()).load(new ImageUrl(pkgName)).placeholder(vb.apkIcon.getDrawable()).into(vb.apkIcon);
            try {
                PackageManager pm = getContext().getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                vb.apkLabel.setText(packageInfo.applicationInfo.loadLabel(pm).toString());
            } catch (Exception t) {
                Logger.error("MusicAppFeature", "error", t);
                vb.apkLabel.setText(getContext().getString(R.string.unknown_app));
            }
        } else {
            vb.wrapApk.setVisibility(View.GONE);
        }
    }
}

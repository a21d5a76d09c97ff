/*
 * Shows which app the widget opens and lets the user change or clear it. onStyleChange reads
 * "launch_app_package_name", with this app's own package as the default, and loads that package's
 * icon through Glide and its label through PackageManager. The app-list row and the clear button
 * go to LaunchAppClickListener with two different codes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchAppBinding;

import unnamed.ImageUrl;
import unnamed.JsonStore;
import unnamed.LaunchAppClickListener;
import unnamed.Logger;
import com.bumptech.glide.RequestBuilder;

public class CommLaunchAppFeature extends AbsVBFeature<CommViewFeatureLaunchAppBinding> {

    @Override
    public final void onInit(JsonStore store) {
        // The title is blanked; the icon and the label below carry the content.
        vb.featureTitleTv.setText(null);
        vb.appListBtnLayout.setOnClickListener(new LaunchAppClickListener(this,(byte) 0));
        vb.clear.setOnClickListener(new LaunchAppClickListener(this,(byte) 1));
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        String packageName = store.getTyped(getContext().getPackageName(),String.class,"launch_app_package_name");
        // An empty package name skips both updates, so the previous icon and label stay on screen.
        if (!TextUtils.isEmpty(packageName)) {
            ((RequestBuilder) Glide.with(getContext())
                    .load(new ImageUrl(packageName))
                    .placeholder(vb.apkIcon.getDrawable()))
                    .into(vb.apkIcon);
            try {
                PackageManager pm = getContext().getPackageManager();
                // Throws NameNotFoundException when the package is not installed, which the catch
                // shows as the unknown-app text.
                PackageInfo packageInfo = pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
                vb.apkLabel.setText(packageInfo.applicationInfo.loadLabel(pm).toString());
            } catch (Exception e) {
                Logger.error("CommLaunchAppFeature","error",e);
                vb.apkLabel.setText(R.string.unknown_app);
            }
        }

    }
}

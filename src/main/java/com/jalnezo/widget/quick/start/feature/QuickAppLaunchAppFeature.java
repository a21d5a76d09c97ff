/*
 * Shows the icon of the app chosen for launching and offers its colors as background swatches.
 * onInit wires the app-list button. onStyleChange reads the package name, builds the icon and
 * colors off the main thread through an Observable, and applies the result on the main thread. A
 * swatch click goes to BgColorClickListener, which passes the chosen color back through
 * notifyStyle. On error the icon is cleared and the color controls are hidden.
 */
package com.jalnezo.widget.quick.start.feature;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartFeatureLaunchAppBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import unnamed.JsonStore;
import unnamed.MultiActionHandler;
import unnamed.ViewClickHandler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class QuickAppLaunchAppFeature extends AbsVBFeature<AppwidgetQuickStartFeatureLaunchAppBinding> {

    @Override
    public final void onInit(JsonStore settings) {
        vb.appListBtnLayout.setOnClickListener(new ViewClickHandler((byte) 24, this));
    }

    /**
     * Result of one lookup: the app icon and an optional list of colors as boxed ints. A null list
     * hides the color controls.
     */
    public final class AppIconInfo {
        public Drawable icon;
        public ArrayList colors;
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        // Falls back to this app's own package name when none is stored.
        final String packageName = settings.getTyped(
                getContext().getPackageName(), String.class, "launch_app_package_name");
        MultiActionHandler iconInfoSource = new MultiActionHandler(this, packageName, (byte) 6);
        // The work runs on the io scheduler, and results are observed on the main thread because
        // they change views.
        new ObservableCreate<>(iconInfoSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        AppIconInfo iconInfo = (AppIconInfo) o;
                        vb.apkIcon.setImageDrawable(iconInfo.icon);
                        // Swatches past the end of the list are hidden. With 3 colors and 5 swatch
                        // views, views 0 to 2 show colors 0 to 2, and views 3 and 4 are gone.
                        if (iconInfo.colors != null) {
                            int childCount = vb.colorsLayout.getChildCount();
                            for (int i=0; i<childCount; i++) {
                                ImageView itemView = (ImageView) vb.colorsLayout.getChildAt(i);
                                if (i < iconInfo.colors.size()) {
                                    // Unboxes an Integer element; each swatch gets its own
                                    // listener bound to that color.
                                    int color = (int) iconInfo.colors.get(i);
                                    itemView.setVisibility(View.VISIBLE);
                                    itemView.setImageTintList(ColorStateList.valueOf(color));
                                    itemView.setOnClickListener(
                                            new BgColorClickListener(QuickAppLaunchAppFeature.this, color));
                                } else {
                                    // Clearing the listener keeps a hidden swatch from holding a
                                    // color from an earlier load.
                                    itemView.setOnClickListener(null);
                                    itemView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // A null list skips the loop above and hides the swatch row, its label and
                        // the tip together. A non-null list, even an empty one, shows all three.
                        vb.colorsLayout.setVisibility(iconInfo.colors == null ? View.GONE : View.VISIBLE);
                        vb.bgColorTv.setVisibility(iconInfo.colors == null ? View.GONE : View.VISIBLE);
                        vb.tipLayout.setVisibility(iconInfo.colors != null ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous icon is cleared, so an earlier app's icon is not
                        // left showing.
                        vb.apkIcon.setImageDrawable(null);
                        vb.colorsLayout.setVisibility(View.GONE);
                        vb.bgColorTv.setVisibility(View.GONE);
                        vb.tipLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}

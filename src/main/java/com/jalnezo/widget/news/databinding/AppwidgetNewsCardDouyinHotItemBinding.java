/*
 * Binds the views of one list row layout to typed fields. inflate inflates the row, optionally
 * adds it to a parent, and passes it to bind. bind casts the root and looks up six child ids in
 * order, building the binding only if every one is found. The root row fills both rootView and the
 * item parent layout field; on the first missing id, bind reports its name and returns null.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsCardDouyinHotItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Not found by id: bind stores the root row itself here, the same object as rootView.
     */
    public final RelativeLayout douyinItemParentLayout;

    public final ImageView flagImg;

    public final RelativeLayout flagLayout;

    public final TextView flagTv;

    public final TextView hotNumTv;

    public final TextView numTv;

    public final TextView titleTv;

    @Override // unnamed.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetNewsCardDouyinHotItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetNewsCardDouyinHotItemBinding(RelativeLayout rootView, RelativeLayout douyinItemParentLayout, ImageView flagImg, RelativeLayout flagLayout, TextView flagTv, TextView hotNumTv, TextView numTv, TextView titleTv) {
        this.rootView = rootView;
        this.douyinItemParentLayout = douyinItemParentLayout;
        this.flagImg = flagImg;
        this.flagLayout = flagLayout;
        this.flagTv = flagTv;
        this.hotNumTv = hotNumTv;
        this.numTv = numTv;
        this.titleTv = titleTv;
    }

    public static AppwidgetNewsCardDouyinHotItemBinding bind(View view) {
        // The root is cast before any lookup, so a non-RelativeLayout root throws
        // ClassCastException rather than reaching the null-returning path.
        RelativeLayout parentLayout = (RelativeLayout) view;
        // id always holds the lookup in progress; if flag_img and flag_layout are found but
        // flag_tv is not, the message names flag_tv.
        int id = R.id.flag_img;
        ImageView flagImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.flag_img, view);
        if (flagImg != null) {
            id = R.id.flag_layout;
            RelativeLayout flagLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.flag_layout, view);
            if (flagLayout != null) {
                id = R.id.flag_tv;
                TextView flagTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.flag_tv, view);
                if (flagTv != null) {
                    id = R.id.hot_num_tv;
                    TextView hotNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.hot_num_tv, view);
                    if (hotNumTv != null) {
                        id = R.id.num_tv;
                        TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_tv, view);
                        if (numTv != null) {
                            id = R.id.title_tv;
                            TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, view);
                            if (titleTv != null) {
                                return new AppwidgetNewsCardDouyinHotItemBinding(parentLayout, parentLayout, flagImg, flagLayout, flagTv, hotNumTv, numTv, titleTv);
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing child by resource name and returns null; callers must check
        // the result.
        DebugLog.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static AppwidgetNewsCardDouyinHotItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, viewGroup only shapes layout params. attachToParent true with a
        // null viewGroup throws NullPointerException at addView, and an added row stays attached
        // even if bind returns null.
        View view = layoutInflater.inflate(R.layout.appwidget_news_card_douyin_hot_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

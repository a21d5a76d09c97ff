/*
 * Wraps the views of the appwidget_app_box_109 layout in typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout unattached, optionally
 * add it to a parent, and then hand the root to bind. bind fetches every required view in one
 * fixed order and builds the binding through the private constructor only when all lookups
 * succeed. Otherwise it logs the resource name of the first missing ID and returns null, so each
 * field looked up by ID is non-null in any binding it returns.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class AppwidgetAppBox109Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is set from the same cast root as parentLayout.
     */
    private final RelativeLayout rootView;

    /**
     * First of four app slots. Slot n uses the IDs ending in _n (app_img_n, app_name_tv_n,
     * app_time_tv_n, app_wrap_n), so every slot-1 field comes from an ID with suffix _1.
     */
    public final ImageView appImg1;

    public final ImageView appImg2;

    public final ImageView appImg3;

    public final ImageView appImg4;

    /**
     * Name text views for slots 1 to 4 are looked up after all four images. Their place in bind
     * decides which ID is reported when several are missing.
     */
    public final TextView appNameTv1;

    public final TextView appNameTv2;

    public final TextView appNameTv3;

    public final TextView appNameTv4;

    /**
     * Time text views for the four slots are bound from app_time_tv_1 through app_time_tv_4, right
     * after the name views.
     */
    public final TextView appTimeTv1;

    public final TextView appTimeTv2;

    public final TextView appTimeTv3;

    public final TextView appTimeTv4;

    /**
     * Wrapper RelativeLayouts of the four slots, bound from app_wrap_1 to app_wrap_4. These are
     * the last slot views searched before the shared views.
     */
    public final RelativeLayout appWrap1;

    public final RelativeLayout appWrap2;

    public final RelativeLayout appWrap3;

    public final RelativeLayout appWrap4;

    /**
     * ImageView bound from ID bar, the first of the non-slot views that bind checks.
     */
    public final ImageView bar;

    /**
     * FrameLayout bound from bg_layout; as with every other looked-up field, its absence makes
     * bind return null.
     */
    public final FrameLayout bgLayout;

    /**
     * hourNum, hourTv, minuteNum and minuteTv are four separate TextViews, checked in that order
     * from hour_num, hour_tv, minute_num and minute_tv.
     */
    public final TextView hourNum;

    public final TextView hourTv;

    public final TextView minuteNum;

    public final TextView minuteTv;

    /**
     * Not looked up by ID: bind stores the root view itself here, so parentLayout and getRoot
     * refer to the same object and no child with a matching ID is needed.
     */
    public final RelativeLayout parentLayout;

    /**
     * ImageView from refresh_data_btn, the first lookup after the root cast. A missing one is
     * reported only when every earlier view was found.
     */
    public final ImageView refreshDataBtn;

    public final TextView tips;

    /**
     * wgtTopLayout (FrameLayout) and wgtViewLayout (RelativeLayout) are the last two lookups;
     * wgt_view_layout is the final check before the constructor runs.
     */
    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Covariant override, so callers get a RelativeLayout without casting; it is the same object
     * as parentLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout_ attributes are dropped and whoever adds the view must supply params.
     */
    public static AppwidgetAppBox109Binding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    /**
     * Private so that a binding is created only by bind after every lookup has succeeded; it just
     * stores each argument and performs no checks of its own.
     */
    private AppwidgetAppBox109Binding(RelativeLayout rootView, ImageView appImg1,
                                     ImageView appImg2, ImageView appImg3,
                                     ImageView appImg4, TextView appNameTv1,
                                     TextView appNameTv2, TextView appNameTv3,
                                     TextView appNameTv4, TextView appTimeTv1,
                                     TextView appTimeTv2, TextView appTimeTv3,
                                     TextView appTimeTv4, RelativeLayout appWrap1,
                                     RelativeLayout appWrap2, RelativeLayout appWrap3,
                                     RelativeLayout appWrap4, ImageView bar,
                                     FrameLayout bgLayout, TextView hourNum,
                                     TextView hourTv, TextView minuteNum,
                                     TextView minuteTv, RelativeLayout parentLayout,
                                     ImageView refreshDataBtn, TextView tips,
                                     FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.appImg1 = appImg1;
        this.appImg2 = appImg2;
        this.appImg3 = appImg3;
        this.appImg4 = appImg4;
        this.appNameTv1 = appNameTv1;
        this.appNameTv2 = appNameTv2;
        this.appNameTv3 = appNameTv3;
        this.appNameTv4 = appNameTv4;
        this.appTimeTv1 = appTimeTv1;
        this.appTimeTv2 = appTimeTv2;
        this.appTimeTv3 = appTimeTv3;
        this.appTimeTv4 = appTimeTv4;
        this.appWrap1 = appWrap1;
        this.appWrap2 = appWrap2;
        this.appWrap3 = appWrap3;
        this.appWrap4 = appWrap4;
        this.bar = bar;
        this.bgLayout = bgLayout;
        this.hourNum = hourNum;
        this.hourTv = hourTv;
        this.minuteNum = minuteNum;
        this.minuteTv = minuteTv;
        this.parentLayout = parentLayout;
        this.refreshDataBtn = refreshDataBtn;
        this.tips = tips;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * Checks 26 IDs one after another under rootView, each nested inside the previous success, and
     * stops at the first null result. The order therefore fixes which ID is reported when several
     * are missing, and lookups after the first failure never run.
     */
    public static AppwidgetAppBox109Binding bind(View rootView) {
        // Always holds the ID currently being searched. It is assigned before each lookup, so the
        // error message after the block can name whichever one returned null.
        int id;
        // The labeled block contains no break: a failed null check falls through the remaining
        // closing braces to the end of the block, while success returns from inside it.
        missingId: {
            // Example: if app_img_1 and app_img_2 exist but app_img_3 does not, id is set to
            // app_img_3, its lookup yields null, control leaves the block with that value, and the
            // log names app_img_3.
            id = R.id.app_img_1;
            ImageView appImg1 = DeviceUtils.findViewByIdRecursive(R.id.app_img_1,rootView);
            if (appImg1 != null) {
                id = R.id.app_img_2;
                ImageView appImg2 = DeviceUtils.findViewByIdRecursive(R.id.app_img_2,rootView);
                if (appImg2 != null) {
                    id = R.id.app_img_3;
                    ImageView appImg3 = DeviceUtils.findViewByIdRecursive(R.id.app_img_3,rootView);
                    if (appImg3 != null) {
                        id = R.id.app_img_4;
                        ImageView appImg4 = DeviceUtils.findViewByIdRecursive(R.id.app_img_4,rootView);
                        if (appImg4 != null) {
                            id = R.id.app_name_tv_1;
                            TextView appNameTv1 = DeviceUtils.findViewByIdRecursive(R.id.app_name_tv_1,rootView);
                            if (appNameTv1 != null) {
                                id = R.id.app_name_tv_2;
                                TextView appNameTv2 = DeviceUtils.findViewByIdRecursive(R.id.app_name_tv_2,rootView);
                                if (appNameTv2 != null) {
                                    id = R.id.app_name_tv_3;
                                    TextView appNameTv3 = DeviceUtils.findViewByIdRecursive(R.id.app_name_tv_3,rootView);
                                    if (appNameTv3 != null) {
                                        id = R.id.app_name_tv_4;
                                        TextView appNameTv4 = DeviceUtils.findViewByIdRecursive(R.id.app_name_tv_4,rootView);
                                        if (appNameTv4 != null) {
                                            id = R.id.app_time_tv_1;
                                            TextView appTimeTv1 = DeviceUtils.findViewByIdRecursive(R.id.app_time_tv_1,rootView);
                                            if (appTimeTv1 != null) {
                                                id = R.id.app_time_tv_2;
                                                TextView appTimeTv2 = DeviceUtils.findViewByIdRecursive(R.id.app_time_tv_2,rootView);
                                                if (appTimeTv2 != null) {
                                                    id = R.id.app_time_tv_3;
                                                    TextView appTimeTv3 = DeviceUtils.findViewByIdRecursive(R.id.app_time_tv_3,rootView);
                                                    if (appTimeTv3 != null) {
                                                        id = R.id.app_time_tv_4;
                                                        TextView appTimeTv4 = DeviceUtils.findViewByIdRecursive(R.id.app_time_tv_4,rootView);
                                                        if (appTimeTv4 != null) {
                                                            id = R.id.app_wrap_1;
                                                            RelativeLayout appWrap1 = DeviceUtils.findViewByIdRecursive(R.id.app_wrap_1,rootView);
                                                            if (appWrap1 != null) {
                                                                id = R.id.app_wrap_2;
                                                                RelativeLayout appWrap2 = DeviceUtils.findViewByIdRecursive(R.id.app_wrap_2,rootView);
                                                                if (appWrap2 != null) {
                                                                    id = R.id.app_wrap_3;
                                                                    RelativeLayout appWrap3 = DeviceUtils.findViewByIdRecursive(R.id.app_wrap_3,rootView);
                                                                    if (appWrap3 != null) {
                                                                        id = R.id.app_wrap_4;
                                                                        RelativeLayout appWrap4 = DeviceUtils.findViewByIdRecursive(R.id.app_wrap_4,rootView);
                                                                        if (appWrap4 != null) {
                                                                            id = R.id.bar;
                                                                            ImageView bar = DeviceUtils.findViewByIdRecursive(R.id.bar,rootView);
                                                                            if (bar != null) {
                                                                                id = R.id.bg_layout;
                                                                                FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout,rootView);
                                                                                if (bgLayout != null) {
                                                                                    id = R.id.hour_num;
                                                                                    TextView hourNum = DeviceUtils.findViewByIdRecursive(R.id.hour_num,rootView);
                                                                                    if (hourNum != null) {
                                                                                        id = R.id.hour_tv;
                                                                                        TextView hourTv = DeviceUtils.findViewByIdRecursive(R.id.hour_tv,rootView);
                                                                                        if (hourTv != null) {
                                                                                            id = R.id.minute_num;
                                                                                            TextView minuteNum = DeviceUtils.findViewByIdRecursive(R.id.minute_num,rootView);
                                                                                            if (minuteNum != null) {
                                                                                                id = R.id.minute_tv;
                                                                                                TextView minuteTv = DeviceUtils.findViewByIdRecursive(R.id.minute_tv,rootView);
                                                                                                if (minuteTv != null) {
                                                                                                    // The root itself becomes parentLayout. Unlike the
                                                                                                    // lookups, this cast throws ClassCastException when
                                                                                                    // the root is not a RelativeLayout, instead of
                                                                                                    // leading to the null return.
                                                                                                    RelativeLayout parentLayout = (RelativeLayout) rootView;

                                                                                                    id = R.id.refresh_data_btn;
                                                                                                    ImageView refreshDataBtn = DeviceUtils.findViewByIdRecursive(R.id.refresh_data_btn,rootView);
                                                                                                    if (refreshDataBtn != null) {
                                                                                                        id = R.id.tips;
                                                                                                        TextView tips = DeviceUtils.findViewByIdRecursive(R.id.tips,rootView);
                                                                                                        if (tips != null) {
                                                                                                            id = R.id.wgt_top_layout;
                                                                                                            FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout,rootView);
                                                                                                            if (wgtTopLayout != null) {
                                                                                                                id = R.id.wgt_view_layout;
                                                                                                                RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout,rootView);
                                                                                                                if (wgtViewLayout != null) {
                                                                                                                    // Reached only when all 26 lookups are non-null. The
                                                                                                                    // root is passed twice, once as rootView and once as
                                                                                                                    // parentLayout, both cast to RelativeLayout.
                                                                                                                    return new AppwidgetAppBox109Binding((RelativeLayout) rootView, appImg1,
                                                                                                                            appImg2, appImg3, appImg4, appNameTv1, appNameTv2,
                                                                                                                            appNameTv3, appNameTv4, appTimeTv1, appTimeTv2,
                                                                                                                            appTimeTv3, appTimeTv4, appWrap1, appWrap2, appWrap3,
                                                                                                                            appWrap4, bar, bgLayout, hourNum, hourTv, minuteNum,
                                                                                                                            minuteTv, parentLayout, refreshDataBtn, tips,
                                                                                                                            wgtTopLayout, wgtViewLayout);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the failure path reaches here. getResourceName turns the numeric ID into its
        // package:type/entry form for the log, for example the name for tips if only that view is
        // absent.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Callers must handle null: a layout lacking any required ID yields no binding rather than
        // a partly filled one.
        return null;
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the layout root itself; passing
     * true would return the parent instead, and bind would then search from the wrong view.
     */
    public static AppwidgetAppBox109Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, is still passed so the root gets layout params generated from
        // that parent.
        View root = inflater.inflate(R.layout.appwidget_app_box_109, parent, false);
        // When attachToParent is true, parent must be non-null. addView runs before bind, so the
        // view stays attached even if bind then returns null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

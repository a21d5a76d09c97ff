/*
 * Inflates a layout whose root is a LinearLayout and collects its text field and input views into
 * final fields for direct access. Callers normally go through inflate, which builds the tree and
 * passes it to bind; bind also works on a tree that already exists. If a required view is not
 * found, bind logs that view's resource name and returns null, so a caller gets either a full
 * binding or null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentAddWechatMiniAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final EditText nameEt;

    /**
     * Not found by ID: bind sets this to the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final EditText pathEt;

    @NonNull
    public final EditText userNameEt;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentAddWechatMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent layout params; the
        // caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentAddWechatMiniAppBinding(@NonNull LinearLayout rootView,
            @NonNull TextView linkTv, @NonNull EditText nameEt, @NonNull LinearLayout parentLayout,
            @NonNull EditText pathEt, @NonNull EditText userNameEt) {
        this.rootView = rootView;
        this.linkTv = linkTv;
        this.nameEt = nameEt;
        this.parentLayout = parentLayout;
        this.pathEt = pathEt;
        this.userNameEt = userNameEt;
    }

    @NonNull
    public static ActivityQuickStartFragmentAddWechatMiniAppBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup falls out of this block into one logging path, and id is set before
        // each lookup so it names the view that just failed. For example, if link_tv and name_et
        // resolve but path_et does not, id is R.id.path_et when the block ends, and that name is
        // logged.
        missingId: {
            id = R.id.link_tv;
            TextView linkTv = DeviceUtils.findViewByIdRecursive(R.id.link_tv, rootView);
            if (linkTv != null) {
                id = R.id.name_et;
                EditText nameEt = DeviceUtils.findViewByIdRecursive(R.id.name_et, rootView);
                if (nameEt != null) {
                    // The root is cast to LinearLayout here and again in the constructor call, so
                    // a tree with any other root type throws ClassCastException.
                    LinearLayout parentLayout = (LinearLayout) rootView;
                    id = R.id.path_et;
                    EditText pathEt = DeviceUtils.findViewByIdRecursive(R.id.path_et, rootView);
                    if (pathEt != null) {
                        id = R.id.user_name_et;
                        EditText userNameEt = DeviceUtils.findViewByIdRecursive(R.id.user_name_et, rootView);
                        if (userNameEt != null) {
                            return new ActivityQuickStartFragmentAddWechatMiniAppBinding((LinearLayout) rootView, linkTv, nameEt, parentLayout, pathEt, userNameEt);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the full package:type/entry form, which names the exact missing
        // view in the log.
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentAddWechatMiniAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can create matching layout params, but attachToRoot
        // is false; the root is added below only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_wechat_mini_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Keeps a three-way toggle group in step with the author_gravity setting and hides the whole row
 * when author_show is false. onInit restores the stored state while no listener is attached and
 * only then installs the RadioCheckedListener, so later taps are the only changes it passes on.
 */
package com.jalnezo.widget.sentence.feature;

import android.view.Gravity;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorGravityBinding;

import unnamed.RadioCheckedListener;
import unnamed.JsonStore;

public class AuthorGravityFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureAuthorGravityBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        // Detach before restoring, so the check() calls made inside onStyleChange are not passed
        // on as user choices.
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.gravityToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 8));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        boolean show = jsonStore.getTyped(Boolean.TRUE, boolean.class, "author_show");
        if (show) {
            vb.getRoot().setVisibility(View.VISIBLE);
            int gravity = jsonStore.getTyped(Gravity.RIGHT, int.class, "author_gravity");
            // The comparison is exact: Gravity.LEFT is 3, CENTER is 17 and RIGHT is 5. A combined
            // value such as LEFT|TOP matches no branch, and the button already checked stays
            // checked.
            if (gravity == Gravity.LEFT) {
                vb.gravityToggleGroup.check(R.id.left);
            } else if (gravity == Gravity.CENTER) {
                vb.gravityToggleGroup.check(R.id.center);
            } else if (gravity == Gravity.RIGHT) {
                vb.gravityToggleGroup.check(R.id.right);
            }
        } else {
            vb.getRoot().setVisibility(View.GONE);
        }
    }
}

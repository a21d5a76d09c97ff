/*
 * Maps the comma-separated list of type tags stored under hitokoto onto a flow of CheckBoxes, each
 * identified by its view tag. onStyleChange checks the boxes whose tags are listed and relabels
 * the select-all text. toggleAll flips every box together, and pushSelectedTypes collects the
 * checked tags and posts them back under the same key. Only CheckBox children of flowLayout count;
 * every loop skips other views placed in the layout.
 */
package com.jalnezo.widget.sentence.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureHitokotoTypeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;
import unnamed.CheckedChangeListener;
import unnamed.DeviceUtils;

public class HitokotoTypeFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureHitokotoTypeBinding> {

    /**
     * A single listener instance serves every box; onInit attaches it.
     */
    public final CheckedChangeListener checkChangeListener = new CheckedChangeListener((byte) 5, this);
    @Override
    public final void onInit(JsonStore jsonStore) {
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = vb.flowLayout.getChildAt(i);
            if (childAt instanceof CheckBox) {
                ((CheckBox) childAt).setOnCheckedChangeListener(checkChangeListener);
            }
        }
        vb.checkAllTv.setOnClickListener(new WidgetActionClickListener((byte) 27, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        String hitokotoTypeStr = jsonStore.getTyped(null, String.class, "hitokoto");

        // A null or empty stored value leaves every box as it is rather than clearing them.
        if (!TextUtils.isEmpty(hitokotoTypeStr)) {
            List<String> hitokotoTypeList = Arrays.asList(hitokotoTypeStr.split(","));
            for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
                View childAt = vb.flowLayout.getChildAt(i);
                if (childAt instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) childAt;
                    // Matches the tag's string form exactly. Stored "1,3" checks the boxes tagged
                    // 1 and 3 and unchecks the rest, while "1, 3" misses 3 because of the space.
                    // Each CheckBox needs a tag.
                    boolean result = hitokotoTypeList.contains(checkBox.getTag().toString());
                    checkBox.setChecked(result);
                }
            }
        }

        boolean allSelected = isAllChecked();
        if (allSelected) {
            vb.checkAllTv.setText("取消全选");
        } else {
            vb.checkAllTv.setText("全选");
        }
    }

    /**
     * Returns true when flowLayout holds no CheckBox at all, since no box fails the test.
     */
    public final boolean isAllChecked() {
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = vb.flowLayout.getChildAt(i);
            if (childAt instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) childAt;
                if (!checkBox.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void toggleAll() {
        boolean allSelected = isAllChecked();
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = vb.flowLayout.getChildAt(i);
            if (childAt instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) childAt;
                // Every box gets the same state: all checked becomes all unchecked, and anything
                // else becomes all checked. Each box whose state changes fires
                // checkChangeListener.
                checkBox.setChecked(!allSelected);
            }
        }
    }

    public final void pushSelectedTypes() {
        ArrayList<String> list = new ArrayList<>();
        // Walks the children from last to first, so tags reach the list in reverse layout order.
        // Boxes tagged 1, 2 and 3, all checked, give the list 3, 2, 1. With nothing checked the
        // list is empty.
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = vb.flowLayout.getChildAt(i);
            if (childAt instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) childAt;
                if (checkBox.isChecked()) {
                    String id = checkBox.getTag().toString();
                    list.add(id);
                }
            }
        }
        postNotifyStyle("hitokoto", DeviceUtils.joinWithComma(list));
    }
}

/*
 * Shows a text value stored under text_content, with an optional heading, and sends taps on the
 * text to a WidgetActionClickListener with code 14.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextContentBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

public class CommTextContentFeature extends AbsVBFeature<CommViewFeatureTextContentBinding> {

    public final String title;
    public final String subtitle;

    /**
     * With no arguments, the fallback text is "..." and there is no heading.
     */
    public CommTextContentFeature() {
        this("...");
    }

    public CommTextContentFeature(String title) {
        this(null, title);
    }

    public CommTextContentFeature(String subtitle, String title) {
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * This is static so that other code can read the stored text with the same key and fallback.
     */
    public static String resolveText(JsonStore style, String defaultTile) {
        return style.getTyped(defaultTile, String.class, "text_content");
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 14, this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // A null subtitle leaves the layout's heading untouched. The field named title is used
        // only as the fallback body text.
        if (subtitle != null) {
            vb.titleTv.setText(subtitle);
        }
        vb.textContent.setText(resolveText(style, title));
    }
}

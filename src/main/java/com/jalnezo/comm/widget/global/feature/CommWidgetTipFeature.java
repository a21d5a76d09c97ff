/*
 * Shows an HTML tip with clickable links and an optional title. The content is set once in onInit.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding;

import unnamed.JsonStore;

public class CommWidgetTipFeature extends AbsVBFeature<CommViewFeatureWidgetTipBinding> {

    public String title;
    public final String html;

    public CommWidgetTipFeature(String html) {
        this.html = html;
    }

    public CommWidgetTipFeature(String title, String html) {
        this.title = title;
        this.html = html;
    }

    @Override
    public final void onInit(JsonStore style) {
        if (!TextUtils.isEmpty(title)) {
            vb.commViewFeatureTitleTv.setText(title);
        }

        // Html.fromHtml turns the markup into styled text with link spans.
        vb.commViewFeatureWidgetTipTv.setText(Html.fromHtml(html));
        // Without LinkMovementMethod, the link spans would show but taps on them would do nothing.
        vb.commViewFeatureWidgetTipTv.setMovementMethod(LinkMovementMethod.getInstance());

    }
}

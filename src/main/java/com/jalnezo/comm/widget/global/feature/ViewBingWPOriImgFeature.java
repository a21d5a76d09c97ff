/*
 * Opens the day's Bing wallpaper in a browser. On tap, it parses a JSON string saved under "data"
 * in the feature store into a BingTodayImgResp. It then takes the first image and opens its url
 * appended to the Bing host. If parsing or lookup fails, it shows a toast instead.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommStartIntentBinding;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.StartActivityUtils;

public class ViewBingWPOriImgFeature extends AbsVBFeature<CommStartIntentBinding> {


    @Override
    public final void onInit(JsonStore style) {

        vb.featureTitleTv.setText(R.string.view_bing_wp_img);

        vb.layout.setOnClickListener(view -> {
            BingTodayImgResp resp = null;
            try {
                String jsonStr = getStore().getString("data", null);
                // When no "data" entry is present, Gson returns null for the null string, and the
                // code then reaches the toast.
                resp = new Gson().fromJson(jsonStr, BingTodayImgResp.class);
            } catch (Exception e) {
                // Parse errors are only logged, so a bad cache entry ends in the not-found toast
                // and not a crash.
                Logger.error("ViewBingWPOriImgFeature", "error", e);
            }

            BingTodayImgResp.ImagesDTO info = null;

            // Only the first image of the response is used.
            if (resp != null && !resp.getImages().isEmpty()) {
                info = resp.getImages().get(0);
            }

            if (info != null) {
                // The image url is appended to the host, and the fallback string is given for when
                // no app can open the page.
                StartActivityUtils.openWebPage(getContext(), "https://cn.bing.com/" + info.getUrl(), getString(R.string.browser_launch_failed));
            } else {
                ToastUtils.showResource(R.string.wp_img_not_found);
            }
        });
    }


}

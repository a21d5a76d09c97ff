package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgColorBinding;

import java.util.HashMap;

import unnamed.AppClickListener;
import unnamed.BgColorClickListener;
import unnamed.ColorPickListener;
import unnamed.ColorPickerDialog;
import unnamed.DesignResultCallback;
import unnamed.JsonStore;

public class CommBgColorFeature extends AbsVBFeature<CommViewFeatureBgColorBinding> {

    /**
     * Always true, so onInit always shows the all-transparent chip.
     */
    public final boolean allTpVisible = true;
    public String title;

    public CommBgColorFeature(String title) {
        this.title = title;
    }

    public CommBgColorFeature() {
    }

    public static void apply(JsonStore json, int color) {
        json.put("bg", "color://" + color);
    }

    public static int getColor(JsonStore json, int defColor) {
        String dig = json.getTyped("", String.class, "bg");
        if (dig.startsWith("color://#")) {
            // an unparsable hex value falls back to white
            int color = 0xFFFFFF;
            try {
                color = Color.parseColor(dig.substring("color://".length()));
            } catch (Exception e) {
            }
            return color | 0xFF000000;
        } else if (dig.startsWith("color://")) {
            return Integer.parseInt(dig.substring("color://".length())) | 0xFF000000;
        } else {
            return defColor | 0xFF000000;
        }
    }

    @Override
    public final void onInit(JsonStore json) {
        String title = this.title;
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }

        vb.paletteChip.setOnClickListener(new AppClickListener(this, json, (byte) 7));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(getContext(), new DesignResultCallback((byte) 12, CommBgColorFeature.this));
                colorPickerDialog.show();
            }
        });

        vb.allTpChip.setOnClickListener(new BgColorClickListener(this, (byte) 0));
        vb.allTpChip.setVisibility(allTpVisible ? View.VISIBLE : View.GONE);
        vb.colorPicker.loadColors(new ColorPickListener(this, (byte) 0));

        vb.resetTv.setOnClickListener(new BgColorClickListener(this, (byte) 1));
    }

    @Override
    public final void onStyleChange(JsonStore json) {
        super.onStyleChange(json);
        // With "bg" absent or not a colour, the 0xFFFFFF default reads back as opaque white.
        vb.colorPicker.setCurrentColor(getColor(json, 0xFFFFFF));
    }

    /**
     * A fully transparent colour also sets "bg_alpha" to 0. Any other colour sets "bg_alpha" to
     * 255 only when the current style's alpha reads 0, so the new colour is not left invisible.
     * Example: 0x80FF0000 has alpha 128, so only "bg" is written unless the stored alpha was 0.
     */
    public final void setBgColor(int color) {
        HashMap<String, Object> values = new HashMap<>();
        if (Color.alpha(color) == 0) {
            values.put("bg_alpha", 0);
            values.put("bg", "color://" + color);
        } else {
            values.put("bg", "color://" + color);

            JsonStore style = getStyle();
            if (CommBgAlphaFeature.getAlpha(style, 255) == 0) {
                values.put("bg_alpha", 255);
            }
        }
        notifyStyle(values);
    }
}

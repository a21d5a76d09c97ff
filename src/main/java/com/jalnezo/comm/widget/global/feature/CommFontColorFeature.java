/*
 * Edits the int "font_color" of a widget through a palette chip, a colour-library dialog, an
 * inline picker and a reset link. Picks reach setFontColor, which also sets "font_alpha", and
 * onStyleChange shows the stored colour in the picker.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontColorBinding;

import java.util.HashMap;

import unnamed.AppClickListener;
import unnamed.ColorPickerDialog;
import unnamed.DesignResultCallback;
import unnamed.FontColorListener;
import unnamed.JsonStore;

public class CommFontColorFeature extends AbsVBFeature<CommViewFeatureFontColorBinding> {

    public final String title;

    public CommFontColorFeature(String title) {
        this.title = title;
    }

    public CommFontColorFeature() {
        this(null);
    }

    public static int getFontColor(JsonStore data, int defColor) {
        return data.getTyped(defColor, int.class, "font_color");
    }

    @Override
    public final void onInit(JsonStore json) {
        String title = this.title;
        // A null title keeps the layout's own text.
        if (title != null) {
            vb.titleTv.setText(title);
        }

        vb.paletteChip.setOnClickListener(new AppClickListener(this, json, (byte) 9));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(getContext(), new DesignResultCallback((byte) 14, CommFontColorFeature.this));
                colorPickerDialog.show();
            }
        });

        vb.resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the key from the store passed to onInit, then calls notifyStyle() with
                // no values.
                json.remove("font_color");
                notifyStyle();
            }
        });

        vb.colorPicker.loadColors(new FontColorListener(this, (byte) 0));
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        super.onStyleChange(data);
        // Uses 0 when "font_color" is unset.
        vb.colorPicker.setCurrentColor(getFontColor(data, 0));
    }

    /**
     * "font_color" is written as given. "font_alpha" is 0 only when the colour's alpha is 0 and
     * 255 otherwise. Example: 0x80FF0000 has alpha 128 and gives 255, while 0x00FF0000 gives 0.
     */
    public final void setFontColor(int color) {
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("font_color", color);
            values.put("font_alpha", 0);
            notifyStyle(values);

        } else {
            HashMap<String, Object> values = new HashMap<>();
            values.put("font_color", color);
            values.put("font_alpha", 255);
            notifyStyle(values);
        }
    }
}

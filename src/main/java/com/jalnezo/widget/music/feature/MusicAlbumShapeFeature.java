/*
 * Binds the album-shape toggle group to the widget config: the stored shape type picks which
 * button is checked, and the listener is attached only after that first check, so restoring saved
 * state is not taken as a user choice.
 */
package com.jalnezo.widget.music.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.music.databinding.AppwidgetMusicViewFeatureMusicAlbumShapeBinding;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

public class MusicAlbumShapeFeature extends AbsVBFeature<AppwidgetMusicViewFeatureMusicAlbumShapeBinding> {

    @Override
    public final void onInit(JsonStore config) {
        vb.squareToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(config);

        vb.squareToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 0));
    }

    @Override
    public final void onStyleChange(JsonStore config) {
        // Only the exact value circle checks normal_rb; any other stored value checks square_rb.
        boolean circle = config.getTyped("circle", String.class, "music_album_shape_type").equals("circle");
        if (circle) {
            vb.squareToggleGroup.check(R.id.normal_rb);
        } else {
            vb.squareToggleGroup.check(R.id.square_rb);
        }
    }
}

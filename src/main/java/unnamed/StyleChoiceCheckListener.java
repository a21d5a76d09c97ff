/*
 * One listener class serves the radio groups of several features. onCheckedChanged uses kind to
 * pick a style key and a mapping from button id to value, then passes the matching value to
 * feature.notifyStyle. Two-button kinds go through notifyChoice, while kinds 7 and 11 loop over id
 * arrays instead.
 */
package unnamed;

import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.feature.TailGridColNumFeature;

/**
 * Radio choices of several design features; each checked button writes its style value. The kind
 * tells which feature (and group) the listener belongs to; a button id the kind does not know
 * writes nothing.
 */
public final class StyleChoiceCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AbsVBFeature feature;
    /**
     * Selects the branch in onCheckedChanged; a kind without its own case, such as 1 or 3, takes
     * the default branch.
     */
    public final byte kind;

    public StyleChoiceCheckListener(AbsVBFeature feature, byte kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: // MusicAlbumShapeFeature
                // Kind 0 stores strings; the other two-button kinds store booleans, with true for
                // the first button.
                notifyChoice(checkedId, "music_album_shape_type", R.id.normal_rb, "circle", R.id.square_rb, "square");
                return;
            case 2: // OneAutoUpdateFeature
                notifyChoice(checkedId, "auto_update", R.id.auto_rb, true, R.id.click_rb, false);
                return;
            case 4: // RssActionBarFeature
                notifyChoice(checkedId, "rss_show_action_bar", R.id.show_rb, true, R.id.hide_rb, false);
                return;
            case 5: // RssLoadImgFeature
                notifyChoice(checkedId, "rss_load_picture", R.id.rb_load, true, R.id.rb_not_load, false);
                return;
            case 6: // RssPreviewFeature
                notifyChoice(checkedId, "rss_preview_mode", R.id.default_rb, true, R.id.inner_rb, false);
                return;
            case 7: { // RssUpdateRateFeature: 0, 1, 2, or -1 for manual updates
                // ids and rates are parallel arrays: rb_manual at index 3 writes -1, and rb_1
                // writes 1.
                int[] ids = {R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_manual};
                int[] rates = {0, 1, 2, -1};
                for (int i = 0; i < ids.length; i++) {
                    if (checkedId == ids[i]) {
                        feature.notifyStyle("rss_update_rate", rates[i]);
                    }
                }
                return;
            }
            case 8: // ShowHeadTypeFeature
                notifyChoice(checkedId, "is_app_head", R.id.rb_app_icon, true, R.id.rb_custom_head, false);
                return;
            case 11: { // TailGridColNumFeature: button i stands for i + 1 columns
                // Requires the feature to be a TailGridColNumFeature, or the cast throws. With ids
                // {a, b, c}, checking c writes 3 columns.
                int[] ids = ((TailGridColNumFeature) feature).tailColNumButtonIds;
                for (int i = 0; i < ids.length; i++) {
                    if (checkedId == ids[i]) {
                        feature.notifyStyle("tail_grid_col_num", i + 1);
                    }
                }
                return;
            }
            default: // 12, UsageStatsTypeFeature
                notifyChoice(checkedId, "stats_single_app", R.id.btn_one_app, true, R.id.btn_all_app, false);
        }
    }

    private void notifyChoice(int checkedId, String key, int firstId, Object firstValue, int secondId, Object secondValue) {
        // An id that matches neither button, such as -1 when a RadioGroup is cleared, writes
        // nothing.
        if (checkedId == firstId) {
            feature.notifyStyle(key, firstValue);
        } else if (checkedId == secondId) {
            feature.notifyStyle(key, secondValue);
        }
    }
}

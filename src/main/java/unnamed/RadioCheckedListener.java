/*
 * Turns a radio-button choice in a widget settings feature into a style value that the feature
 * receives through notifyStyle or a related call. One listener class serves many features. The
 * byte type given at construction says which class the stored feature is cast to and which ids map
 * to which key and value. Most branches compare the checked id with fixed resource ids and send
 * nothing when none match, as when a cleared check passes -1. Grid branches look the id up in the
 * feature's own id array, and a few types pass the group and id to a static handler of the
 * feature.
 */
package unnamed;

import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothTypeIconFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommGenderFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature;
import com.jalnezo.comm.widget.global.feature.CommSortFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature;
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature;
import com.jalnezo.widget.app.box.feature.AppBoxColNumFeatureView;
import com.jalnezo.widget.app.box.feature.AppShapeFeature;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.battery.feature.LayoutSizeFeature;
import com.jalnezo.widget.clock.feature.Analog1111StyleFeature;
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature;
import com.jalnezo.widget.interesting.feature.LeftDiceNumFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickRowNumFeature;
import com.jalnezo.widget.sentence.feature.AuthorGravityFeature;
import com.jalnezo.widget.sentence.feature.AuthorShowFeature;
import com.jalnezo.widget.sentence.feature.LyricsActionFeature;
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature;
import com.jalnezo.widget.todo.feature.CalendarFirstDayFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageLayoutSizeFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsGridColFeature;

import java.util.HashMap;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Must match the stored feature's class, because each case casts feature to one class and a
     * mismatch throws ClassCastException the first time a button is checked. Types 0, 4 and 22,
     * negative values and values above 28 have no case and run the lyrics branch.
     */
    public final byte type;
    public final AbsVBFeature feature;

    public RadioCheckedListener(AbsVBFeature absVBFeature, JsonStore jsonStore, byte type) {
        this.type = type;
        this.feature = absVBFeature;
    }

    public RadioCheckedListener(AbsVBFeature absVBFeature, byte type) {
        this.type = type;
        this.feature = absVBFeature;
    }

    /**
     * checkedId is the id of the newly checked button. RadioGroup passes -1 when the check is
     * cleared.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // count used when the checked id is not one of the feature's radio ids
        int num = 3;
        switch (this.type) {
            case 1: {
                // Each choice sends one map, so the style flag, the bg string and a bg_alpha of
                // 255 reach the feature together in a single notifyStyle call. Only the flag and
                // the bg string depend on which button is checked.
                BaseFragmentHelper styleFeature = (Analog1111StyleFeature) this.feature;
                Integer alpha = 255;
                if (checkedId == R.id.clock_style_1111_show_rb) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_1111_style", Boolean.TRUE);
                    map.put("bg", "color://16777215");
                    map.put("bg_alpha", alpha);
                    styleFeature.notifyStyle(map);
                } else if (checkedId == R.id.clock_style_1111_hide_rb) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_1111_style", Boolean.FALSE);
                    map.put("bg", "color://1710618");
                    map.put("bg_alpha", alpha);
                    styleFeature.notifyStyle(map);
                }
                return;
            }
            case 2: {
                BaseFragmentHelper styleFeature = (Analog2222StyleFeature) this.feature;
                Integer alpha = 255;
                // Matches the same clock_style_1111 button ids as type 1, so it reacts only to a
                // group whose buttons carry those ids. It writes the analog_2222_style key
                // instead.
                if (checkedId == R.id.clock_style_1111_show_rb) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_2222_style", Boolean.TRUE);
                    map.put("bg", "color://-1");
                    map.put("bg_alpha", alpha);
                    styleFeature.notifyStyle(map);
                } else if (checkedId == R.id.clock_style_1111_hide_rb) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_2222_style", Boolean.FALSE);
                    map.put("bg", "color://2171169");
                    map.put("bg_alpha", alpha);
                    styleFeature.notifyStyle(map);
                }
                return;
            }
            case 3: {
                AppBoxColNumFeatureView view = (AppBoxColNumFeatureView) this.feature;
                int index = 0;
                while (true) {
                    // A button's position in colNumButtonIds becomes the column count. With ids
                    // {a, b, c, d} and c checked, index 2 gives num 3. An id not in the array
                    // keeps the preset 3.
                    int[] ids = view.colNumButtonIds;
                    if (index >= ids.length) {
                        break;
                    }
                    if (checkedId == ids[index]) {
                        num = index + 1;
                        break;
                    }
                    index++;
                }
                view.notifyStyle("app_box_col", Integer.valueOf(num));
                return;
            }
            case 5:
                ((AppShapeFeature) this.feature).onShapeSelected(checkedId);
                return;
            case 6: {
                BaseFragmentHelper styleFeature = (AppUsageLayoutSizeFeature) this.feature;
                // size_normal sends 0 and size_small sends 1 under layout_size; any other id sends
                // nothing.
                if (checkedId == R.id.size_normal) {
                    styleFeature.notifyStyle("layout_size", Integer.valueOf(0));
                } else if (checkedId == R.id.size_small) {
                    styleFeature.notifyStyle("layout_size", Integer.valueOf(1));
                }
                return;
            }
            case 7: {
                BaseFragmentHelper styleFeature = (AppUsageStatsGridColFeature) this.feature;
                // Unlike the other two-choice branches there is no else-if here. Every id other
                // than grid_col_rb_0, including -1 for a cleared check, sends 2.
                if (checkedId == R.id.grid_col_rb_0) {
                    styleFeature.notifyStyle("grid_col", Integer.valueOf(1));
                } else {
                    styleFeature.notifyStyle("grid_col", Integer.valueOf(2));
                }
                return;
            }
            case 8: {
                BaseFragmentHelper styleFeature = (AuthorGravityFeature) this.feature;
                if (checkedId == R.id.left) {
                    // The left, center and right buttons send 3, 17 and 5 under author_gravity,
                    // the same numbers type 21 uses for text_gravity.
                    styleFeature.notifyStyle("author_gravity", Integer.valueOf(3));
                } else if (checkedId == R.id.center) {
                    styleFeature.notifyStyle("author_gravity", Integer.valueOf(17));
                } else if (checkedId == R.id.right) {
                    styleFeature.notifyStyle("author_gravity", Integer.valueOf(5));
                }
                return;
            }
            case 9: {
                BaseFragmentHelper styleFeature = (AuthorShowFeature) this.feature;
                // show sends true and hide sends false; a cleared check sends nothing.
                if (checkedId == R.id.show) {
                    styleFeature.notifyStyle("author_show", Boolean.TRUE);
                } else if (checkedId == R.id.hide) {
                    styleFeature.notifyStyle("author_show", Boolean.FALSE);
                }
                return;
            }
            case 10:
                // The feature's static handler gets the feature, the group and the id and does all
                // the matching; this branch checks nothing itself.
                BrandPanelCustomFeature.onBrandGroupChecked((BrandPanelCustomFeature) this.feature, radioGroup, checkedId);
                return;
            case 11: {
                BaseFragmentHelper styleFeature = (CalendarDataSourceFeature) this.feature;
                // Sends a string value, "mfr" or "android", rather than a number or flag.
                if (checkedId == R.id.manufacturer_btn) {
                    styleFeature.notifyStyle("calendar_data_source", "mfr");
                } else if (checkedId == R.id.android_btn) {
                    styleFeature.notifyStyle("calendar_data_source", "android");
                }
                return;
            }
            case 12: {
                BaseFragmentHelper styleFeature = (CalendarFirstDayFeature) this.feature;
                // The first day is sent as the string "monday" or "sunday".
                if (checkedId == R.id.monday_btn) {
                    styleFeature.notifyStyle("calendar_first_day", "monday");
                } else if (checkedId == R.id.sunday_btn) {
                    styleFeature.notifyStyle("calendar_first_day", "sunday");
                }
                return;
            }
            case 13:
                ((CommBluetoothTypeIconFeature) this.feature)
                        .notifyStyle("bluetooth_type_icon",
                        Integer.valueOf(Integer.parseInt(radioGroup.findViewById(checkedId).getTag().toString())));
                return;
            case 14: {
                BaseFragmentHelper styleFeature = (CommFontBoldFeature) this.feature;
                // The default button sends false for font_bold and the bold button sends true.
                if (checkedId == R.id.def_rb) {
                    styleFeature.notifyStyle("font_bold", Boolean.FALSE);
                } else if (checkedId == R.id.bold_rb) {
                    styleFeature.notifyStyle("font_bold", Boolean.TRUE);
                }
                return;
            }
            case 15: {
                BaseFragmentHelper styleFeature = (CommGenderFeature) this.feature;
                // boy_rb sends false and girl_rb sends true, so gender_type is true only for the
                // girl choice.
                if (checkedId == R.id.boy_rb) {
                    styleFeature.notifyStyle("gender_type", Boolean.FALSE);
                } else if (checkedId == R.id.girl_rb) {
                    styleFeature.notifyStyle("gender_type", Boolean.TRUE);
                }
                return;
            }
            case 16: {
                BaseFragmentHelper styleFeature = (CommHeadShowFeature) this.feature;
                if (checkedId == R.id.show_rb) {
                    styleFeature.notifyStyle("show_head", Boolean.TRUE);
                } else if (checkedId == R.id.hide_rb) {
                    styleFeature.notifyStyle("show_head", Boolean.FALSE);
                }
                return;
            }
            case 17: {
                BaseFragmentHelper styleFeature = (CommSortFeature) this.feature;
                // asc sends true and desc sends false under comm_sort.
                if (checkedId == R.id.asc) {
                    styleFeature.notifyStyle("comm_sort", Boolean.TRUE);
                } else if (checkedId == R.id.desc) {
                    styleFeature.notifyStyle("comm_sort", Boolean.FALSE);
                }
                return;
            }
            case 18: {
                BaseFragmentHelper styleFeature = (CommSquareFeature) this.feature;
                if (checkedId == R.id.normal_rb) {
                    // Only this branch calls postNotifyStyle instead of notifyStyle. normal_rb
                    // sends false and square_rb sends true for shape_type.
                    styleFeature.postNotifyStyle("shape_type", Boolean.FALSE);
                } else if (checkedId == R.id.square_rb) {
                    styleFeature.postNotifyStyle("shape_type", Boolean.TRUE);
                }
                return;
            }
            case 19: {
                BaseFragmentHelper styleFeature = (CommTemplateBoolean1Feature) this.feature;
                // Types 19 and 20 follow the same show-true, hide-false pattern, under boolean_1
                // and boolean_2.
                if (checkedId == R.id.template_boolean1_show_rb) {
                    styleFeature.notifyStyle("boolean_1", Boolean.TRUE);
                } else if (checkedId == R.id.template_boolean1_hide_rb) {
                    styleFeature.notifyStyle("boolean_1", Boolean.FALSE);
                }
                return;
            }
            case 20: {
                BaseFragmentHelper styleFeature = (CommTemplateBoolean2Feature) this.feature;
                if (checkedId == R.id.template_boolean2_show_rb) {
                    styleFeature.notifyStyle("boolean_2", Boolean.TRUE);
                } else if (checkedId == R.id.template_boolean2_hide_rb) {
                    styleFeature.notifyStyle("boolean_2", Boolean.FALSE);
                }
                return;
            }
            case 21: {
                BaseFragmentHelper styleFeature = (CommTextGravityFeature) this.feature;
                if (checkedId == R.id.text_gravity_left) {
                    // Same 3, 17 and 5 values as author_gravity in type 8, here under
                    // text_gravity.
                    styleFeature.notifyStyle("text_gravity", Integer.valueOf(3));
                } else if (checkedId == R.id.text_gravity_center) {
                    styleFeature.notifyStyle("text_gravity", Integer.valueOf(17));
                } else if (checkedId == R.id.text_gravity_right) {
                    styleFeature.notifyStyle("text_gravity", Integer.valueOf(5));
                }
                return;
            }
            case 23: {
                GridColNumFeature gridFeature = (GridColNumFeature) this.feature;
                int index = 0;
                while (true) {
                    // Same 1-based lookup as type 3, but over GridColNumFeature's colNumButtonIds.
                    // With no match, the count stays 3.
                    int[] ids = gridFeature.colNumButtonIds;
                    if (index >= ids.length) {
                        break;
                    }
                    if (checkedId == ids[index]) {
                        num = index + 1;
                        break;
                    }
                    index++;
                }
                // Sent under quick_col, the same key type 24 uses.
                gridFeature.notifyStyle("quick_col", Integer.valueOf(num));
                return;
            }
            case 24: {
                GridQuickColNumFeature gridFeature = (GridQuickColNumFeature) this.feature;
                int index = 0;
                while (true) {
                    // The lookup reads colNumRadioIds here, not colNumButtonIds as in type 23.
                    int[] ids = gridFeature.colNumRadioIds;
                    if (index >= ids.length) {
                        break;
                    }
                    if (checkedId == ids[index]) {
                        num = index + 1;
                        break;
                    }
                    index++;
                }
                gridFeature.notifyStyle("quick_col", Integer.valueOf(num));
                return;
            }
            case 25: {
                GridQuickRowNumFeature gridFeature = (GridQuickRowNumFeature) this.feature;
                int index = 0;
                while (true) {
                    // The row count is the 1-based position of the checked id in rowNumRadioIds.
                    // With ids {a, b} and b checked, it sends 2.
                    int[] ids = gridFeature.rowNumRadioIds;
                    if (index >= ids.length) {
                        break;
                    }
                    if (checkedId == ids[index]) {
                        num = index + 1;
                        break;
                    }
                    index++;
                }
                // quick_row is also the key type 26 sends, after its own lookup in
                // rowNumButtonIds.
                gridFeature.notifyStyle("quick_row", Integer.valueOf(num));
                return;
            }
            case 26: {
                GridRowNumFeature gridFeature = (GridRowNumFeature) this.feature;
                int index = 0;
                while (true) {
                    int[] ids = gridFeature.rowNumButtonIds;
                    if (index >= ids.length) {
                        break;
                    }
                    if (checkedId == ids[index]) {
                        num = index + 1;
                        break;
                    }
                    index++;
                }
                gridFeature.notifyStyle("quick_row", Integer.valueOf(num));
                return;
            }
            case 27: {
                // Same mapping as type 6, size_normal to 0 and size_small to 1, cast to
                // LayoutSizeFeature instead.
                BaseFragmentHelper styleFeature = (LayoutSizeFeature) this.feature;
                if (checkedId == R.id.size_normal) {
                    styleFeature.notifyStyle("layout_size", Integer.valueOf(0));
                } else if (checkedId == R.id.size_small) {
                    styleFeature.notifyStyle("layout_size", Integer.valueOf(1));
                }
                return;
            }
            case 28:
                // Delegates like type 10: the static handler gets the feature, the group and the
                // checked id.
                LeftDiceNumFeature.onDiceNumChecked((LeftDiceNumFeature) this.feature, radioGroup, checkedId);
                return;
            default: {
                // Runs for type 29 and for every type value without a case. refresh sends 0 and
                // manager sends 1 under lyrics_action; other ids send nothing.
                BaseFragmentHelper styleFeature = (LyricsActionFeature) this.feature;
                if (checkedId == R.id.refresh) {
                    styleFeature.notifyStyle("lyrics_action", Integer.valueOf(0));
                } else if (checkedId == R.id.manager) {
                    styleFeature.notifyStyle("lyrics_action", Integer.valueOf(1));
                }
                return;
            }
        }
    }
}

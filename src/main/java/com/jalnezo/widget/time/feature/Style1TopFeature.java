/*
 * Lets the user pick one of six top background colors for style 1 and marks the current one.
 * onInit places the color images in topBgImages, applies the stored choice through onStyleChange,
 * then attaches a click listener per image that passes the image's tag to notifyStyle under
 * "time_style_1_top_bg". onStyleChange reads that same key and selects each image whose tag equals
 * the stored value. The static topBgDrawables table is filled once at class load, is shared by all
 * instances and holds 33 drawable ids per color.
 */
package com.jalnezo.widget.time.feature;

import android.view.View;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeStyle1TopBgFeatureBinding;

import java.util.HashMap;

import unnamed.JsonStore;

public class Style1TopFeature extends AbsVBFeature<AppwidgetTimeStyle1TopBgFeatureBinding> {

    /**
     * Maps a color name to an array of 33 drawable ids, where position i holds the resource whose
     * name ends in the two-digit number i followed by dp, so get("blue")[7] is
     * appwidget_time_style_1_top_bg_blue_07dp. Valid indices run 0 to 32: index 33 throws
     * ArrayIndexOutOfBoundsException, and a name that is not one of the six keys makes get return
     * null. The final modifier fixes only the reference, so the map and its arrays can still be
     * changed, and any change is seen by every instance.
     */
    public static final HashMap<String, int[]> topBgDrawables;

    static  {
        // Built in the static initializer, so the map is complete before any instance exists and
        // before onInit can run.
        topBgDrawables = new HashMap<>();
        // "blue" entry: 33 ids from blue_00dp through blue_32dp in ascending order. Every color
        // below uses the same layout, so all six arrays have length 33 and a given index means the
        // same step for each color.
        topBgDrawables.put("blue",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_blue_00dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_01dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_02dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_03dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_04dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_05dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_06dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_07dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_08dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_09dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_10dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_11dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_12dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_13dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_14dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_15dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_16dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_17dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_18dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_19dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_20dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_21dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_22dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_23dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_24dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_25dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_26dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_27dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_28dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_29dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_30dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_31dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_32dp
        });
        // "orange" entry, same layout: get("orange")[0] is the orange_00dp resource and
        // get("orange")[32] the orange_32dp one.
        topBgDrawables.put("orange",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_orange_00dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_01dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_02dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_03dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_04dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_05dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_06dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_07dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_08dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_09dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_10dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_11dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_12dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_13dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_14dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_15dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_16dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_17dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_18dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_19dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_20dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_21dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_22dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_23dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_24dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_25dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_26dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_27dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_28dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_29dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_30dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_31dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_32dp
        });
        // "pink" entry, same layout: get("pink")[16] is the pink_16dp resource.
        topBgDrawables.put("pink",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_pink_00dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_01dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_02dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_03dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_04dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_05dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_06dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_07dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_08dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_09dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_10dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_11dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_12dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_13dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_14dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_15dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_16dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_17dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_18dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_19dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_20dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_21dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_22dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_23dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_24dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_25dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_26dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_27dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_28dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_29dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_30dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_31dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_32dp
        });
        // "purple" entry, same layout: get("purple")[20] is the purple_20dp resource.
        topBgDrawables.put("purple",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_purple_00dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_01dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_02dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_03dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_04dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_05dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_06dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_07dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_08dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_09dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_10dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_11dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_12dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_13dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_14dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_15dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_16dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_17dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_18dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_19dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_20dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_21dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_22dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_23dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_24dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_25dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_26dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_27dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_28dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_29dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_30dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_31dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_32dp
        });
        // "green" entry, same layout: get("green")[3] is the green_03dp resource.
        topBgDrawables.put("green",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_green_00dp,
                R.drawable.appwidget_time_style_1_top_bg_green_01dp,
                R.drawable.appwidget_time_style_1_top_bg_green_02dp,
                R.drawable.appwidget_time_style_1_top_bg_green_03dp,
                R.drawable.appwidget_time_style_1_top_bg_green_04dp,
                R.drawable.appwidget_time_style_1_top_bg_green_05dp,
                R.drawable.appwidget_time_style_1_top_bg_green_06dp,
                R.drawable.appwidget_time_style_1_top_bg_green_07dp,
                R.drawable.appwidget_time_style_1_top_bg_green_08dp,
                R.drawable.appwidget_time_style_1_top_bg_green_09dp,
                R.drawable.appwidget_time_style_1_top_bg_green_10dp,
                R.drawable.appwidget_time_style_1_top_bg_green_11dp,
                R.drawable.appwidget_time_style_1_top_bg_green_12dp,
                R.drawable.appwidget_time_style_1_top_bg_green_13dp,
                R.drawable.appwidget_time_style_1_top_bg_green_14dp,
                R.drawable.appwidget_time_style_1_top_bg_green_15dp,
                R.drawable.appwidget_time_style_1_top_bg_green_16dp,
                R.drawable.appwidget_time_style_1_top_bg_green_17dp,
                R.drawable.appwidget_time_style_1_top_bg_green_18dp,
                R.drawable.appwidget_time_style_1_top_bg_green_19dp,
                R.drawable.appwidget_time_style_1_top_bg_green_20dp,
                R.drawable.appwidget_time_style_1_top_bg_green_21dp,
                R.drawable.appwidget_time_style_1_top_bg_green_22dp,
                R.drawable.appwidget_time_style_1_top_bg_green_23dp,
                R.drawable.appwidget_time_style_1_top_bg_green_24dp,
                R.drawable.appwidget_time_style_1_top_bg_green_25dp,
                R.drawable.appwidget_time_style_1_top_bg_green_26dp,
                R.drawable.appwidget_time_style_1_top_bg_green_27dp,
                R.drawable.appwidget_time_style_1_top_bg_green_28dp,
                R.drawable.appwidget_time_style_1_top_bg_green_29dp,
                R.drawable.appwidget_time_style_1_top_bg_green_30dp,
                R.drawable.appwidget_time_style_1_top_bg_green_31dp,
                R.drawable.appwidget_time_style_1_top_bg_green_32dp
        });
        // "black" is the sixth and last key, so the map holds the same six color names as the
        // images listed in onInit, though nothing here checks that the image tags use these exact
        // strings.
        topBgDrawables.put("black",new int[]{
                R.drawable.appwidget_time_style_1_top_bg_black_00dp,
                R.drawable.appwidget_time_style_1_top_bg_black_01dp,
                R.drawable.appwidget_time_style_1_top_bg_black_02dp,
                R.drawable.appwidget_time_style_1_top_bg_black_03dp,
                R.drawable.appwidget_time_style_1_top_bg_black_04dp,
                R.drawable.appwidget_time_style_1_top_bg_black_05dp,
                R.drawable.appwidget_time_style_1_top_bg_black_06dp,
                R.drawable.appwidget_time_style_1_top_bg_black_07dp,
                R.drawable.appwidget_time_style_1_top_bg_black_08dp,
                R.drawable.appwidget_time_style_1_top_bg_black_09dp,
                R.drawable.appwidget_time_style_1_top_bg_black_10dp,
                R.drawable.appwidget_time_style_1_top_bg_black_11dp,
                R.drawable.appwidget_time_style_1_top_bg_black_12dp,
                R.drawable.appwidget_time_style_1_top_bg_black_13dp,
                R.drawable.appwidget_time_style_1_top_bg_black_14dp,
                R.drawable.appwidget_time_style_1_top_bg_black_15dp,
                R.drawable.appwidget_time_style_1_top_bg_black_16dp,
                R.drawable.appwidget_time_style_1_top_bg_black_17dp,
                R.drawable.appwidget_time_style_1_top_bg_black_18dp,
                R.drawable.appwidget_time_style_1_top_bg_black_19dp,
                R.drawable.appwidget_time_style_1_top_bg_black_20dp,
                R.drawable.appwidget_time_style_1_top_bg_black_21dp,
                R.drawable.appwidget_time_style_1_top_bg_black_22dp,
                R.drawable.appwidget_time_style_1_top_bg_black_23dp,
                R.drawable.appwidget_time_style_1_top_bg_black_24dp,
                R.drawable.appwidget_time_style_1_top_bg_black_25dp,
                R.drawable.appwidget_time_style_1_top_bg_black_26dp,
                R.drawable.appwidget_time_style_1_top_bg_black_27dp,
                R.drawable.appwidget_time_style_1_top_bg_black_28dp,
                R.drawable.appwidget_time_style_1_top_bg_black_29dp,
                R.drawable.appwidget_time_style_1_top_bg_black_30dp,
                R.drawable.appwidget_time_style_1_top_bg_black_31dp,
                R.drawable.appwidget_time_style_1_top_bg_black_32dp
        });
    }

    /**
     * Holds the six color images once onInit has run and is null before that, so onStyleChange
     * must not run first.
     */
    public ImageView[] topBgImages;

    @Override
    public final void onInit(JsonStore jsonStore) {
        // The order here (blue, pink, green, orange, purple, black) differs from the map's
        // insertion order without effect: HashMap keeps no order, and each image is matched by its
        // tag, not its position.
        topBgImages = new ImageView[]{
                vb.blueImg,
                vb.pinkImg,
                vb.greenImg,
                vb.orangeImg,
                vb.purpleImg,
                vb.blackImg
        };
        // Runs after the array is set and before any listener exists, so the first selection comes
        // from the store and no click handler fires for it.
        onStyleChange(jsonStore);
        for (ImageView imageView : topBgImages){
            // The anonymous listener captures imageView; the enhanced for loop declares a new
            // variable each iteration, so each listener reads the tag of its own image, not the
            // last one in the array.
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The tag is the value sent; an image with no tag would make getTag() return
                    // null and toString() throw here.
                    String newColor = imageView.getTag().toString();
                    // The key matches the one onStyleChange reads, so the value passed here is in
                    // the same form the selection loop compares against the tags.
                    notifyStyle("time_style_1_top_bg", newColor);
                }
            });
        }
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // Read with "blue" as the first argument to getTyped; the comparison below is exact and
        // case-sensitive.
        String topBg = jsonStore.getTyped("blue", String.class,"time_style_1_top_bg");
        for (ImageView imageView : topBgImages){
            // Every image is set true or false, so an earlier selection is cleared in the same
            // pass. With stored value "green", only images tagged "green" stay selected, and a
            // value matching no tag leaves none selected.
            imageView.setSelected(topBg.equals(imageView.getTag().toString()));
        }
    }
}

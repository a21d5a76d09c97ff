package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.SharedActionClickListener;
import unnamed.ClickTracker;
import unnamed.DeviceUtils;
import unnamed.FeatureListener;
import unnamed.ItemBindingAdapter;
import unnamed.ItemComparator;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.TaskRunner;
import unnamed.ViewBinding;
import unnamed.ButtonClickAction;
import com.bumptech.glide.RequestBuilder;

public class CommBgPictureFeature extends AbsVBFeature<CommViewFeatureBgPictureBinding> {

    /**
     * True for the boolean and no-argument constructors and false for the int one. It chooses
     * between the plain and vip title and blur label, and gates the device-picture entry.
     */
    public final boolean vip;
    public final boolean showBlur;

    public CommBgPictureFeature(boolean showBlur) {
        this.vip = true;
        this.showBlur = showBlur;
    }

    public CommBgPictureFeature() {
        this(true);
    }

    /**
     * The int argument is unused; this variant is non-vip with blur shown.
     */
    public CommBgPictureFeature(int i) {
        this.vip = false;
        this.showBlur = true;
    }

    /**
     * Holds the file name only, without its folder; empty means no item is marked.
     */
    public String selectedName = "";
    public ItemBindingAdapter adapter;

    @Override
    public final void onInit(JsonStore json) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ItemBindingAdapter<Object, CommViewFeatureBgPictureItemBinding>(getContext()) {
            @Override
            public final void assign(int position, CommViewFeatureBgPictureItemBinding binding, Object item) {
                CommViewFeatureBgPictureItemBinding itemVB = binding;
                // The items are the File objects listed in onStyleChange, which is why the cast
                // holds.
                File file = (File) item;
                // Thumbnails are decoded at 200 px with the tab-background icon as placeholder.
                // The check filter is set on every bind because recycled rows would otherwise keep
                // a previous tint.
                itemVB.add.setVisibility(View.GONE);
                itemVB.img.setVisibility(View.VISIBLE);
                ((RequestBuilder) ((RequestBuilder) Glide.with(CommBgPictureFeature.this.getContext())
                        .load(file)
                        .placeholder(R.drawable.ic_tab_background))
                        .override(200))
                        .into(itemVB.img);

                // The selected item is found by comparing its file name with the stored file
                // name.
                if (!TextUtils.isEmpty(selectedName) && file.getName().equals(selectedName)) {
                    itemVB.imgCheck.setColorFilter(0xFF07B9B9);
                } else {
                    // Colour 0 is fully transparent, so the check mark is left as drawn.
                    itemVB.imgCheck.setColorFilter(0);
                }
            }
        };
        adapter.setOnBaseItemClickListener(new FeatureListener(this));
        adapter.setOnBaseItemLongClickListener(new FeatureListener(this));

        vb.recyclerView.setAdapter(adapter);

        // Both blur titles stay hidden when showBlur is false; otherwise vip decides which one
        // shows.
        vb.titleBlur.setVisibility(showBlur && !vip ? View.VISIBLE : View.GONE);
        vb.titleBlurVip.setVisibility(showBlur && vip ? View.VISIBLE : View.GONE);
        vb.seekbarBlur.setVisibility(showBlur ? View.VISIBLE : View.GONE);
        vb.sliderNumTv.setVisibility(showBlur ? View.VISIBLE : View.GONE);
        vb.seekbarBlur.setOnValueSettledListener(new FeatureListener(this));
        vb.seekbarBlur.addOnValueChangeListener(new FeatureListener(this));
        // Shows the slider's starting value before onStyleChange moves the slider.
        vb.sliderNumTv.setText(String.valueOf(vb.seekbarBlur.getProgress()));
        vb.builtImgLayout.setOnClickListener(new SharedActionClickListener((byte) 19, this));
        vb.pictureImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the vip variant only continues when the vip check passes
                if (vip && !ButtonClickAction.isAllowed(getContext())) {
                    return;
                }
                requestReadMediaImagesPermissions(new TaskRunner((byte) 12, CommBgPictureFeature.this));
            }
        });

    }

    @Override
    public final void onStyleChange(JsonStore json) {
        String bg = json.getTyped("color://#FFFFFF", String.class, "bg");
        selectedName = "";
        if (bg.startsWith("file://")) {
            String name = bg.substring(7);
            selectedName = new File(name).getName();
        }
        ArrayList<Object> data = new ArrayList<>();
        File dir = DeviceUtils.getPicturesDir();
        if (dir.exists() && dir.isDirectory()) {
            // listFiles returns null when the folder cannot be listed, which leaves the thumbnail
            // list empty.
            File[] files = dir.listFiles();
            if (null != files) {
                Arrays.sort(files, new ItemComparator((byte) 3));
                data.addAll(Arrays.asList(files));
            }
        }

        adapter.initList(data);
        // The blur slider falls back to 0 when "bg_picture_blur" is unset.
        vb.seekbarBlur.setProgress(json.getTyped(0, int.class, "bg_picture_blur"));
    }

    public final void switchPicture(File file) {
        // the chosen picture is copied into the widget's own bg_using folder
        File dir = new File(DeviceUtils.getWidgetDesignDir(getSuperFragment().getSerialId()), "bg_using");
        File targetFile = new File(dir, file.getName());
        try {
            ClickTracker.deleteFiles(dir);
            ClickTracker.copyFile(file, targetFile);

            HashMap<String, Object> values = new HashMap<>();
            values.put("bg", "file://bg_using/" + file.getName());
            JsonStore style = getStyle();
            boolean needShowOrig = CommBgAlphaFeature.getAlpha(style, 255) == 0;
            if (needShowOrig) {
                values.put("bg_alpha", 255);
            }
            notifyStyle(values);
        } catch (Exception e) {
            Logger.logError("CommBgPictureFeature", "error", e);
        }
    }
    /**
     * Truncates toward zero, so 12.7 shows as "12".
     */
    public final void updateSliderNum(float value) {
        vb.sliderNumTv.setText(String.valueOf((int) value));
    }
}

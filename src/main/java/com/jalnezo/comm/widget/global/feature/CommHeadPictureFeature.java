package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.SharedActionClickListener;
import unnamed.ClickTracker;
import unnamed.HeadPictureCallback;
import unnamed.ItemBindingAdapter;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.ViewBinding;
import com.bumptech.glide.RequestBuilder;
import unnamed.DeviceUtils;

public class CommHeadPictureFeature extends AbsVBFeature<CommViewFeatureHeadPictureBinding> {
    /**
     * Created in onInit; onStyleChange fills it with File items, which assign casts back to File.
     */
    public ItemBindingAdapter headAdapter;
    public String titleText;
    // 副标题：布局里没有副标题行，调用方只置空
    public String subtitleText;
    /**
     * Bare file name, not a path, of the picture to mark as chosen; empty means nothing is marked.
     */
    public String selectedFileName;

    /**
     * Only this constructor sets selectedFileName to "". With the int constructor it starts null,
     * which TextUtils.isEmpty also treats as "nothing selected".
     */
    public CommHeadPictureFeature() {
        selectedFileName = "";
    }

    @Override
    public final void onInit(JsonStore store) {
        // A null title leaves the text already in the layout.
        if(titleText != null){
            vb.normalFeatureTitleTv.setText(titleText);
        }
        vb.more.setOnClickListener(new SharedActionClickListener((byte) 25,this));
        // Horizontal, not reversed, so the list reads newest to oldest from the left, in the order
        // onStyleChange gives.
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        (headAdapter = new ItemBindingAdapter<Object, CommViewFeatureHeadPictureItemBinding>(getContext()) {
            @Override
            public final void assign(int position, CommViewFeatureHeadPictureItemBinding vb, Object t) {
                CommViewFeatureHeadPictureItemBinding vb2 = vb;
                // Holds only because onStyleChange passes a List<File> to initList.
                File file = (File) t;
                ((RequestBuilder) ((RequestBuilder) Glide.with(CommHeadPictureFeature.this.getContext())
                        .load(file)
                        .centerCrop())
                        .placeholder(R.drawable.ic_tab_background))
                        .into(vb2.img);
                // Exact match on the file name: with selectedFileName "a.png", only ".../a.png"
                // passes.
                if (!TextUtils.isEmpty(selectedFileName) && file.getName().equals(selectedFileName)) {
                    // Chosen item gets a fixed tint; every other item gets a transparent tint, so
                    // recycled views never keep an old mark.
                    vb2.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0xFF07B9B9));
                } else {
                    vb2.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0));
                }
            }
        }).setOnBaseItemClickListener(new HeadPictureCallback(this));
        headAdapter.setOnBaseItemLongClickListener(new HeadPictureCallback(this));
        vb.recyclerView.setAdapter(headAdapter);
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        // Uses the colour value given as the first argument when "head" is unset, so
        // selectedFileName stays empty.
        String head = store.getTyped("color://#FFFFFF", String.class, "head");
        selectedFileName = "";
        if (head.startsWith("file://")) {
            String path = head.substring(7);
            selectedFileName = new File(path).getName();
        }

        List<File> lists = new ArrayList<>();
        // With no Context, or no folder on disk, the list stays empty and initList clears the
        // strip.
        if (getHeadDirPath() != null) {
            File dirPath = new File(getHeadDirPath());
            if (dirPath.exists() && dirPath.isDirectory()) {
                // listFiles returns null if the folder cannot be read, hence the check below.
                File[] fs = dirPath.listFiles();
                //按照修改时间排序
                if (fs != null) {
                    // Descending by lastModified: files stamped 200 and 100 come out as 200 then
                    // 100.
                    Arrays.sort(fs, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    lists.addAll(Arrays.asList(fs));
                }
            }
        }

        headAdapter.initList(lists);
    }

    /**
     * Returns the absolute path of Pictures/head under the app's external files folder, or under
     * internal storage when getExternalFilesDir gives null; returns null without a Context. The
     * folder is not created here.
     */
    public final String getHeadDirPath() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        File widgetFileDir = context.getExternalFilesDir(null);
        if (widgetFileDir == null) {
            widgetFileDir = context.getFilesDir();
        }
        widgetFileDir = new File(widgetFileDir, "Pictures/head");
        Logger.debug("widgetFileDir=" + widgetFileDir.getAbsolutePath());
        return widgetFileDir.getAbsolutePath();
    }

    /**
     * Any exception from mkdirs or copyFile is logged and skips notifyStyle, so the style changes
     * only after the copy is in place.
     */
    public final void applyHeadFile(File srcFile) {
        File headImageSavePath = DeviceUtils.getWidgetDesignDir(getSuperFragment().getSerialId());
        File headImage = new File(headImageSavePath, "head_using");
        // The copy keeps the source file's name, so the value sent below names the same file that
        // onStyleChange and assign later compare by name.
        File headFile = new File(headImage, srcFile.getName());
        try {
            ClickTracker.mkdirs(headImage);
            ClickTracker.copyFile(srcFile,headFile);
            notifyStyle("head", "file://head_using/" + srcFile.getName());
        } catch (Exception e) {
            Logger.error("CommHeadPictureFeature","error",e);
        }
    }

    /**
     * Leaves every field at its Java default, so selectedFileName is null and not "".
     */
    public CommHeadPictureFeature(int i) {
    }
}

package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureItemBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateHeadPictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.ClickTracker;
import unnamed.HeadPicture0ItemListener;
import unnamed.ItemBindingAdapter;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.WidgetActionClickListener;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

/**
 * 功能模板 头像图片
 * 存数据的格式为：color://#FFFFFF（颜色值）、file://head_using_0/xxx.jpg（图片路径）
 */
public class CommTemplateHeadPicture0Feature extends AbsVBFeature<CommViewFeatureTemplateHeadPictureBinding> {

    public String title;
    // 副标题：布局里没有副标题行，调用方只置空
    public String subtitle;

    public ItemBindingAdapter adapter; // 适配器
    public String selectedFileName; // 选中图片文件名

    public CommTemplateHeadPicture0Feature() {
        selectedFileName = "";
        title = "头像";
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.normalFeatureTitleTv.setText(title);
        vb.more.setOnClickListener(new WidgetActionClickListener((byte) 6, this));
        // The layout is horizontal and not reversed, so pictures scroll sideways in list order.
        vb.templateHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new ItemBindingAdapter<Object, CommViewFeatureHeadPictureItemBinding>(getContext()) {
            @Override
            public final void assign(int position, CommViewFeatureHeadPictureItemBinding vb, Object data) {
                CommViewFeatureHeadPictureItemBinding itemVB = vb;
                File file = (File) data;
                Glide.with(CommTemplateHeadPicture0Feature.this.getContext()).load(file).centerCrop()
                        .placeholder(R.drawable.ic_tab_background).into(itemVB.img);

                // Matches on the exact file name, e.g. selected "a.jpg"
                // highlights ".../Pictures/head/a.jpg". The empty check means no picture is
                // selected when no file name is stored.
                if (!TextUtils.isEmpty(selectedFileName) && file.getName().equals(selectedFileName)) {
                    itemVB.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0xFF07B9B9));
                } else {
                    // The transparent tint is set explicitly because the RecyclerView reuses item
                    // views, and a reused view would otherwise keep an earlier highlight.
                    itemVB.imgCheck.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }
        };
        adapter.setOnBaseItemClickListener(new HeadPicture0ItemListener(this));
        adapter.setOnBaseItemLongClickListener(new HeadPicture0ItemListener(this));
        vb.templateHeadRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        String key = "head_0";
        String value = jsonStore.getTyped("color://#FFFFFF", String.class, key);

        // This is cleared first, so switching from a picture back to a colour value removes the
        // old highlight.
        selectedFileName = "";
        if (value.startsWith("file://")) {
            String pickPath = value.substring("file://".length());
            // 获取图片文件名
            selectedFileName = new File(pickPath).getName();
        }

        // 加载图片目录
        List<File> files = new ArrayList<>();
        // getWidgetFileDir returns null only when there is no context. A missing folder, a
        // non-directory or a failed listFiles all leave the list empty, and the adapter is still
        // refreshed, just with no items.
        if (getWidgetFileDir() != null) {
            File file = new File(getWidgetFileDir());
            if (file.exists() && file.isDirectory()) {
                File[] array = file.listFiles();
                if (array != null) {
                    // String.compareTo orders by character code, so names sort case-sensitively:
                    // "B.jpg" comes before "a.jpg", and "10.jpg" comes before "2.jpg".
                    Arrays.sort(array, new Comparator<File>() {
                        @Override
                        public int compare(File first, File second) {
                            return first.getName().compareTo(second.getName());
                        }
                    });
                    files.addAll(Arrays.asList(array));
                }
            }
        }
        // 刷新adapter
        adapter.initList(files);
    }

    /**
     * 头像图片所在文件夹, 外部存储空间 /sdcard/Android/data/com.xx/files/Pictures/head
     */
    public final String getWidgetFileDir() {
        Context context = getContext();
        // Without a context no storage folder can be found, so null is returned and onStyleChange
        // skips the listing.
        if (context == null) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used in its place.
        File widgetDir = context.getExternalFilesDir(null);
        if (widgetDir == null) {
            widgetDir = context.getFilesDir();
        }
        File file = new File(widgetDir,  "Pictures/head");
        Logger.d("widgetFileDir=" + file.getAbsolutePath());
        // The path is returned whether or not the folder exists; onStyleChange checks that.
        return file.getAbsolutePath();
    }

    /**
     * 应用头像图片
     */
    public final void applyPicture(File file) {
        // The copy goes into the folder DeviceUtils gives for the fragment's serial id. The stored
        // value keeps only "head_using_0/<name>", relative to that folder.
        File usingDir = new File(DeviceUtils.getWidgetDesignDir(getSuperFragment().getSerialId()), "head_using_0");
        File targetFile = new File(usingDir, file.getName());
        try {
            ClickTracker.mkdirs(new File[]{usingDir});
            // The copy is made before notifyStyle, so the stored path names a file already
            // written. If mkdirs or copyFile throws, nothing is stored and the error is only
            // logged.
            ClickTracker.copyFile(file, targetFile);
            notifyStyle("head_0", "file://head_using_0/" + file.getName());
        } catch (Exception e) {
            Logger.e("CommTemplateHeadPicture0Feature", "error", e);
        }
    }

    /**
     * Unlike the no-argument constructor, this one assigns no fields, so title and
     * selectedFileName start as null. The adapter's TextUtils.isEmpty check treats a null name as
     * no selection.
     */
    public CommTemplateHeadPicture0Feature(int i) {
    }

}

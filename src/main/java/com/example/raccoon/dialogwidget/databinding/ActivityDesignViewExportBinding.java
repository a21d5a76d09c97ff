/*
 * Holds typed references to the views of the activity_design_view_export layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and passes the
 * root to bind. bind looks up each required child by its ID and builds the object only when every
 * lookup succeeds; otherwise it logs the missing ID and returns null. The root is cast to
 * RadiusCardView, so the layout's top element must be of that type. Once built, the references
 * never change, and getRoot hands back the same root for attaching to a window or parent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.dalsatec.core.widget.layout.RadiusCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityDesignViewExportBinding implements ViewBinding {

    /**
     * Top-level view of the layout, returned by getRoot. It is typed as RadiusCardView because
     * bind casts the passed root to that class.
     */
    private final RadiusCardView rootView;

    public final CheckBox cbClearTransparent;
    public final CheckBox cbCorner38px;
    public final TextView clearSaveImg;
    public final ImageView closeExport;
    public final TextView dpiSliderNumTv;
    public final TextView expandBtn;
    /**
     * Declared as plain View, the only field without a widget type, so bind stores whatever view
     * carries this ID without a cast.
     */
    public final View exportDiving;
    public final TextView exportSaveImg;
    public final LinearLayout exportToolbar;
    public final ScrollView exportWrapDesign;
    public final RadioGroup groupFileFormat;
    public final RadioGroup groupViewType;
    public final TextView heightSliderNumTv;
    public final TextView radiusSliderNumTv;
    public final RadioButton rbFileFormatJpg;
    public final RadioButton rbFileFormatPng;
    public final RadioButton rbOnDesign;
    public final RadioButton rbOnItem;
    public final IconThumbSlider seekbarDpi;
    public final IconThumbSlider seekbarHeight;
    public final IconThumbSlider seekbarRadius;
    public final IconThumbSlider seekbarWidth;
    public final TextView width1000px;
    public final TextView width1600px;
    public final TextView width440px;
    public final TextView widthSliderNumTv;

    /**
     * Returns the narrower RadiusCardView type rather than View, which Java allows for an
     * overriding method, so callers get card-specific methods without casting.
     */
    @Override
    public RadiusCardView getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attaching. The result can
     * still be null if a required view is missing.
     */
    public static ActivityDesignViewExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Private so that instances come only from bind, which passes a non-null view for every
     * argument, each found under rootView.
     */
    private ActivityDesignViewExportBinding(RadiusCardView rootView, CheckBox cbClearTransparent,
            CheckBox cbCorner38px, TextView clearSaveImg, ImageView closeExport,
            TextView dpiSliderNumTv, TextView expandBtn, View exportDiving, TextView exportSaveImg,
            LinearLayout exportToolbar, ScrollView exportWrapDesign, RadioGroup groupFileFormat,
            RadioGroup groupViewType, TextView heightSliderNumTv, TextView radiusSliderNumTv,
            RadioButton rbFileFormatJpg, RadioButton rbFileFormatPng, RadioButton rbOnDesign,
            RadioButton rbOnItem, IconThumbSlider seekbarDpi, IconThumbSlider seekbarHeight,
            IconThumbSlider seekbarRadius, IconThumbSlider seekbarWidth, TextView width1000px,
            TextView width1600px, TextView width440px, TextView widthSliderNumTv) {
        this.rootView = rootView;
        this.cbClearTransparent = cbClearTransparent;
        this.cbCorner38px = cbCorner38px;
        this.clearSaveImg = clearSaveImg;
        this.closeExport = closeExport;
        this.dpiSliderNumTv = dpiSliderNumTv;
        this.expandBtn = expandBtn;
        this.exportDiving = exportDiving;
        this.exportSaveImg = exportSaveImg;
        this.exportToolbar = exportToolbar;
        this.exportWrapDesign = exportWrapDesign;
        this.groupFileFormat = groupFileFormat;
        this.groupViewType = groupViewType;
        this.heightSliderNumTv = heightSliderNumTv;
        this.radiusSliderNumTv = radiusSliderNumTv;
        this.rbFileFormatJpg = rbFileFormatJpg;
        this.rbFileFormatPng = rbFileFormatPng;
        this.rbOnDesign = rbOnDesign;
        this.rbOnItem = rbOnItem;
        this.seekbarDpi = seekbarDpi;
        this.seekbarHeight = seekbarHeight;
        this.seekbarRadius = seekbarRadius;
        this.seekbarWidth = seekbarWidth;
        this.width1000px = width1000px;
        this.width1600px = width1600px;
        this.width440px = width440px;
        this.widthSliderNumTv = widthSliderNumTv;
    }

    /**
     * Takes a root already inflated from this layout, or an equivalent tree. It returns null
     * instead of throwing when a required ID is absent, so callers must check the result. A view
     * found under the right ID but of the wrong class still fails with ClassCastException at its
     * cast.
     */
    public static ActivityDesignViewExportBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labeled block: any failed lookup breaks out to the logging code below and skips the
        // constructor. Only reaching the return inside the block yields a binding.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so each call reports
            // only one missing ID. For example, if both seekbar_dpi and width_440px are absent,
            // the log names only seekbar_dpi.
            id = R.id.cb_clear_transparent;
            CheckBox cbClearTransparent = (CheckBox) DeviceUtils.findViewByIdRecursive(R.id.cb_clear_transparent, rootView);
            if (cbClearTransparent == null) {
                break missingId;
            }

            id = R.id.cb_corner_38px;
            CheckBox cbCorner38px = (CheckBox) DeviceUtils.findViewByIdRecursive(R.id.cb_corner_38px, rootView);
            if (cbCorner38px == null) {
                break missingId;
            }

            id = R.id.clear_save_img;
            TextView clearSaveImg = (TextView) DeviceUtils.findViewByIdRecursive(R.id.clear_save_img, rootView);
            if (clearSaveImg == null) {
                break missingId;
            }

            id = R.id.close_export;
            ImageView closeExport = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_export, rootView);
            if (closeExport == null) {
                break missingId;
            }

            id = R.id.dpi_slider_num_tv;
            TextView dpiSliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.dpi_slider_num_tv, rootView);
            if (dpiSliderNumTv == null) {
                break missingId;
            }

            id = R.id.expand_btn;
            TextView expandBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.expand_btn, rootView);
            if (expandBtn == null) {
                break missingId;
            }

            id = R.id.export_diving;
            // No cast here, since the field is typed View.
            View exportDiving = DeviceUtils.findViewByIdRecursive(R.id.export_diving, rootView);
            if (exportDiving == null) {
                break missingId;
            }

            id = R.id.export_save_img;
            TextView exportSaveImg = (TextView) DeviceUtils.findViewByIdRecursive(R.id.export_save_img, rootView);
            if (exportSaveImg == null) {
                break missingId;
            }

            id = R.id.export_toolbar;
            LinearLayout exportToolbar = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.export_toolbar, rootView);
            if (exportToolbar == null) {
                break missingId;
            }

            id = R.id.export_wrap_design;
            ScrollView exportWrapDesign = (ScrollView) DeviceUtils.findViewByIdRecursive(R.id.export_wrap_design, rootView);
            if (exportWrapDesign == null) {
                break missingId;
            }

            id = R.id.group_file_format;
            RadioGroup groupFileFormat = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.group_file_format, rootView);
            if (groupFileFormat == null) {
                break missingId;
            }

            id = R.id.group_view_type;
            RadioGroup groupViewType = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.group_view_type, rootView);
            if (groupViewType == null) {
                break missingId;
            }

            id = R.id.height_slider_num_tv;
            TextView heightSliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.height_slider_num_tv, rootView);
            if (heightSliderNumTv == null) {
                break missingId;
            }

            id = R.id.radius_slider_num_tv;
            TextView radiusSliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.radius_slider_num_tv, rootView);
            if (radiusSliderNumTv == null) {
                break missingId;
            }

            id = R.id.rb_file_format_jpg;
            RadioButton rbFileFormatJpg = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_file_format_jpg, rootView);
            if (rbFileFormatJpg == null) {
                break missingId;
            }

            id = R.id.rb_file_format_png;
            RadioButton rbFileFormatPng = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_file_format_png, rootView);
            if (rbFileFormatPng == null) {
                break missingId;
            }

            id = R.id.rbOnDesign;
            RadioButton rbOnDesign = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rbOnDesign, rootView);
            if (rbOnDesign == null) {
                break missingId;
            }

            id = R.id.rbOnItem;
            RadioButton rbOnItem = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rbOnItem, rootView);
            if (rbOnItem == null) {
                break missingId;
            }

            id = R.id.seekbar_dpi;
            IconThumbSlider seekbarDpi = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.seekbar_dpi, rootView);
            if (seekbarDpi == null) {
                break missingId;
            }

            id = R.id.seekbar_height;
            IconThumbSlider seekbarHeight = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.seekbar_height, rootView);
            if (seekbarHeight == null) {
                break missingId;
            }

            id = R.id.seekbar_radius;
            IconThumbSlider seekbarRadius = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.seekbar_radius, rootView);
            if (seekbarRadius == null) {
                break missingId;
            }

            id = R.id.seekbar_width;
            IconThumbSlider seekbarWidth = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.seekbar_width, rootView);
            if (seekbarWidth == null) {
                break missingId;
            }

            id = R.id.width_1000px;
            TextView width1000px = (TextView) DeviceUtils.findViewByIdRecursive(R.id.width_1000px, rootView);
            if (width1000px == null) {
                break missingId;
            }

            id = R.id.width_1600px;
            TextView width1600px = (TextView) DeviceUtils.findViewByIdRecursive(R.id.width_1600px, rootView);
            if (width1600px == null) {
                break missingId;
            }

            id = R.id.width_440px;
            TextView width440px = (TextView) DeviceUtils.findViewByIdRecursive(R.id.width_440px, rootView);
            if (width440px == null) {
                break missingId;
            }

            id = R.id.width_slider_num_tv;
            TextView widthSliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.width_slider_num_tv, rootView);
            if (widthSliderNumTv == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned non-null. The cast of rootView to
            // RadiusCardView throws ClassCastException if the root has another type.
            return new ActivityDesignViewExportBinding((RadiusCardView) rootView, cbClearTransparent,
                    cbCorner38px, clearSaveImg, closeExport, dpiSliderNumTv, expandBtn, exportDiving,
                    exportSaveImg, exportToolbar, exportWrapDesign, groupFileFormat, groupViewType,
                    heightSliderNumTv, radiusSliderNumTv, rbFileFormatJpg, rbFileFormatPng,
                    rbOnDesign, rbOnItem, seekbarDpi, seekbarHeight, seekbarRadius, seekbarWidth,
                    width1000px, width1600px, width440px, widthSliderNumTv);
        }
        // getResourceName turns the failing ID into its package:type/entry name for the log. It
        // throws Resources.NotFoundException if the root's resources do not know the ID.
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Null signals that the view tree does not match this layout; inflate passes it straight
        // back to its caller.
        return null;
    }

    /**
     * Inflates with attachToRoot false even when attaching is requested, so the parent only
     * supplies LayoutParams, and the root is added afterwards by hand. A true attachToParent with
     * a null parent throws NullPointerException at addView.
     */
    public static ActivityDesignViewExportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_design_view_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind checks its children, so on a null result the
        // incomplete view stays attached.
        return bind(root);
    }
}

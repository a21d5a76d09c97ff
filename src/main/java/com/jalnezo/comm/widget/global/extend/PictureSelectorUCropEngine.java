package com.jalnezo.comm.widget.global.extend;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Crops the picked picture with uCrop before PictureSelector hands it back. The options (aspect
 * ratio and the like) are the caller's; without them uCrop's defaults apply.
 */
public class PictureSelectorUCropEngine implements CropFileEngine {
    private final UCrop.Options options;

    public PictureSelectorUCropEngine() {
        this(new UCrop.Options());
    }

    public PictureSelectorUCropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.of(srcUri, destinationUri).withOptions(options).start(fragment.requireContext(), fragment, requestCode);
    }
}

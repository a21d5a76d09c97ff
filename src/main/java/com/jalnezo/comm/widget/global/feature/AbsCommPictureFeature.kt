/*
 * Lets the user pick an image for a widget style, crop it, and show a rounded thumbnail of it.
 * Tapping the choose button first asks for permission to read media images. It then opens the
 * picture selector with UCrop cropping. The result goes to PictureResultListener along with a
 * destination file in the widget design directory, named by styleKey(). A successful pick records
 * the key in the style, tapping the thumbnail deletes the file, and onStyleChange shows or hides
 * the thumbnail depending on whether that file exists.
 */
package com.jalnezo.comm.widget.global.feature

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePictureBinding
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.dalsatec.core.utils.ToastUtils
import com.yalantis.ucrop.UCrop
import unnamed.DeviceUtils
import unnamed.JsonStore
import unnamed.PictureResultListener
import java.io.File
import java.util.ArrayList
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 公用的图片选择器组件
 */
abstract class AbsCommPictureFeature : AbsVBFeature<CommViewFeaturePictureBinding> {
    private val TAG: String = javaClass.simpleName
    private var title: String? = null
    /**
     * Crop aspect ratio parts; the first two constructors leave both at -1, and picture() hands
     * them to UCrop as floats without checking them.
     */
    private var aspectRatioX: Int = -1
    private var aspectRatioY: Int = -1

    constructor() {
        aspectRatioX = -1
        aspectRatioY = -1
    }

    constructor(title: String?) {
        aspectRatioX = -1
        aspectRatioY = -1
        this.title = title
    }

    constructor(title: String?, aspectRatioX: Int, aspectRatioY: Int) {
        this.title = title
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
    }

    /**
     * Names both the style entry and the image file inside the design directory, so picture(),
     * getFile() and onStyleChange only agree if it returns the same value each time.
     */
    abstract fun styleKey(): String

    private fun picture() {
        val options = UCrop.Options()
        // 设置宽高比例
        options.withAspectRatio(aspectRatioX.toFloat(), aspectRatioY.toFloat())
        // 禁用拖动裁剪图片
        options.isDragCropImages(false)

        // The destination file given to the listener is the same path getFile() builds, so the
        // later preview and delete act on that path.
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine(options))
            .forResult(PictureResultListener(context,
                1000,
                File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), styleKey()),
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first item is read; an empty list shows a failure toast and
                        // leaves the style untouched.
                        if (result.isNotEmpty()) {
                            val localMedia = result[0]
                            val compressPath = localMedia.compressPath
                            Log.d(TAG, "onResult: $compressPath")
                            notifyStyle(styleKey(), "file://${styleKey()}")
                        } else {
                            ToastUtils.showResource(R.string.handle_img_fail)
                        }
                    }

                    override fun onCancel() {

                    }
                }))
    }

    fun getFile(): File {
        return File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), styleKey())
    }

    override fun onInit(style: JsonStore) {
        if (title != null) {
            vb.title.text = title
        }
        // The selector opens only from the permission callback, so nothing happens until access is
        // granted.
        vb.choosePic.setOnClickListener {
            requestReadMediaImagesPermissions { picture() }
        }
        // 点击预览图删除已选图片
        vb.previewImageLayout.setOnClickListener {
            // Removes the image file and notifies the style without a key or value, while
            // onStyleChange decides visibility from whether the file exists.
            getFile().delete()
            notifyStyle()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        super.onStyleChange(style)

        // A missing file hides the preview and returns before any Glide load, so no stale
        // thumbnail is requested.
        getFile().let {
            if (!it.exists()) {
                vb.previewImageLayout.visibility = View.GONE
                return
            } else {
                vb.previewImageLayout.visibility = View.VISIBLE
            }

            // Both caches are skipped because every pick reuses one path, so a cached entry for
            // that path would keep showing the previous image; the bitmap gets 22 px rounded
            // corners and is sized to 120 px.
            Glide.with(context)
                .asBitmap()
                .load(it)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(22))
                .override(120)
                .into(vb.previewImage)
        }
    }
}

/*
 * Lets the user pick and crop one picture once image-read permission is granted, and stores its
 * compressed path in the style under "picture". getPath reads that value back unchanged, with no
 * resolution against a render directory.
 */
package com.jalnezo.widget.picture.feature

import com.chenying.huawei.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgBinding
import java.io.File
import unnamed.DeviceUtils
import unnamed.PictureResultListener
import unnamed.JsonStore
import unnamed.Logger

class ImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureImgBinding>() {

    private fun picture() {
       // Folder "picture" under this widget's design directory, passed to the result listener.
       val appFolderPath = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId),"picture")
        val model = basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
        val resultCallback = PictureResultListener(context, 1000,appFolderPath,object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result shows a failure toast and writes nothing to the style.
                if (result.isEmpty()) {
                    toast(R.string.handle_img_fail)
                    return
                }
                val path = result[0].compressPath
                val realPath = result[0].realPath
                Logger.info( "path=${path}")
                Logger.info( "realPath=${realPath}")
                // The compressed path is stored, not realPath, which is only logged.
                notifyStyle(STYLE_KEY_PICTURE, path)
            }
            override fun onCancel() {
            }
        })
        model.forResult(resultCallback)
    }

    override fun onInit(style: JsonStore) {

       vb.choosePic.setOnClickListener {
           requestReadMediaImagesPermissions { picture() }
       }

    }

    override fun onStyleChange(style: JsonStore) {
    }

    companion object {

       var STYLE_KEY_PICTURE = "picture"

        @JvmStatic
        fun getPath(style: JsonStore): String? {
            // Returns null when the key is absent.
            return  style.getTyped(null, String::class.java, STYLE_KEY_PICTURE)
        }
    }
}

/*
 * Lets the user pick either one picture or a folder of pictures for a widget, and writes the
 * choice into its style. Each button runs picture only after requestReadMediaImagesPermissions,
 * and the folder button first shows a confirm dialog. picture opens a cropping picture selector.
 * Its callback either copies the chosen file into the widget's design folder or takes the chosen
 * file's folder, then posts mode and path together through notifyStyle. getMode and getPicture
 * read those two keys back.
 */
package com.jalnezo.widget.picture.feature

import androidx.fragment.app.FragmentActivity
import com.chenying.huawei.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding
import java.io.File
import unnamed.DeviceUtils
import unnamed.ClickTracker
import unnamed.ConfigProvider
import unnamed.PictureResultListener
import unnamed.JsonStore
import unnamed.Logger

/**
 * Picture of the MIUI picture widgets. Mode 1 keeps one picture, copied into the widget's
 * widget_picture folder and stored as a path relative to the widget's image folder. Mode 2 keeps
 * the absolute path of a folder the widget picks pictures from at random.
 */
class MIUINewImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureNewImgBinding>() {

    private fun picture(isSingle: Boolean) {
        val model = basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
        // Target under the widget's design folder for the selector result, named by
        // ConfigProvider.newFileName on each call.
        val basePath = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), ConfigProvider.newFileName())
        val resultCallback = PictureResultListener(context, 1000, basePath, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result shows the failure toast and never reaches notifyStyle, so the
                // style is left as it was.
                if (result.isEmpty()) {
                    toast(R.string.handle_img_fail)
                    return
                }
                val map: MutableMap<String, Any?> = HashMap()
                if (isSingle) {
                    // Only the first result is used: single mode reads its compressPath, folder
                    // mode its realPath.
                    val srcFile = File(result[0].compressPath)
                    val targetDir = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), "widget_picture")
                    try {
                        // The folder only ever holds the latest picture.
                        ClickTracker.deleteFiles(targetDir)
                        ClickTracker.copyFile(srcFile, File(targetDir, srcFile.name))
                    } catch (e: Exception) {
                        // If deleting or copying throws, the map is never posted, so mode and
                        // picture keep their previously stored values.
                        Logger.error(TAG, "copy picture error ${e.message}", e)
                        toast(R.string.handle_img_fail)
                        return
                    }
                    map[STYLE_KEY_MODE] = 1
                    // Stored relative to the design folder: a source named a.jpg gives mode 1 and
                    // picture widget_picture/a.jpg.
                    map[STYLE_KEY_PICTURE] = "widget_picture/${srcFile.name}"
                } else {
                    map[STYLE_KEY_MODE] = 2
                    // A picture at /storage/pics/x.jpg stores /storage/pics. File.parent is null
                    // for a path with no parent part.
                    map[STYLE_KEY_PICTURE] = File(result[0].realPath).parent
                }
                notifyStyle(map)
            }

            override fun onCancel() {
            }
        })
        model.forResult(resultCallback)
    }

    override fun onInit(style: JsonStore) {
        vb.choosePic.setOnClickListener {
            requestReadMediaImagesPermissions { picture(true) }
        }
        vb.chooseDir.setOnClickListener {
            // The context must be a FragmentActivity or this cast throws. The selector only starts
            // once the dialog's button is pressed, and the dialog is dismissed before the
            // permission request.
            CommAlertDialog(context as FragmentActivity, false)
                .setTitle("文件夹随机播放模式")
                .setMessage("任意选取某个文件夹下的图片，小部件会随机显示这个文件夹下的一张图片，点击小部件可切换图片。")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtn("选取") { dialog, _ ->
                    dialog.dismiss()
                    requestReadMediaImagesPermissions { picture(false) }
                }
                .show()
        }
    }

    companion object {
        private const val TAG = "MIUINewImageFeature"
        const val STYLE_KEY_MODE = "picture_mode"
        const val STYLE_KEY_PICTURE = "picture"

        @JvmStatic
        fun getMode(style: JsonStore): Int {
            // Falls back to mode 1 when no mode is stored, the same mode single-picture selection
            // writes.
            return style.getTyped(1, Int::class.java, STYLE_KEY_MODE)
        }

        /**
         * Mode 1: the path relative to the widget's image folder; mode 2: the folder's absolute
         * path. Null until a picture is chosen.
         */
        @JvmStatic
        fun getPicture(style: JsonStore): String? {
            return style.getTyped(null, String::class.java, STYLE_KEY_PICTURE)
        }
    }
}

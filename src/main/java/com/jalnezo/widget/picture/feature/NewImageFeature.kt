package com.jalnezo.widget.picture.feature

import androidx.fragment.app.FragmentActivity
import com.chenying.huawei.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding
import java.io.File
import unnamed.DeviceUtils
import unnamed.ConfigProvider
import unnamed.PictureResultListener
import unnamed.JsonStore
import unnamed.Logger
import unnamed.WidgetRenderResource
import unnamed.ClickTracker

class NewImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureNewImgBinding>() {

    /**
     * isSingle true gives mode 1 (one copied picture); false gives mode 2 (the picked file's
     * folder).
     */
    private fun picture(isSingle: Boolean) {
        val model = basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
        // A fresh name from ConfigProvider.newFileName() is used for each pick.
        val basePath = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), ConfigProvider.newFileName())
        val resultCallback = PictureResultListener(context, 1000,basePath,object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isEmpty()) {
                    toast(R.string.handle_img_fail)
                    return
                }
                val path = result[0].compressPath
                val realPath = result[0].realPath
                Logger.info(TAG, "path=${path}")
                Logger.info(TAG, "realPath=${realPath}")
                val map: MutableMap<String, Any?> = HashMap()
                if (isSingle) {
                    val srcFile = File(path)
                    // switchPicture only logs copy failures and removes any partial copy, so the
                    // style is written only when the copied picture exists.
                    switchPicture(srcFile)
                    // Same directory and file name that switchPicture writes to.
                    val copiedFile = File(File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), "widget_picture"), srcFile.name)
                    if (!copiedFile.exists()) {
                        toast(R.string.handle_img_fail)
                        return
                    }
                    map[STYLE_KEY_MODE] = 1
                    map[STYLE_KEY_PICTURE] = "file://${"widget_picture"}/${srcFile.name}"
                } else {
                    map[STYLE_KEY_MODE] = 2
                    // Only the folder is kept: realPath "/x/y/a.jpg" stores "/x/y".
                    map[STYLE_KEY_PICTURE] = File(realPath).parent
                }
                // Mode and path go out in one notifyStyle call, so they change together.
                notifyStyle(map)
            }

            override fun onCancel() {
            }
        })
        model.forResult(resultCallback)
    }

    private fun switchPicture(src: File) {
        val targetDir = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId), "widget_picture")
        val targetFile = File(targetDir, src.name)
        try {
            // Clearing the target directory runs before the copy, so only the newly picked picture
            // is left in it.
            ClickTracker.deleteFiles(targetDir)
            ClickTracker.copyFile(src, targetFile)
        } catch (e: Exception) {
            Logger.error(TAG, "switchPicture error ${e.message}", e)
            targetFile.delete()
        }
    }

    override fun onInit(style: JsonStore) {

        vb.choosePic.setOnClickListener {
            requestReadMediaImagesPermissions { picture(true) }
        }
        vb.chooseDir.setOnClickListener {
            // The cast requires the hosting context to be a FragmentActivity.
            val activity = context as FragmentActivity
            val dialogView = CommAlertDialog(activity,false)
            dialogView.setTitle("文件夹随机播放模式")
                .setMessage("任意选取某个文件夹下的图片，小部件会每半小时随机显示这个文件夹下的一张图片，手动点击小部件左侧部分可切换图片。")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtn("选取") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the permission request starts the folder-mode
                    // pick.
                    requestReadMediaImagesPermissions { picture(false) }
                }
                .show()
        }

    }

    override fun onStyleChange(style: JsonStore) {
    }

    companion object {
        private const val TAG = "NewImageFeature"

        /**
         * 图片选择模式
         **/
        const val STYLE_KEY_MODE = "picture_mode"

        /**
         * 图片路径
         **/
        const val STYLE_KEY_PICTURE = "picture"

        /**
         * Only writes into styleData; unlike notifyStyle, nothing is notified.
         */
        fun applyMode(styleData: JsonStore, mode: Int) {
            styleData.put(STYLE_KEY_MODE, mode)

        }

        fun applyPicture(styleData: JsonStore, path: String?) {
            styleData.put(STYLE_KEY_PICTURE, path)
        }

        fun getMode(style: JsonStore): Int {
            // A style without a mode is treated as single-picture mode 1.
            return style.getTyped(1, Int::class.java, STYLE_KEY_MODE)
        }

        fun getPicture(res: WidgetRenderResource): String? {
            val style = res.config
            if (getMode(style) == 1) {
                var path = style.getTyped(null, String::class.java, STYLE_KEY_PICTURE)
                // The fallback applies only when no path is stored; if the "picture" file is
                // missing, path stays null and null is returned.
                if (path == null){
                    // Fall back to a "picture" file in the render directory
                    val file = File(res.renderFile.absolutePath + File.separator + "picture")
                    if (file.exists()){
                        return file.absolutePath
                    }
                }
                if (path != null){
                    // "file://" paths are relative to the widget's render directory
                    if (path.startsWith("file://")) {
                        path = File(res.renderFile, path.substring(7)).absolutePath
                    } else if (res.renderType != WidgetRenderType.DESIGN){
                        path = path.replace("/.widget_design/", "/.widget/")
                    }
                }
                return path
            } else {
                return style.getTyped(null, String::class.java, STYLE_KEY_PICTURE)
            }
        }
    }
}

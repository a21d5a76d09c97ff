package com.jalnezo.widget.picture.feature

import com.chenying.huawei.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.picture.databinding.AppwidgetPictureGifViewFeatureGifImgBinding
import java.io.File
import unnamed.DeviceUtils
import unnamed.GifSaveResultListener
import unnamed.JsonStore
import unnamed.Logger
import unnamed.WidgetRenderResource

class ChooseGifFeature : AbsVBFeature<AppwidgetPictureGifViewFeatureGifImgBinding>() {

    private fun picture() {
        val basePath = File(DeviceUtils.getWidgetDesignDir(superFragment.serialId).absolutePath, "gif")
        val model = baseGifSelectorModel()
        // The selector result reaches onResult below through GifSaveResultListener, which is given
        // the "gif" folder under this widget's design directory.
        val resultCallback = GifSaveResultListener(context, basePath, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result only shows a failure toast and leaves the style untouched.
                if (result.isEmpty()) {
                    toast(R.string.handle_img_fail)
                    return
                }
                Logger.info(TAG, "saveFile " + result[0].realPath)
                notifyStyle(STYLE_KEY, "file://" + "gif")
                // Since the path value never changes between picks, this timestamp is the only
                // style value that differs after a new pick.
                notifyStyle(STYLE_PICK_TIME_KEY, System.currentTimeMillis())
                refreshTimeline()
            }

            override fun onCancel() {
            }
        })
        model.forResult(resultCallback)
    }

    override fun onInit(style: JsonStore) {
        // Picking a GIF needs read access to the user's images first
        vb.chooseLayout.setOnClickListener {
            requestReadMediaImagesPermissions { picture() }
        }
    }

    override fun onStyleChange(style: JsonStore) {
    }

    companion object {
        private const val TAG = "ChooseGifFeature"
        private const val STYLE_KEY = "gif"

        /**
         * 标记用户最后一次选择图片的时间戳
         */
        private const val STYLE_PICK_TIME_KEY = "gif_pick_time"

        fun getPath(res: WidgetRenderResource): String? {
            var path = res.config.getTyped(null, String::class.java, STYLE_KEY)
            if (path != null){
                // "file://" paths are relative to the widget's render directory
                if (path.startsWith("file://")) {
                    path = File(res.renderFile, path.substring(7)).absolutePath
                } else if (res.renderType != WidgetRenderType.DESIGN){
                    // For example ".../.widget_design/a.gif" becomes ".../.widget/a.gif"; design
                    // renders keep the path as stored.
                    path = path.replace("/.widget_design/", "/.widget/")
                }
            }
            return path
        }

        fun getPickTime(style: JsonStore):Long {
            // Returns -1 when no pick has been recorded.
            return style.getTyped(-1L,Long::class.java,STYLE_PICK_TIME_KEY)
        }

    }
}

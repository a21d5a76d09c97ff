/*
 * Picks and loads the floating ball's icon. A user image at a fixed path under the app's files
 * directory is used when it is in use; otherwise a drawable is looked up by resource name, with a
 * default as fallback. ICON_NAMES lists the names of the built-in drawables.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import java.io.File
import com.bumptech.glide.signature.ObjectKey

object FloatBallIconHelper {

    const val CUSTOM_ICON_FILE_NAME = "custom.png"

    val ICON_NAMES = listOf(
        "img_float_ball_def_icon",
        "img_microsoft_comet",
        "img_microsoft_stick_alien",
        "img_microsoft_stick_dragon_face",
        "img_microsoft_stick_frog",
        "img_microsoft_stick_ghost",
        "img_microsoft_stick_koala",
        "img_microsoft_stick_lobster",
        "img_microsoft_stick_pile_of_poo",
        "img_microsoft_stick_robot",
        "img_microsoft_stick_skull",
        "img_microsoft_stick_snowman",
        "img_microsoft_stick_sun_with_face",
        "img_microsoft_stick_whale"
    )

    fun getCustomIconDir(context: Context): File {
        // getExternalFilesDir can return null when external storage is unavailable, so internal
        // storage is the fallback.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, "Pictures/float_ball_icon")
    }

    fun getCustomIconFile(context: Context): File {
        return File(getCustomIconDir(context), CUSTOM_ICON_FILE_NAME)
    }

    fun loadIcon(context: Context, imageView: ImageView, iconResName: String?, iconFile: String?) {
        val customFile = getCustomIconFile(context)

        // iconFile is only tested for being non-empty; the image itself always comes from
        // getCustomIconFile, and if that file is missing the drawable is used instead.
        if (!iconFile.isNullOrEmpty() && customFile.exists()) {
            // 以文件修改时间作为缓存签名，替换图标后重新加载
            Glide.with(context)
                .load(customFile)
                .centerCrop()
                .signature(ObjectKey(customFile.lastModified()))
                .into(imageView)
        } else {
            // A null or empty name, or one that matches no drawable, gives
            // img_float_ball_def_icon.
            val resId = resolveIconRes(context, iconResName)
            imageView.setImageResource(resId)
        }
    }

    fun resolveIconRes(context: Context, resName: String?): Int {
        if (resName.isNullOrEmpty()) {
            return R.drawable.img_float_ball_def_icon
        }
        // getIdentifier returns 0 when no drawable has that name, and that case also falls back to
        // the default icon.
        val res = context.resources.getIdentifier(resName, "drawable", context.packageName)
        return if (res != 0) res else R.drawable.img_float_ball_def_icon
    }
}

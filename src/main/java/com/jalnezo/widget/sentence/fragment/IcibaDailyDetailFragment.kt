/*
 * Shows the stored daily sentence as a poster image and lets the user close the screen, copy the
 * sentence text or share the poster. onInit wires all three buttons to onClick. It also parses the
 * JSON saved under "data" in widgetStore into dailyResp, which every action then reads. If nothing
 * was stored, Gson returns null, so the copy and share taps do nothing. Sharing loads the poster
 * through Glide as a bitmap, writes it to a PNG in the external cache and hands a FileProvider URI
 * to a send chooser.
 */
package com.jalnezo.widget.sentence.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.IcibaResp
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceIcibaDetailBinding

import java.io.File
import java.io.FileOutputStream

import unnamed.AlphaConverter
import unnamed.BaseWidgetBindingFragment
import unnamed.Logger
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.RequestBuilder

class IcibaDailyDetailFragment : BaseWidgetBindingFragment<AppwidgetSentenceIcibaDetailBinding>(), View.OnClickListener {
    /**
     * Parsed once in onInit. It stays null until then, or when no JSON was stored, which is why
     * each action checks it first.
     */
    private var dailyResp: IcibaResp? = null

    private fun shareImage(imageUrl: String) {
        val bitmapRequest: RequestBuilder<Bitmap> = Glide.with(this).asBitmap().load(imageUrl)
        bitmapRequest.into(object : CustomTarget<Bitmap?>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // The bitmap is only used inside this callback, so onLoadCleared has nothing to
            // release. The file name is fixed, so each share overwrites the image from the
            // previous one.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                try {
                    val file = File(requireContext().externalCacheDir, "shared_iciba_image.png")
                    FileOutputStream(file).use { fileOutputStream ->
                        resource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    }
                    // The authority is the package name plus ".fileprovider". It has to match the
                    // provider declared for this app, or getUriForFile throws and control lands in
                    // the catch below.
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider", file
                    )
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the receiving app read the content URI without needing storage access
                    // of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    // A failure in writing the file, building the URI or starting the chooser is
                    // logged and shown as a toast instead of crashing the screen.
                    Logger.e("IcibaDailyDetailFragment","error",e)
                    toast(e.localizedMessage)
                }
            }
        })
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == vb!!.closeImg.id) {
            val hostActivity = activity
            // finishAndRemoveTask also drops the task from the recents list rather than only
            // ending the activity.
            hostActivity?.finishAndRemoveTask()
        } else if (id == vb!!.shareImg.id) {
            if (dailyResp != null) {
                shareImage(dailyResp!!.fenxiangImg)
            }
        } else if (id == vb!!.copyImg.id) {
            if (dailyResp != null) {
                // trimIndent strips the shared indentation, leaving content on the first line and
                // note on the second.
                val dailySentence = """
                    ${dailyResp!!.content}
                    ${dailyResp!!.note}
                """.trimIndent()
                AlphaConverter.copyToClipboard(requireContext(), dailySentence)
                toast(R.string.copied)
            }
        }
    }

    override fun onInit() {
        vb!!.closeImg.setOnClickListener(this)
        vb!!.copyImg.setOnClickListener(this)
        vb!!.shareImg.setOnClickListener(this)
        val jsonStore = widgetStore
        val json = jsonStore.getString("data", null)
        dailyResp = Gson().fromJson(json, com.jalnezo.comm.widget.global.app.bean.IcibaResp::class.java)

        if (dailyResp != null) {
            Glide.with(this).load(dailyResp!!.fenxiangImg)
                .into(vb!!.posterImg)
        }
    }
}

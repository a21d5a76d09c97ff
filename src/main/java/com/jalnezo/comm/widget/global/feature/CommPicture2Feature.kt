package com.jalnezo.comm.widget.global.feature

/**
 * Picture 2 of a multi-picture widget, stored as the file comm_picture_2. The aspect ratio is
 * free unless both ratio values are given.
 */
class CommPicture2Feature @JvmOverloads constructor(title: String? = null, aspectRatioX: Int = -1, aspectRatioY: Int = -1) :
    AbsCommPictureFeature(title, aspectRatioX, aspectRatioY) {

    override fun styleKey(): String {
        return STYLE_KEY
    }

    companion object {
        const val STYLE_KEY = "comm_picture_2"
    }
}

/*
 * Supplies the style key "social_album_photo" to AbsCommPictureFeature and passes an optional
 * title, null by default.
 */
package com.jalnezo.widget.picture.feature

import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature

class SocialAlbumPhotoFeature @JvmOverloads constructor(title: String? = null) : AbsCommPictureFeature(title) {


    override fun styleKey(): String {
        return STYLE_KEY
    }

    companion object {
        const val STYLE_KEY = "social_album_photo"
    }

}

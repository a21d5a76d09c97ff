/*
 * Holds twenty avatar drawable resource IDs in a companion object, so callers read them without
 * creating an instance.
 */
package com.jalnezo.comm.widget.global.config

import com.chenying.huawei.dialogwidget.R

class AvatarResources {
    companion object {
        /**
         * Valid indexes run from 0 to 19, so any index chosen outside this class must stay below
         * arr.size.
         */
        val arr = intArrayOf(
            R.drawable.img_avatar_1,R.drawable.img_avatar_2,R.drawable.img_avatar_3,R.drawable.img_avatar_4,
            R.drawable.img_avatar_5,R.drawable.img_avatar_6,R.drawable.img_avatar_7,R.drawable.img_avatar_8,
            R.drawable.img_avatar_9,R.drawable.img_avatar_10,R.drawable.img_avatar_11,R.drawable.img_avatar_12,
            R.drawable.img_avatar_13,R.drawable.img_avatar_14,R.drawable.img_avatar_15,R.drawable.img_avatar_16,
            R.drawable.img_avatar_17,R.drawable.img_avatar_18,R.drawable.img_avatar_19,R.drawable.img_avatar_20
        )
    }
}

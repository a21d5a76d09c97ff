/*
 * Shared base for the music widgets. It supplies a default layout and turns a button code into a
 * media key, sent either to a given media session or through a dispatch that names no session. It
 * also loads an app's icon as a bitmap and picks which music app the widget follows. A package
 * chosen in the style under "launch_app_package_name" always wins. Otherwise the most recent
 * player from MusicDataManager is used, and its package is remembered in the widget's store under
 * "cur_music_pkg" so that later clicks can still target it.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.text.TextUtils
import android.view.KeyEvent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.music.MusicData
import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.sdk.SDKWidget
import unnamed.BitmapUtils
import unnamed.JsonStore
import unnamed.Logger
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetRemoteViews

open class BaseMusicWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Subclasses replace this; the base only supplies the default music layout.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        return StyleRemoteViews(res, R.layout.appwidget_music_default)
    }

    // code: 0 = previous, 1 = play/pause, 2 = next
    fun sendMediaButtonKey(context: Context, mediaController: MediaController?, code: Int) {
        // Any code outside 0, 1 and 2 matches no branch and sends nothing.
        when (code) {
            0 -> dispatchMediaButton(context, mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            1 -> {
                // Without a controller the player state is unknown, so a toggle key is sent
                val keyCode = if (mediaController == null) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                } else if (mediaController.playbackState?.state == PlaybackState.STATE_PLAYING) {
                    KeyEvent.KEYCODE_MEDIA_PAUSE
                } else {
                    KeyEvent.KEYCODE_MEDIA_PLAY
                }
                dispatchMediaButton(context, mediaController, keyCode)
            }
            2 -> dispatchMediaButton(context, mediaController, KeyEvent.KEYCODE_MEDIA_NEXT)
        }
    }

    /**
     * With a controller the key goes to that session; without one it goes through the
     * context-based dispatch, which names no target session.
     */
    private fun dispatchMediaButton(context: Context, mediaController: MediaController?, keyCode: Int) {
        if (mediaController != null) {
            CommNotificationListenerService.sendMediaButtonKey(mediaController, keyCode)
        } else {
            CommNotificationListenerService.dispatchMediaButtonKey(context, keyCode)
        }
    }

    fun loadAppIconBitmap(pkg: String?): Bitmap? {
        // Null or empty packages return null at once; an uninstalled package makes
        // getApplicationIcon throw, which is logged and also gives null, so callers only need a
        // null check.
        if (pkg.isNullOrEmpty()) return null
        return try {
            val drawable = context.packageManager.getApplicationIcon(pkg)
            BitmapUtils.drawableToBitmap(drawable)
        } catch (e: Exception) {
            Logger.error("BaseMusicWidget", "loadAppIconBitmap pkg=$pkg", e)
            null
        }
    }

    fun resolveMusicData(style: JsonStore): MusicData? {
        val presetPkg = style.getTyped(null as String?, String::class.java, "launch_app_package_name")
        return if (!TextUtils.isEmpty(presetPkg)) {
            MusicDataManager.get(presetPkg)
        } else {
            val latest = MusicDataManager.getLatest()
            if (latest != null) {
                val oldPkg = store.getString("cur_music_pkg", null)
                // The store is written only when the latest package differs, so repeated renders
                // for the same player skip the write.
                if (latest.pkg != oldPkg) {
                    store.put("cur_music_pkg", latest.pkg)
                }
            }
            latest
        }
    }

    fun resolveTargetMusicPkg(style: JsonStore): String? {
        val presetPkg = style.getTyped(null as String?, String::class.java, "launch_app_package_name")
        if (!TextUtils.isEmpty(presetPkg)) return presetPkg
        val latest = MusicDataManager.getLatest()
        if (latest != null) {
            // Unlike resolveMusicData, this writes on every call, even when the package is
            // unchanged.
            store.put("cur_music_pkg", latest.pkg)
            return latest.pkg
        }
        // Reached only when there is neither a preset nor a current player: returns the last
        // remembered package, or null if none was ever stored.
        return store.getString("cur_music_pkg", null)
    }
}

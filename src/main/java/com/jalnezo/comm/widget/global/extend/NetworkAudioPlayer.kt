/*
 * Plays one audio URL at a time through a single shared player reached via get(). playUrl releases
 * any current MediaPlayer first, builds a new one with media attributes and the stored volume, and
 * starts it once asynchronous preparation finishes. Completion, playback errors and setup
 * exceptions all end in release, which stops and frees the player and fires the onRelease callback
 * stored by the latest playUrl once.
 */
package com.jalnezo.comm.widget.global.extend

import android.media.AudioAttributes
import android.media.MediaPlayer

import unnamed.Logger

class NetworkAudioPlayer private constructor() {
    private var mediaPlayer: MediaPlayer? = null
    private var onRelease: (() -> Unit)? = null
    /**
     * Kept across players so each new MediaPlayer starts at the last value set; 0.75 until
     * setVolume is called.
     */
    private var volume = 0.75f

    val isPlaying: Boolean
        get() {
            // MediaPlayer.isPlaying can throw in an invalid state, so any exception is reported as
            // not playing.
            try {
                return mediaPlayer?.isPlaying ?: false
            } catch (e: Exception) {
                Logger.error("NetworkAudioPlayer isPlaying error: ${e.message}")
                return false
            }
        }

    fun playUrl(
        url: String,
        onPrepared: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onRelease: (() -> Unit)? = null
    ) {
        try {
            // Releasing before storing the new callback fires the previous call's onRelease, not
            // this one.
            release()
            this.onRelease = onRelease

            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                setDataSource(url)
                setVolume(volume, volume)

                setOnPreparedListener {
                    onPrepared?.invoke()
                    start()
                }

                setOnCompletionListener {
                    onCompletion?.invoke()
                    this@NetworkAudioPlayer.release()
                }

                setOnErrorListener { _, _, _ ->
                    Logger.error("NetworkAudioPlayer play error: $url")
                    onError?.invoke()
                    this@NetworkAudioPlayer.release()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }

                prepareAsync()
            }
        } catch (e: Exception) {
            // Setup failures report through onError, then release fires this call's onRelease,
            // which was already stored.
            Logger.error("NetworkAudioPlayer exception: ${e.message}")
            onError?.invoke()
            release()
        }
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        // Applies at once to a live player; with none, the value waits for the next playUrl.
        mediaPlayer?.setVolume(volume, volume)
    }

    fun release() {
        mediaPlayer?.let {
            try {
                // stop can throw in states such as idle; the error is logged so the player is
                // still released.
                it.stop()
            } catch (e: Exception) {
                Logger.error("NetworkAudioPlayer stop error: ${e.message}")
            }
            it.release()
        }
        mediaPlayer = null
        onRelease?.invoke()
        onRelease = null
    }

    companion object {
        private val instance: NetworkAudioPlayer by lazy { NetworkAudioPlayer() }

        fun get(): NetworkAudioPlayer {
            return instance
        }
    }
}

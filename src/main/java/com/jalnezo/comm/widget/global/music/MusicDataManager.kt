/*
 * Keeps one in-memory playback snapshot per music app package, built from the MediaController list
 * passed to refresh, and mirrors it as JSON into the widget global store. refresh runs each
 * controller through refreshFromController, then marks packages missing from the list as paused,
 * and persists once if anything changed. Covers become JPEG files in the cache dir via
 * writeCoverFile, taken from the session icon or, failing that, from a matching notification's
 * large icon. coverSourceMap remembers which notification supplied a fallback cover so that it is
 * not reused and a real cover can replace it. init restores saved entries as not playing and skips
 * packages already present, so an earlier refresh is never overwritten.
 */
package com.jalnezo.comm.widget.global.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.text.TextUtils

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.sdk.AppWidgetCenter

import java.io.File
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

import unnamed.BitmapCache
import unnamed.BitmapUtils
import unnamed.JsonStore
import unnamed.Logger

/**
 * 所有音乐 App 的播放快照（按 pkg 存的快照 Map）
 *
 * 数据由调用方拿到的 [MediaController] 列表交给 [refresh] 刷新：
 * 歌名 / 歌手走 MediaDescription，封面走 MediaDescription.iconBitmap，播放态走 PlaybackState。
 * 取不到封面时，尝试用同一 App 通知的 largeIcon 补位（[tryFillCoverFromNotification]）。
 *
 * 持久化：[refresh] 只要数据变化就调 [persist]，写到 WidgetGlobalStore。
 * [init] 时还原快照，还原出的条目一律 isPlaying=false，由后续 [refresh] 重新校验。
 */
object MusicDataManager {
    private const val TAG = "MusicData"
    private const val STORE_KEY = "music_data"
    private const val DIR_NAME = ".widget/music"
    private const val ART_PREFIX = "music_art_"
    private const val JPEG_QUALITY = 80
    /** pkg → [MusicData] 全量快照 */
    private val snapshotMap = ConcurrentHashMap<String, MusicData>()
    /** pkg → 当前"补位封面"来自的通知 extras。同一条通知不再重复解析；
     *  [saveAlbumArt] 拿到真封面后清除此记录 */
    private val coverSourceMap = ConcurrentHashMap<String, CommNotificationListenerService.NotificationExtras>()

    /**
     * 判断通知是否描述同一首歌。宽松双向 contains：通知标题 / 正文含歌名，或歌名含通知标题 / 正文都算。
     * 歌名为空时直接返回 false（空串 contains 恒真）
     */
    private fun isSameSongNotification(notificationTitle: String, notificationText: String, songTitle: String): Boolean {
        // Trimming both sides lets a title with stray spaces still match; e.g. song "Hey Jude"
        // matches notification title "Hey" because "Hey" is contained in the song name.
        val s = songTitle.trim()
        if (s.isEmpty()) return false
        val t = notificationTitle.trim()
        val x = notificationText.trim()
        return s in t || s in x ||
                (t.isNotEmpty() && t in s) || (x.isNotEmpty() && x in s)
    }

    /** 把当前快照写到 WidgetGlobalStore，供 [restore] 还原。异常只打日志不抛 */
    private fun persist() {
        try {
            // A fresh object is built on every call, so the stored string always holds the whole
            // current map, one nested object per package.
            val store = JsonStore()
            for (m in snapshotMap.values) {
                val obj = JsonStore()
                obj.put("title", m.title)
                obj.put("artist", m.artist)
                obj.put("time", m.updateTime)
                // 不写 isPlaying：还原时一律按未播放处理
                if (m.albumArtPath != null) obj.put("art", m.albumArtPath)
                // Stored as a nested JSON object keyed by package, which restore reads back with
                // optJSONObject.
                store.put(m.pkg, obj.json)
            }
            AppWidgetCenter.get().widgetGlobalStore.putString(STORE_KEY, store.json.toString())
        } catch (e: Exception) {
            Logger.e(TAG, "persist 异常", e)
        }
    }

    /**
     * 按 [controller] 给出的新状态（歌名 / 封面 / 播放态）推进单条快照：
     *  - 取不到歌名：只同步播放态；
     *  - 歌名未变且已有封面：只看播放态 / 歌手变化，不再解码落盘；
     *  - 否则取 MediaDescription.iconBitmap 落盘；仍无封面时尝试用通知补位。
     *  @return 是否推进了快照（由 [refresh] 统一决定是否持久化）
     */
    private fun refreshFromController(context: Context, controller: MediaController, now: Long): Boolean {
        val pkg = controller.packageName
        // A null playback state counts as not playing.
        val isPlaying = controller.playbackState?.state == PlaybackState.STATE_PLAYING
        val description = controller.metadata?.description
        val prev = snapshotMap[pkg]

        // An empty title is treated the same as a missing one, so this branch never records a
        // blank song name.
        val newTitle = description?.title?.takeIf { it.isNotEmpty() }?.toString()
        if (description == null || newTitle == null) {
            // 没有歌名：仅在播放态变化时更新快照
            if (prev != null && prev.isPlaying != isPlaying) {
                // Only a switch to playing moves the time forward; e.g. prev time 1000, now 5000:
                // resuming gives 5000, pausing keeps 1000.
                val time = if (isPlaying) now else prev.updateTime
                snapshotMap[pkg] = MusicData(pkg, prev.title, prev.artist, prev.albumArtPath, isPlaying, time)
                return true
            }
            return false
        }
        val newArtist = description.subtitle?.toString().orEmpty()

        val sameTitle = prev != null && prev.title == newTitle
        if (sameTitle) {
            // 有封面的快路径：歌名没变只认 isPlaying / artist 变化（免每次解码 / 写盘）
            if (prev!!.albumArtPath != null) {
                // Nothing that is stored changed, so return false and let refresh skip persisting.
                if (prev.isPlaying == isPlaying && prev.artist == newArtist) return false
                val time = if (isPlaying) now else prev.updateTime
                snapshotMap[pkg] = MusicData(pkg, newTitle, newArtist, prev.albumArtPath, isPlaying, time)
                return true
            }
        } else {
            Logger.i(TAG, "新歌 $pkg title=$newTitle")
        }
        // Reached only for a new title or a same-title entry without a cover; saveAlbumArt
        // overwrites the file and clears any notification-cover record.
        val newArtPath = description.iconBitmap?.let { saveAlbumArt(context, pkg, newTitle, it) }
        // 无封面 + 未换歌 + 无状态/歌手变化 → 无改变，免写快照/持久化
        if (sameTitle && newArtPath == null && prev!!.isPlaying == isPlaying && prev.artist == newArtist) return false
        // A package seen for the first time gets the current time even when paused; otherwise
        // pausing keeps the old time so it does not outrank a song that is really playing.
        val time = if (isPlaying || prev == null) now else prev.updateTime
        // On a song change without an icon the previous song's cover path is dropped, because
        // newArtPath is null here.
        snapshotMap[pkg] = MusicData(pkg, newTitle, newArtist, newArtPath, isPlaying, time)

        // 没拿到封面：尝试用该 App 的通知补位
        if (newArtPath == null) tryFillCoverFromNotification(context, pkg, logMismatch = false)
        return true
    }

    /** 从 WidgetGlobalStore 还原快照。**播放态一律 false**，由后续 [refresh] 重新校验；
     *  已存在的条目不覆盖 */
    private fun restore() {
        try {
            val json = AppWidgetCenter.get().widgetGlobalStore.getString(STORE_KEY, "")
            if (TextUtils.isEmpty(json)) return
            val obj = JsonStore(json).json
            val titleKey = "title"
            val artistKey = "artist"
            val timeKey = "time"
            val it = obj.keys()
            while (it.hasNext()) {
                val pkg = it.next()
                // Skipping existing keys means restore never replaces data written by a refresh
                // that ran first.
                if (snapshotMap.containsKey(pkg)) continue   // 不覆盖 refresh 已写入的条目
                val m = obj.optJSONObject(pkg) ?: continue
                val title = m.optString(titleKey, "")
                if (TextUtils.isEmpty(title)) continue
                // 没有或为空的 art → 无封面
                val art = if (!m.has("art")) null else m.optString("art", "").ifEmpty { null }
                snapshotMap[pkg] = MusicData(
                    pkg,
                    title,
                    m.optString(artistKey, ""),
                    art,
                    isPlaying = false,
                    updateTime = m.optLong(timeKey, 0L)
                )
            }
            Logger.i(TAG, "restore ${snapshotMap.size} 条快照")
        } catch (e: Exception) {
            Logger.e(TAG, "restore 异常", e)
        }
    }

    /**
     * 专辑封面位图落盘，返回落盘路径；失败返回 null。
     * 同名文件已存在时覆盖（可能是通知补位留下的旧图）
     */
    private fun saveAlbumArt(context: Context, pkg: String, title: String, bitmap: Bitmap): String? {
        // Overwrite is forced because a fallback cover for the same song shares this file name.
        val path = writeCoverFile(context, pkg, title, bitmap, overwrite = true)
        if (path == null) {
            Logger.w(TAG, "封面落盘失败 $pkg")
            return null
        }
        // With the record gone, tryFillCoverFromNotification treats this path as a real cover and
        // will not replace it.
        coverSourceMap.remove(pkg)  // 拿到了真封面，通知补位记录作废
        return path
    }

    /**
     * 封面位图落盘的共用体（[saveAlbumArt] / [tryFillCoverFromNotification]）。
     * 文件名由 `pkg + "_" + title` 的 UTF-8 字节取 MD5 后转十六进制得到（32 位）
     * @param overwrite true=强制覆盖同名文件
     */
    private fun writeCoverFile(context: Context, pkg: String, title: String, bitmap: Bitmap, overwrite: Boolean): String? {
        return try {
            // Files live under the app cache dir.
            val dir = File(context.cacheDir, DIR_NAME)
            // The name is the hex of the MD5 digest of the UTF-8 bytes of pkg + "_" + title, so
            // its length does not grow with the title. The hex is left-padded with zeros to 32
            // characters. Signum 1 keeps the value non-negative, so no minus sign appears.
            val hash = BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((pkg + "_" + title).toByteArray(StandardCharsets.UTF_8)))
                .toString(16).padStart(32, '0')
            // The name depends only on pkg and title, so a notification cover and a session cover
            // for the same song go to the same file.
            val file = File(dir, "$ART_PREFIX$hash.jpg")
            // With overwrite false, an existing non-empty file is reused without re-encoding.
            if (!overwrite && file.exists() && file.length() > 0) return file.absolutePath
            // A null result from saveBitmap is taken as a failed save, so no path is returned.
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)
                ?: return null
            // 预热位图缓存：[getAlbumBitmap] 读同一路径时可直接命中
            BitmapCache.cache.put(file.absolutePath, bitmap)
            // The absolute path is what gets stored in MusicData and used as the cache key.
            file.absolutePath
        } catch (e: Exception) {
            Logger.e(TAG, "封面落盘异常", e)
            null
        }
    }

    /** 取某 pkg 的快照（未命中 null）。pkg 为空时直接返回 null */
    operator fun get(pkg: String?): MusicData? = if (TextUtils.isEmpty(pkg)) null else snapshotMap[pkg]

    /** 取 [data].[MusicData.albumArtPath] 对应的专辑封面位图：先查 [BitmapCache]，未命中再 decode 文件并写回缓存。
     *  路径为 null / 文件已不存在 / decodeFile 失败 → null */
    fun getAlbumBitmap(data: MusicData): Bitmap? {
        val path = data.albumArtPath ?: return null
        // A cache hit returns without checking whether the file still exists.
        BitmapCache.cache[path]?.let { return it }
        if (!File(path).exists()) { BitmapCache.cache.remove(path); return null }
        // A failed decode returns null and leaves the cache unchanged, so the next call tries the
        // file again.
        val bmp = BitmapFactory.decodeFile(path) ?: return null
        BitmapCache.cache.put(path, bmp)
        return bmp
    }

    /** 当前最近一条快照：在播优先，其次按 [MusicData.updateTime] */
    fun getLatest(): MusicData? = snapshotMap.values.maxWithOrNull(
        compareBy<MusicData>({ it.isPlaying }, { it.updateTime })
    )

    /** 从持久化数据还原快照 */
    fun init() {
        // restore catches its own exceptions, so init does not throw from a bad stored string.
        restore()
    }

    /**
     * 用给定 controllers 推进全部快照；不在 controllers 中但仍标记为在播的条目改为暂停（保持旧时间）。
     * 有任何变化则持久化一次。
     * @return 快照是否有变化
     */
    fun refresh(context: Context, controllers: List<MediaController>): Boolean {
        val activePkgs = HashSet<String>()
        // One timestamp is shared by every controller in this pass, so entries refreshed together
        // get equal times.
        val now = System.currentTimeMillis()
        var changed = false
        for (c in controllers) {
            // Recorded before refreshing, so a controller whose refresh reports no change still
            // counts as active below.
            activePkgs.add(c.packageName)
            if (refreshFromController(context, c, now)) changed = true
        }
        // 本次不活跃但仍在播的快照 → 改为暂停，时间保持不动
        for ((pkg, m) in snapshotMap) {
            if (pkg !in activePkgs && m.isPlaying) {
                snapshotMap[pkg] = MusicData(pkg, m.title, m.artist, m.albumArtPath, false, m.updateTime)
                changed = true
            }
        }
        // Persisting at most once per call avoids one store write per controller.
        if (changed) persist()
        return changed
    }

    /**
     * 用该 App 通知的 largeIcon 补封面：仅在快照无真封面（或当前封面本就来自通知）、
     * 且通知与快照歌名匹配时进行，强制覆盖同名封面文件。
     * @return true = 封面已更新；false = 未更新
     */
    fun tryFillCoverFromNotification(context: Context, pkg: String, logMismatch: Boolean = true): Boolean {
        val prev = snapshotMap[pkg] ?: return false
        val notification = CommNotificationListenerService.notificationPkgMap[pkg] ?: return false
        // Identity, not equality: only the exact extras instance already used is skipped.
        if (coverSourceMap[pkg] === notification) return false                        // 该通知已用于补过封面
        // An entry in coverSourceMap means the current cover came from a notification and may be
        // replaced by a newer one.
        if (prev.albumArtPath != null && !coverSourceMap.containsKey(pkg)) return false  // 已有真封面
        // Prevents a notification for a different song from supplying this song's cover.
        if (!isSameSongNotification(notification.title, notification.text, prev.title)) return false
        // Any exception while loading or converting the icon is logged and ends the attempt with
        // false.
        val bitmap = try {
            notification.largeIcon?.loadDrawable(context)?.let { BitmapUtils.drawableToBitmap(it) }
        } catch (e: Exception) {
            Logger.e(TAG, "通知图解析异常", e)
            null
        } ?: return false
        // Uses the snapshot's title, so the file is the one a later real cover for this song will
        // overwrite.
        val path = writeCoverFile(context, pkg, prev.title, bitmap, overwrite = true) ?: run {
            Logger.w(TAG, "通知角色补存封面失败 $pkg")
            return false
        }
        coverSourceMap[pkg] = notification
        // Only the cover path changes; playing state and time are kept so the ordering in
        // getLatest is unaffected.
        snapshotMap[pkg] = MusicData(prev.pkg, prev.title, prev.artist, path, prev.isPlaying, prev.updateTime)
        // Persists itself because it may be called outside refresh; when called from
        // refreshFromController, refresh persists again afterwards.
        persist()
        return true
    }
}

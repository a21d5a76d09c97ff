package com.jalnezo.comm.widget.global.music

/**
 * 音乐快照数据（不可变）—— 一个音乐 App（一个 pkg）当前的播放快照
 *
 * - [pkg]：音乐 App 包名，作为快照主键
 * - [title]/[artist]：歌曲标题与歌手（来自 MediaDescription）
 * - [albumArtPath]：落盘后的专辑封面绝对路径（cacheDir 下以 pkg + title 的十六进制编码命名的文件）；无封面时为 null
 * - [isPlaying]：该 pkg 当前是否处于播放态（state == PLAYING）
 * - [updateTime]：最近一次活跃时间戳，用于"最近播放"排序。
 *   **只有处于播放态才刷新为当前时刻；不播放时保持旧值**，
 *   这样暂停态的条目不会盖住真正在播放的另一首。
 */
class MusicData(
    val pkg: String,
    val title: String,
    val artist: String,
    val albumArtPath: String?,
    val isPlaying: Boolean,
    val updateTime: Long
)

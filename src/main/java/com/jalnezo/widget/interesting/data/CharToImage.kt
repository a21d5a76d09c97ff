/*
 * Maps single characters to drawable resource IDs through one fixed, read-only table built when a
 * CharToImage is created, and answers lookups in three ways: a nullable ID, an exception on a
 * miss, or a yes/no test. Every character of each ShiChenItem name and fz value in ShiChen has an
 * entry, along with 养, 身 and 天, so those strings can be drawn one image per character. Any other
 * character yields null, an IllegalArgumentException or false. Callers can share the companion's
 * instance instead of building the map again.
 */
package com.jalnezo.widget.interesting.data

import com.chenying.huawei.dialogwidget.R

/**
 * Holds no mutable state after construction, so one shared instance serves every lookup; extra
 * instances only repeat the same table.
 */
class CharToImage {

    // 字到图片Drawable资源ID的映射
    private val charToImageMap: Map<Char, Int> = mapOf(
        '养' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_517b,
        '身' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_8eab,
        '天' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5929,
        '时' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_65f6,
        '子' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5b50,
        '胆' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80c6,
        '经' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_7ecf,
        '丑' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_4e11,
        '肝' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_809d,
        '寅' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5bc5,
        '肺' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80ba,
        '卯' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_536f,
        '大' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5927,
        '肠' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80a0,
        '辰' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_8fb0,
        '胃' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80c3,
        '巳' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5df3,
        '脾' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_813e,
        '午' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5348,
        '心' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5fc3,
        '未' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_672a,
        '小' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5c0f,
        '申' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_7533,
        '膀' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_8180,
        '胱' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80f1,
        '酉' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_9149,
        '肾' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_80be,
        '戌' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_620c,
        '包' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_5305,
        '亥' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_4ea5,
        '三' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_4e09,
        '焦' to R.drawable.appwidget_interesting_img_zi_xuandong_kaishu_7126,
    )

    /**
     * 获取字对应的图片资源ID
     * @param char 要查找图片的字
     * @return 图片资源ID，如果没有找到则返回null
     */
    fun getDrawableResId(char: Char): Int? {
        // Returns null for any character outside the table, such as 夜, leaving it to the caller to
        // choose a fallback image or skip the character.
        return charToImageMap[char]
    }

    /**
     * 获取字对应的图片资源ID，如果没有找到则抛出IllegalArgumentException
     * @param char 要查找图片的字
     * @return 图片资源ID
     */
    fun getDrawableResIdOrThrow(char: Char): Int {
        // For callers that treat a missing image as an error; the exception message includes the
        // character that had no entry.
        return charToImageMap[char] ?: throw IllegalArgumentException("未找到字符 '$char' 对应的图片资源")
    }

    /**
     * 获取所有支持的字
     * @return 支持的字字符集合
     */
    fun getSupportedChars(): Set<Char> {
        // This is the map's key view of 32 characters; because mapOf keeps insertion order, it
        // iterates in the order the table declares them.
        return charToImageMap.keys
    }

    /**
     * 检查某个字是否有对应的图片
     * @param char 要检查的字
     * @return true如果有对应的图片，否则false
     */
    fun supportsChar(char: Char): Boolean {
        // Gives the same answer as getDrawableResId(char) != null, because no value in the table
        // is null.
        return charToImageMap.containsKey(char)
    }

    companion object {
        /**
         * Created once, when the companion object is first used.
         */
        val instance = CharToImage()
    }
}

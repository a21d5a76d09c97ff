/*
 * Holds twelve fixed ShiChenItem records, one per two-hour period of the day, plus an array
 * indexed by clock hour that points each hour at its record. Each record fills two adjacent slots,
 * except ziShiChen, which takes slots 0 and 23 because its period crosses midnight. The slots
 * refer to the same record objects rather than to copies. getShiChenByHour is the lookup and only
 * indexes that array, so its result depends on the caller passing an hour from 0 to 23.
 */
package com.jalnezo.widget.interesting.data

/**
 * The outer class declares no members of its own; all data and the lookup live in its companion
 * object.
 */
class ShiChen {
    /**
     * All fields are display text; timeRange is never parsed, and getShiChenByHour finds an item
     * by array index instead of by this string.
     */
    data class ShiChenItem(
        val name: String,    // 时辰名称（如：子时）
        val fz: String,      // 对应经络（如：胆经）
        val yi: String,      // 宜做什么
        val ji: String,      // 不宜做什么
        val advice: String,  // 详细养生建议
        val timeRange: String // 时间范围
    )

    /**
     * Properties here are initialized top to bottom, so shiChen12 must stay below the twelve
     * items; placed above them, it would be filled with nulls.
     */
    companion object {
        // 十二时辰数据
        val ziShiChen = ShiChenItem(
            "子时", "胆经",
            "熟睡养胆", "熬夜进食",
            "必须熟睡。胆主决断，睡好子时觉能助消化、助骨髓造血、第二天头脑清晰。",
            "23:00 - 01:00"
        )

        /**
         * Each item's timeRange must agree with the slots it fills in shiChen12; for example,
         * 01:00 - 03:00 here matches slots 1 and 2.
         */
        val chouShiChen = ShiChenItem(
            "丑时", "肝经",
            "深睡养肝", "熬夜饮酒",
            "深度睡眠。肝藏血，此时睡好能解毒排毒，避免面色青灰、情绪烦躁。",
            "01:00 - 03:00"
        )

        val yinShiChen = ShiChenItem(
            "寅时", "肺经",
            "深睡养肺", "早起运动",
            "深度睡眠。肺朝百脉，睡好可晨起气色红润，肺病患者易此时咳嗽。",
            "03:00 - 05:00"
        )

        val maoShiChen = ShiChenItem(
            "卯时", "大肠经",
            "起床排便", "赖床不吃",
            "起床喝一杯温水，然后排便。此时天光渐亮，宜开窗通风。",
            "05:00 - 07:00"
        )

        val chenShiChen = ShiChenItem(
            "辰时", "胃经",
            "吃热早餐", "不吃生冷",
            "一定要吃早餐，且要温热、营养丰富。此时胃火旺，不吃易伤胃。",
            "07:00 - 09:00"
        )

        val siShiChen = ShiChenItem(
            "巳时", "脾经",
            "高效活动", "久坐油腻",
            "工作学习效率最高。脾主肌肉，可适当活动，不宜吃生冷油腻。",
            "09:00 - 11:00"
        )

        val wuShiChen = ShiChenItem(
            "午时", "心经",
            "小憩养心", "过饱剧烈",
            "午餐后睡子午觉中的午觉（15-30分钟）。此时天地阳气最旺，小睡能养心阴。",
            "11:00 - 13:00"
        )

        val weiShiChen = ShiChenItem(
            "未时", "小肠经",
            "多喝温水", "缺水憋尿",
            "多喝水（如温茶），帮助小肠代谢。此时也是判断营养是否充足的时间。",
            "13:00 - 15:00"
        )

        val shenShiChen = ShiChenItem(
            "申时", "膀胱经",
            "大量喝水", "憋尿冷饮",
            "大量喝水，多排尿。此时精力通常回升，适合工作、运动。可敲打背部。",
            "15:00 - 17:00"
        )

        val youShiChen = ShiChenItem(
            "酉时", "肾经",
            "清淡七分", "过劳累饱",
            "休息、晚餐宜清淡七分饱。不宜过劳，此时是补肾最佳时段。",
            "17:00 - 19:00"
        )

        val xuShiChen = ShiChenItem(
            "戌时", "心包经",
            "放松散步", "激动剧运",
            "散步、放松、情绪愉悦。可轻按膻中穴或内关穴，晚餐后不宜剧烈运动。",
            "19:00 - 21:00"
        )

        /**
         * Fills slots 21 and 22, leaving slot 23 for ziShiChen.
         */
        val haiShiChen = ShiChenItem(
            "亥时", "三焦经",
            "泡脚入睡", "熬夜玩机",
            "准备入睡（温水泡脚、不玩手机）。三焦通百脉，此时入睡能美容养颜、增强免疫。",
            "21:00 - 23:00"
        )

        // 十二时辰列表（按小时索引）
        val shiChen12 = arrayOf(
            ziShiChen,   // 0-1点
            chouShiChen, // 1-2点
            chouShiChen, // 2-3点
            yinShiChen,  // 3-4点
            yinShiChen,  // 4-5点
            maoShiChen,  // 5-6点
            maoShiChen,  // 6-7点
            chenShiChen, // 7-8点
            chenShiChen, // 8-9点
            siShiChen,   // 9-10点
            siShiChen,   // 10-11点
            wuShiChen,   // 11-12点
            wuShiChen,   // 12-13点
            weiShiChen,  // 13-14点
            weiShiChen,  // 14-15点
            shenShiChen, // 15-16点
            shenShiChen, // 16-17点
            youShiChen,  // 17-18点
            youShiChen,  // 18-19点
            xuShiChen,   // 19-20点
            xuShiChen,   // 20-21点
            haiShiChen,  // 21-22点
            haiShiChen,  // 22-23点
            ziShiChen    // 23-24点
        )

        /**
         * 根据小时数获取对应的时辰
         * @param hour 0-23的小时
         * @return 对应的时辰
         */
        @JvmStatic
        fun getShiChenByHour(hour: Int): ShiChenItem {
            // Hour 23 returns ziShiChen, the same item as hour 0; an hour such as 24 or -1 makes
            // the array access throw ArrayIndexOutOfBoundsException.
            return shiChen12[hour]
        }
    }
}

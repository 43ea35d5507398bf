package com.selvador.ang.extension

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import java.util.Calendar

/**
 * A color resource id to its color value.
 */
fun Int.toColor(): Int = ColorUtils.getColor(this)

fun year(calendar: Calendar): Int = calendar[Calendar.YEAR]

/**
 * Calendar months start at 0, so January gives 0.
 */
fun month(calendar: Calendar): Int = calendar[Calendar.MONTH]

fun day(calendar: Calendar): Int = calendar[Calendar.DAY_OF_MONTH]

/**
 * A byte count as a readable size with two decimals, e.g. 1536 gives 1.50KB.
 */
fun Long.toTrafficString(): String = ConvertUtils.byte2FitMemorySize(this, 2)

/**
 * Null for null text or text that does not parse into [clazz].
 */
fun <T> String?.fromJsonSafe(clazz: Class<T>): T? {
    if (this == null) return null
    return try {
        GsonUtils.fromJson(this, clazz)
    } catch (e: Exception) {
        null
    }
}

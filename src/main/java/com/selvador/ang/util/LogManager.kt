/*
 * Writes debug logs only in debug builds or when the "BEAR" tag is loggable at DEBUG. Each line is
 * tagged with the calling class's simple name, or with a tag that class registered through setTag.
 */
package com.selvador.ang.util

import android.util.Log
import com.blankj.utilcode.util.AppUtils

object LogManager {

    private const val DEFAULT_TAG = "BEAR-VPN"

    private val tagMap = mutableMapOf<String, String>()

    // 调用方的简单类名（去掉包名和内部类后缀）
    private fun getCallClass(depth: Int): String? {
        val stackTrace = Throwable().stackTrace
        // Index 2 is the caller of d or setTag. For example, "com.x.Foo$bar$1" becomes "Foo".
        return stackTrace.getOrNull(depth)?.className
            ?.substringAfterLast('.')
            ?.substringBefore('$')
    }

    fun init() {
    }

    private fun isLoggable(): Boolean {
        return AppUtils.isAppDebug()
                || Log.isLoggable("BEAR", Log.DEBUG)
    }

    fun setTag(tag: String) {
        val callClass = getCallClass(2)

        if (callClass != null) {
            tagMap[callClass] = tag
        }
    }

    fun d(message: String?) {
        if (!isLoggable()) return
        if (message == null) return
        val callClass = getCallClass(2)
        val tag = if (callClass == null) DEFAULT_TAG else tagMap[callClass] ?: callClass

        Log.d(tag, message)
    }
}

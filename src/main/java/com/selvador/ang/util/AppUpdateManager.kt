/*
 * Writes one debug log line and otherwise does nothing when asked to check for updates.
 */
package com.selvador.ang.util

object AppUpdateManager {
    fun checkUpdate() {
        LogManager.d("gp channel. not thing to do")
    }
}

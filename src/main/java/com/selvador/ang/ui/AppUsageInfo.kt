/*
 * One app's label, icon and usage time, in seconds when built by ConnectReportActivity.
 */
package com.selvador.ang.ui

import android.graphics.drawable.Drawable

data class AppUsageInfo(
    val name: String,
    val icon: Drawable,
    val duration: Long
)

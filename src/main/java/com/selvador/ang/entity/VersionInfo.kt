/*
 * Version descriptor holding a code, a url and an md5 string.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class VersionInfo(val code: Int, val url: String, val md5: String)

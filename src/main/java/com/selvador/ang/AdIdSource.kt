package com.selvador.ang

/**
 * A set of ad unit ids, one per ad type; an empty id means the source has none for that type.
 * Sources of one impl are ordered by priority.
 */
interface AdIdSource {

    val name: String

    val priority: Int

    fun getTypeId(adType: AdType): String
}

package com.selvador.ang.ui

/**
 * One VIP option of the app config: day is the VIP days it buys, price the coins it costs.
 */
data class VipItem(val day: Int, val price: Int)

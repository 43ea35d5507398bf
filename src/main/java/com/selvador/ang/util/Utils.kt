package com.selvador.ang.util

import java.net.Inet4Address
import java.net.NetworkInterface

object Utils {

    /**
     * 0 when the text is null or not a number.
     */
    fun parseInt(str: String?): Int {
        return parseInt(str, 0)
    }

    fun parseInt(str: String?, default: Int): Int {
        // The text is trimmed first, so " 42 " gives 42. "4.2", an empty string and values beyond
        // the Int range all give the default.
        return str?.trim()?.toIntOrNull() ?: default
    }

    /**
     * The device's first IPv4 address that is not a loopback one, so other devices on the LAN
     * can reach the local proxy ports; 127.0.0.1 when there is none.
     */
    fun getLocalIPAddress(): String {
        try {
            // Any exception while listing the interfaces is logged, and the method then falls back
            // to the loopback address.
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        // An address without host text skips to the next address instead of ending
                        // the search.
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: Exception) {
            LogManager.d("getLocalIPAddress: $e")
        }
        return "127.0.0.1"
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives 01:02:05.
     */
    fun secToTime(sec: Long): String {
        // Hours are not wrapped at 24: 90000 seconds gives 25:00:00.
        val hour = sec / 3600
        val minute = sec % 3600 / 60
        val second = sec % 60
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * True for an IPv6 literal, with or without square brackets; host names and IPv4 addresses
     * give false.
     */
    fun isIpv6Address(value: String): Boolean {
        var address = value
        // The brackets are only stripped when both are present, so "[::1]" is checked as "::1".
        if (address.startsWith("[") && address.endsWith("]")) {
            address = address.substring(1, address.length - 1)
        }
        // An IPv6 literal holds at least two colons and only hex digits, colons and the dots of
        // an embedded IPv4 part.
        return address.count { it == ':' } >= 2 && address.all { it == ':' || it == '.' || Character.digit(it, 16) >= 0 }
    }
}

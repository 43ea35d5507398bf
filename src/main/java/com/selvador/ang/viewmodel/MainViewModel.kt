package com.selvador.ang.viewmodel

import android.net.TrafficStats
import android.os.Process
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the home screen's connection, kept across configuration changes.
 */
class MainViewModel : ViewModel() {
    /**
     * 1 idle, 2 testing, 3 connected, 4 failed (also the countdown's timeout). MainConnectHelper
     * reads 5 as idle and 6 as connected as well. Starts idle, so the connect page shows at once.
     */
    val testConnectResult = MutableLiveData(1)

    /**
     * When the current connection was made, in milliseconds; the result page's clock and the
     * report's duration count from it. Read from the clock's timer thread.
     */
    @Volatile
    var lastConnectTime = 0L

    /**
     * This app's received bytes when the current connection was made.
     */
    private var lastConnectRxBytes = 0L

    fun onConnected() {
        // Time and byte count are taken together, so the clock and downLink cover the same span.
        lastConnectTime = System.currentTimeMillis()
        // Where the platform keeps no per-app count, this read and the later one both return the
        // same unsupported value, so downLink gives 0.
        lastConnectRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
    }

    /**
     * Bytes received since the connection was made (0 where the platform keeps no count).
     */
    fun downLink(): Long = TrafficStats.getUidRxBytes(Process.myUid()) - lastConnectRxBytes
}

/*
 * Posts analytics events as JSON to a fixed endpoint, each with a snapshot of device and app
 * details. init sets a sandbox flag, and track does nothing while it is set. track builds an
 * EventModel on an IO coroutine and nests any params under event.attr before posting.
 */
package com.selvador.ang.util

import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.toFlowString
import rxhttp.wrapper.param.RxHttp
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils

object SelfTracker {

    /**
     * Lazy, so the process lifecycle owner is fetched only when the first non-sandbox event is
     * tracked.
     */
    private val lifecycleScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }
    private var isSandbox = false

    fun init(isSandbox: Boolean) {
        this.isSandbox = isSandbox
    }

    fun track(event: String, params: Map<String, String>?) {
        // Sandbox mode drops the event before any coroutine or network work starts.
        if (isSandbox) return
        lifecycleScope.launch(Dispatchers.IO) {
            val data =
                GsonUtils.getGson().toJsonTree(EventModel(EventModel.Event(event)))
            // The attr block is added only for non-empty params, so {"screen":"home"} becomes
            // event.attr.screen.
            if (data is JsonObject && !params.isNullOrEmpty()) {
                val attr = JsonObject().apply {
                    params.forEach { (k, v) -> addProperty(k, v) }
                }
                data.getAsJsonObject("event").add("attr", attr)
            }
            // Failures are ignored; tracking is best effort.
            RxHttp.postJson("https://api.events.example/ev.php").addAll(data.toString()).toFlowString()
                .catch { }
                .collect { }
        }
    }

    @Keep
    data class EventModel(
        val event: Event,
        val device: Device = Device(),
    ) {

        @Keep
        data class Event(
            val name: String
        )

        /**
         * Each default is read when a Device is built, so every tracked event queries the device
         * again.
         */
        @Keep
        data class Device(
            val androidid: String = DeviceUtils.getAndroidID(),
            val appVersionCode: String = AppUtils.getAppVersionCode().toString(),
            val appVersionName: String = AppUtils.getAppVersionName(),
            val manufacturer: String = DeviceUtils.getManufacturer(),
            val model: String = DeviceUtils.getModel(),
            val sysVersionInt: Int = DeviceUtils.getSDKVersionCode(),
            val sysVersionName: String = DeviceUtils.getSDKVersionName(),
        )
    }
}

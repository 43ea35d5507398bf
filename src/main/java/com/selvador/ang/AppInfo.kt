/*
 * Gathers process-wide startup data: device timezone, advertising ID, a remote app config,
 * Firebase Remote Config values and an attribution string, each exposed through a read-only
 * property. init sets the timezone synchronously. It then launches the advertising-ID and config
 * fetches in parallel on the IO dispatcher, in the process lifecycle scope. initObserver is
 * signalled only after both of those finish. Callers use observeInit to run code once that awaited
 * pair completes.
 */
package com.selvador.ang

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selvador.ang.entity.AppConfig
import com.selvador.ang.util.LogManager
import com.selvador.ang.util.TaskObserver
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Calendar
import com.selvador.ang.util.AdjustTracker
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

object AppInfo {

    /**
     * Marked done once, by init's coroutine, after both the gaid and config fetches have returned.
     */
    internal val initObserver = TaskObserver()

    private val lifecycleScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    private fun fechTimezone() {
        userTimezone = Calendar.getInstance().timeZone.displayName
    }

    private fun fetchAttribution() {
        LogManager.d("fetchAttribution: start")
        AdjustTracker.getAttribution {
            attribution = it
            LogManager.d("fetchAttribution: $it")
        }
    }

    val channel by lazy {
        "gp"
    }

    /**
     * Stays empty until the AdjustTracker callback delivers a value; init does not wait for it.
     */
    var attribution = ""
        private set

    /**
     * Stays null if the request fails, because only a successful result assigns it.
     */
    var appConfig: AppConfig? = null
        private set

    internal suspend fun fetchConfig() {
        LogManager.d("fetchConfig: start")
        val request = RxHttp.get("https://api.config-service.example/app/v1/getConfig.php")
        val call = request.toAwait<AppConfig>()
        val result = runCatching { call.await() }
        if (result.isSuccess) {

            val config = result.getOrThrow()

            // Copies offertask.mainFile onto each htmlapp entry whose appId equals
            // offertask.appid; entries that do not match keep their own mainFile.
            config.htmlapp.forEach {
                if (it.appId == config.offertask.appid) {
                    it.mainFile = config.offertask.mainFile
                }
            }

            appConfig = config
            LogManager.d("fetchConfig: $appConfig")
        }
        result.onFailure {
            LogManager.d("fetchConfig Exception! $it")
        }
    }

    val firebaseConfig by lazy {
        Firebase.remoteConfig
    }

    private fun fetchFirebaseConfig() {
        LogManager.d("fetchFirebaseConfig: start")

        remoteConfigSettings {
            // Within an hour of the last fetch, cached values are reused instead of fetching
            // again.
            minimumFetchIntervalInSeconds = 3600
        }.apply {
            firebaseConfig.setConfigSettingsAsync(this)
        }

        // Until a fetch is activated, "ad_show" reads as "A".
        val configDefaults = mapOf(
            "ad_show" to "A",
        )
        firebaseConfig.setDefaultsAsync(configDefaults)
        firebaseConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                LogManager.d("fetchFirebaseConfig: Config params updated=${it.result}")
            } else {
                LogManager.d("fetchFirebaseConfig: Failure. ${it.exception}")
            }
        }
    }

    var gaid: String = ""
        private set

    internal fun fetchGaid() {
        LogManager.d("fetchGaid: start")
        // A thrown exception or a null id both give an empty string, so gaid is never null; the
        // lookup blocks, which is why init calls it on Dispatchers.IO.
        gaid = try {
            AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).id ?: ""
        } catch (e: Exception) {
            LogManager.d("fetchGaid Exception! $e")
            ""
        }
        LogManager.d("fetchGaid: $gaid")
    }


    var userTimezone = ""
        private set

    fun init() {
        fechTimezone()

        lifecycleScope.launch(Dispatchers.IO) {
            // resolve the lazy channel before the tasks start
            channel
            // Both fetches run at once and awaitAll suspends until both return; each logs its own
            // failure instead of rethrowing it, so taskDone is still reached when one fails.
            val gaidTask = async { fetchGaid() }
            val configTask = async { fetchConfig() }
            listOf(gaidTask, configTask).awaitAll()
            LogManager.d("init done.")
            initObserver.taskDone()
        }

        // Started without being awaited, so the Remote Config values and attribution may still be
        // at their defaults when init observers run.
        fetchFirebaseConfig()
        fetchAttribution()
    }

    fun observeInit(onDone: () -> Unit) {
        initObserver.observeTask(onDone)
    }
}

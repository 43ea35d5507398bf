package com.selvador.ang

import androidx.lifecycle.b0_2
import com.selvador.ang.entity.AppConfig
import com.selvador.ang.util.LogManager
import com.selvador.ang.util.TaskObserver
import com.blankj.utilcode.util.e_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import fa.a_2
import ic.r_2
import java.util.Calendar
import pb.s_2
import qb.i0_2
import t2.b_2
import ug.q_2
import ve.a
import ve.b
import ve.d
import ve.y0_2

object AppInfo {

    internal val initObserver = TaskObserver()

    private val lifecycleScope by lazy {
        androidx.lifecycle.r_2.a(b0_2.h())
    }

    private fun fechTimezone() {
        val tz = Calendar.getInstance().timeZone.displayName
        userTimezone = tz
    }

    private fun fetchAttribution() {
        LogManager.d("fetchAttribution: start")
        b_2.j {
            attribution = it
            LogManager.d("fetchAttribution: $it")
        }
    }

    val channel by lazy {
        "gp"
    }

    var attribution = ""
        private set

    var appConfig: AppConfig? = null
        private set

    internal suspend fun fetchConfig() {
        LogManager.d("fetchConfig: start")
        val request = q_2.i("https://api.config-service.example/app/v1/getConfig.php")
        val call = lg.c_2.e(request, vg.b_2<AppConfig>(r_2.f(cc.b0_2.j(AppConfig::class.java))))
        val runCatching = runCatching { call.a() }
        // A failed request leaves appConfig unchanged, so it stays null until a fetch succeeds.
        if (runCatching.isSuccess) {

            val config = runCatching.getOrThrow()

            // Each htmlapp entry whose appId matches offertask.appid takes the offertask mainFile,
            // overwriting its own.
            config.htmlapp.forEach {
                if (it.appId == config.offertask.appid) {
                    it.mainFile = config.offertask.mainFile
                }
            }

            appConfig = config
            LogManager.d("fetchConfig: $appConfig")
        }
        runCatching.onFailure {
            LogManager.d("fetchConfig Exception! $it")
        }
    }

    val firebaseConfig by lazy {
        a_2.a(ba.a_2)
    }

    private fun fetchFirebaseConfig() {
        LogManager.d("fetchFirebaseConfig: start")

        // Remote config values are fetched at most once per 3600 seconds.
        a_2.b {
            d(3600)
        }.apply {
            firebaseConfig.t(this)
        }

        // Until a fetch succeeds, "ad_show" reads as "A".
        val configDefaults = i0_2.e(
            s_2.a("ad_show", "A"),
        )
        firebaseConfig.u(configDefaults)
        firebaseConfig.i().c {
            if (it.n()) {
                LogManager.d("fetchFirebaseConfig: Config params updated=${it.k()}")
            } else {
                LogManager.d("fetchFirebaseConfig: Failure. ${it.j()}")
            }
        }
    }

    var gaid: String = ""
        private set

    internal fun fetchGaid() {
        LogManager.d("fetchGaid: start")
        // Any lookup failure, or a null id, leaves gaid as an empty string instead of propagating.
        gaid = try {
            AdvertisingIdClient.getAdvertisingIdInfo(e_2.a()).id ?: ""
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

        // Gaid and config are fetched concurrently; initObserver is signalled only after both
        // finish, whether or not they succeeded.
        lifecycleScope.d(y0_2.a()) {
            // resolve the lazy channel before the tasks start
            channel
            val gaidTask = b { fetchGaid() }
            val configTask = b { fetchConfig() }
            listOf(gaidTask, configTask).a()
            LogManager.d("init done.")
            initObserver.taskDone()
        }

        // These run on the calling thread right after the coroutine is launched, without waiting
        // for gaid or config.
        fetchFirebaseConfig()
        fetchAttribution()
    }

    /**
     * Callbacks are handed to initObserver, which is told the task is done once init's coroutine
     * completes.
     */
    fun observeInit(onDone: () -> Unit) {
        initObserver.observeTask(onDone)
    }
}

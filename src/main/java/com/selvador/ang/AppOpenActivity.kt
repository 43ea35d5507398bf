/*
 * Shows a splash ad at launch and then moves on to MainActivity. onCreate starts a five-second
 * timer, asks AdManager to show the splash once it has initialized, and preloads ads. If the ad
 * has not reported onShow by the time the timer fires, the activity jumps to main and tracks a
 * failure event. Otherwise the ad's onClose callback does the jump. jumpMain checks isFinishing,
 * so these two paths open main at most once.
 */
package com.selvador.ang

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.util.TrackManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppOpenActivity : AppCompatActivity() {
    /**
     * 开大有没有显示的标记位
     */
    var adShow = false

    /**
     * 避免无法跳main时
     * 在一段时间后强制结束
     */
    private val avoidAdTimeoutJob by lazy {
        // Because the coroutine starts lazily, the delay only begins at avoidAdTimeoutJob.start()
        // in onCreate. Since it runs in lifecycleScope, it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(start = CoroutineStart.LAZY) {
            // 如果超过 5 秒还没显示开大,那么就跳到 main
            delay(5000L)
            if (!adShow) {
                jumpMain()
                TrackManager.track("c_app_open_fail")
            }
        }
    }

    private fun jumpMain() {
        // Main opens once: a splash that closes after the timeout has already left does nothing.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_app_open)
        // 启动 5 秒计时
        avoidAdTimeoutJob.start()

        AdManager.default.observerInit { showSplash() }
        preloadAd()
    }

    private fun preloadAd() {
        // This flag is shared by both init callbacks, so the splash preload runs once, from
        // whichever of ServerCommom or AdManager finishes initializing last.
        val loadSplash = AtomicBoolean(false)
        ServerCommom.instance.observerInit { preloadIfAllInit(loadSplash) }
        AdManager.default.observerInit { preloadIfAllInit(loadSplash) }

        // This runs separately from the splash preload and needs only AdManager to be initialized.
        AdManager.default.observerInit { AdManager.default.preloadByEnv() }
    }

    private fun preloadIfAllInit(loadSplash: AtomicBoolean) {
        // The callback that fires first returns here, because the other component is not ready
        // yet.
        if (!AdManager.default.isInit() || !ServerCommom.instance.isInit()) return
        // getAndSet lets exactly one caller through, even if both callbacks pass the init check.
        if (loadSplash.getAndSet(true)) return
        AdManager.default.preloadByEnv(AdType.Splash)
    }

    private fun showSplash() {
        if (isFinishing) return
        AdManager.default.showSplash(
            findViewById<ViewGroup>(R.id.content)!!, object : AdShowListener {
                override fun onError(e: AdError) {
                    super.onError(e)
                }

                override fun onReward() {
                    super.onReward()
                }

                override fun onShow() {
                    // Setting this before the five-second timer fires stops the timeout from
                    // forcing main while the ad is visible.
                    adShow = true
                    TrackManager.track("a_app_open_show_app_open")
                }
            }, object : AdInteractionListener {
                override fun onClick() {
                    super.onClick()
                }

                override fun onClose() {
                    jumpMain()
                }
            })
    }
}

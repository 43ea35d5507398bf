/*
 * Hosts a splash ad from AdManager.alone over the activity's root view and finishes once the ad is
 * done. If the splash fails, PopNativeMockAd.show is called instead, and the activity finishes
 * from that callback. When the splash is closed, the interaction listener finishes it. A
 * successful display is tracked as a warm-launch open-ad event. Callers start the activity through
 * jump.
 */
package com.selvador.ang.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.selvador.ang.AdError
import com.selvador.ang.AdInteractionListener
import com.selvador.ang.AdManager
import com.selvador.ang.AdShowListener
import com.selvador.ang.databinding.ActivityLaunchAdBinding
import com.selvador.ang.util.TrackManager

class LaunchAdActivity : BaseActivity() {

    private lateinit var binding: ActivityLaunchAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar is hidden so the splash covers the whole screen.
        supportActionBar?.hide()


        AdManager.alone.showSplash(
            binding.root as ViewGroup,
            object : AdShowListener {
                override fun onError(error: AdError) {
                    super.onError(error)
                    PopNativeMockAd.show(this@LaunchAdActivity) {
                        finish()
                    }
                }

                override fun onShow() {
                    super.onShow()
                    TrackManager.track("a_app_open_show_warm_launch")
                }
            },
            object : AdInteractionListener {
                override fun onClose() {
                    super.onClose()
                    finish()
                }
            }
        )
    }


    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, LaunchAdActivity::class.java))
        }
    }
}

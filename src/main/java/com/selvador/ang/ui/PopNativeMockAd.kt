/*
 * Shows a full-screen popup that holds a native ad and a close control locked behind a countdown.
 * The companion show builds the popup so it is destroyed on dismiss and passes dismissal to the
 * optional callback. onCreate binds the layout and asks AdManager to fill the ad container.
 * Whether the ad shows or fails, startCountDown sets up the close button, and countDown ticks once
 * a second until countTime reaches zero and the close state appears.
 */
package com.selvador.ang.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.selvador.ang.AdError
import com.selvador.ang.AdManager
import com.selvador.ang.AdShowListener
import com.selvador.ang.R
import com.selvador.ang.databinding.PopNativeMockAdBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.BarUtils

@SuppressLint("ViewConstructor")
class PopNativeMockAd(context: Context) : FullScreenPopupView(context) {
    private lateinit var binding: PopNativeMockAdBinding
    /**
     * Seconds left before the close button works; it starts at 5 and drops only while the
     * lifecycle is RESUMED, so paused time is not counted.
     */
    private var countTime = 5

    companion object {
        /**
         * 显示原生广告弹窗
         *
         * @param context 上下文
         * @param onDismiss 关闭广告后回调
         */
        fun show(context: Context, onDismiss: (() -> Unit)? = null) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : SimpleCallback() {
                    /**
                     * 关闭广告，自定义处理关闭事件
                     */
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss?.invoke()
                    }
                })
                .hasShadowBg(false)
                .isDarkTheme(false)
                .asCustom(PopNativeMockAd(context))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_native_mock_ad
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set here before the ad callbacks run, because startCountDown reads it.
        binding = PopNativeMockAdBinding.bind(popupImplView)

        //调整安全区
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView)

        //显示原生广告
        AdManager.default.showNative(
            binding.adContainer,
            object : AdShowListener {
                override fun onShow() {
                    startCountDown()
                }

                override fun onError(error: AdError) {
                    // A failed ad still starts the countdown, so the popup can always be closed
                    // once it ends.
                    startCountDown()
                }
            })
    }

    private fun startCountDown() {
        // The listener is set at once, but taps do nothing until countTime is zero or below.
        binding.stvClose.setOnClickListener {
            if (countTime <= 0) {
                dismiss()
            }
        }
        binding.stvClose.text = countTime.toString()
        countDown()
    }

    private fun countDown() {
        // Each call launches one coroutine that waits a second and calls countDown again only if
        // time is left, so ticks run one after another; from 5, five resumed ticks reach 0.
        lifecycleScope.launch {
            delay(1000)
            // When not resumed the tick still runs but the count stays, so the label keeps the
            // same number.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                countTime--
            }
            if (countTime <= 0) {
                // At zero the label is cleared and its stroke removed, switching the control to
                // its close look.
                binding.stvClose.setShowState(true)
                binding.stvClose.text = ""
                binding.stvClose.setStrokeWidth(0f)
            } else {
                binding.stvClose.text = countTime.toString()
                countDown()
            }
        }
    }
}

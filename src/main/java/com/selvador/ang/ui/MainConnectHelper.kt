/*
 * Drives the home screen's connect interface from the result codes in
 * MainViewModel.testConnectResult, switching between the connect page and the result page and
 * between the button's normal, connecting and success looks. attach must run first, because it
 * fills the binding, context and view model and then registers for lifecycle callbacks, and
 * onCreate starts observing the codes. Codes 1, 4 and 5 reset to the connect page and cancel a
 * pending speed-up dialog. Codes 3 and 6 show the success look, then show the dialog after a
 * configured delay, and dismissing that dialog opens the result page. Two java.util.Timer threads
 * drive a connect countdown and an elapsed-time clock and post view updates through a main-looper
 * handler.
 */
package com.selvador.ang.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selvador.ang.AdError
import com.selvador.ang.AdInteractionListener
import com.selvador.ang.AdManager
import com.selvador.ang.AdShowListener
import com.selvador.ang.AdType
import com.selvador.ang.AppInfo
import com.selvador.ang.R
import com.selvador.ang.databinding.ActivityHomeBinding
import com.selvador.ang.extension.toColor
import com.selvador.ang.util.GlideUtil
import com.selvador.ang.util.LogManager
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.util.TrackManager
import com.selvador.ang.util.Utils
import com.selvador.ang.viewmodel.MainViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tencent.mmkv.MMKV
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lateinit fields are set only by attach, so any method that reaches binding, context or
 * mainViewModel before then throws UninitializedPropertyAccessException.
 */
class MainConnectHelper: DefaultLifecycleObserver {
    private lateinit var binding: ActivityHomeBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var context: Context
    /**
     * TimerTask.run executes on the timer's own thread, so view updates go through this handler on
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null
    private var connectTimer: Timer? = null
    private var showPopJob: Job? = null
    /**
     * Seconds the connecting countdown lasts before it reports result 4.
     */
    private var timeoutThreshold = 15

    /**
     * These flags are set only in a banner's onShow, so a container gets at most one shown banner;
     * a failed load leaves the flag false and the next page switch tries again.
     */
    private var connectBannerShowing = false
    private var resultBannerShowing = false

    enum class PageState {
        Connect, Result
    }

    enum class ConnectStyle {
        Normal, Connecting, Success
    }

    /**
     * Lazy because building reads context, which exists only after attach; the close callback
     * passed here is empty, so an ad closing from this dialog triggers nothing further.
     */
    private val adSpeedPop: AlertDialog by lazy {
        buildAdSpeedPop() {

        }
    }

    /**
     * Both labels are wrapped in colored spans, and setCancelable(false) means only the two
     * buttons can close the dialog, each of which also dismisses it.
     */
    private fun buildAdSpeedPop(onAdClose:() -> Unit): AlertDialog {
        val confirmNotNeedSpan = SpannableStringBuilder().apply {
            val customColor = Color.parseColor("#CCCCCC")
            val span = ForegroundColorSpan(customColor)
            // The builder is new, so start is 0 and the span covers the whole appended label.
            val start = length
            append(context.getString(R.string.confirm_not_need))
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val confirmSeeAdSpan = SpannableStringBuilder().apply {
            val customColor = R.color.colorPrimary.toColor()
            val span = ForegroundColorSpan(customColor)
            val start = length
            append(context.getString(R.string.confirm_see_ad))
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val dialogBuilder = MaterialAlertDialogBuilder(context)
            .setTitle(
                context.getString(
                    R.string.title_speed_up
                )
            )
            .setMessage(context.getString(R.string.desc_speed_up))
            .setCancelable(false)
            .setPositiveButton(SpannedString(confirmNotNeedSpan)) { dialog, which ->
                val adType = AppInfo.firebaseConfig.getString("ad_show")
                LogManager.d("firebaseConfig ad_show=$adType")
                // "A" shows an interstitial, "B" does nothing, "C" shows the native mock pop only
                // when a native ad is cached, and any other value does nothing.
                when(adType) {
                     "A" -> showInterstitial(onAdClose)
                     "B" -> {}
                     "C" -> {
                         if (!AdManager.default.hasCache(AdType.Native)) {
                             LogManager.d("加速弹窗：没有原生广告缓存！取消显示")
                             // This leaves only the click lambda; the dialog is still dismissed by
                             // the button click.
                             return@setPositiveButton
                         }
                         PopNativeMockAd.show(context)
                     }
                }
            }
            .setNegativeButton(SpannedString(confirmSeeAdSpan)) { dialog, which ->
                AdManager.default.showReward(object : AdShowListener {
                    override fun onShow() {
                        super.onShow()
                        TrackManager.track("a_interstitial_reward_show_add_speed")
                    }

                    override fun onError(error: AdError) {
                        super.onError(error)
                        showInterstitial(onAdClose)
                    }

                    override fun onReward() {
                        super.onReward()
                    }
                }, object : AdInteractionListener{
                    override fun onClick() {
                        super.onClick()
                    }
                    override fun onClose() {
                        super.onClose()
                        onAdClose.invoke()
                    }

                })
            }

        return dialogBuilder.create()
    }

    /**
     * A failed interstitial only reaches the default onError, so onAdClose runs only after an ad
     * that showed and was closed.
     */
    private fun showInterstitial(onAdClose:() -> Unit) {
        AdManager.default.showInterstitial(
            object : AdShowListener {
                override fun onShow() {
                    super.onShow()
                    TrackManager.track("a_interstitial_show_add_speed")
                }

                override fun onError(error: AdError) {
                    super.onError(error)
                }
            },
            object : AdInteractionListener{
                override fun onClick() {
                    super.onClick()
                }

                override fun onClose() {
                    super.onClose()
                    onAdClose.invoke()
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showConnectSuccess() {
        // When serverBean is null, the name and IP views get null text, and Glide gets a null icon
        // with flag_us passed as the fallback drawable.
        val serverBean = ServerCommom.instance.getCurrentServer(context)
        GlideUtil.loadImg(serverBean?.icon, binding.connectSuccessView.connectedServerFlag, R.drawable.flag_us, object:
            GlideUtil.IGlideLoadListener{
            override fun onFailed(resource: Drawable) {
            }

            override fun onSuccess(resource: Drawable) {
            }
        })
        binding.connectSuccessView.connectedServerName.text = serverBean?.name
        binding.connectSuccessView.ipValue.text = serverBean?.ip

    }

    @SuppressLint("SetTextI18n")
    private fun showLanProxy() {
        // Ports are stored as strings in the multi-process "SETTING" store; the second parseInt
        // argument is the default, 12341 for SOCKS and 12345 for HTTP.
        val mmkv = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
        val socksPort = Utils.parseInt(mmkv?.decodeString("pref_socks_port"), "12341".toInt())
        val httpPort = Utils.parseInt(
            mmkv?.decodeString("pref_http_port"),
            "12345".toInt()
        )
        binding.connectSuccessView.lanHttpPort.text = httpPort.toString()
        binding.connectSuccessView.lanSocksPort.text =
            socksPort.toString()
        // Shows the device's local IP beside the ports.
        binding.connectSuccessView.lanIp.text = Utils.getLocalIPAddress()
    }

    private fun showResultBannerIfNeed() {
        // Once a banner has shown here, later switches to the result page skip the request.
        if (resultBannerShowing) return

        AdManager.default.showBanner(binding.connectSuccessView.adContainer, object:
            AdShowListener {
            override fun onShow() {
                super.onShow()
                resultBannerShowing = true
                TrackManager.track("a_banner_show_connect_success")
            }

            override fun onError(error: AdError) {
                super.onError(error)
            }

            override fun onReward() {
                super.onReward()
            }
        })
    }

    private fun showConnectBannerIfNeed() {
        // Once a banner has shown here, later switches to the connect page skip the request.
        if (connectBannerShowing) return

        AdManager.default.showBanner(binding.bannerContainer, object: AdShowListener {
            override fun onShow() {
                super.onShow()
                connectBannerShowing = true
                TrackManager.track("a_banner_show_connect")
            }

            override fun onError(error: AdError) {
                super.onError(error)
            }

            override fun onReward() {
                super.onReward()
            }
        })
    }

    /**
     * Cancelling first keeps a single clock ticking. Each second it shows the time since
     * lastConnectTime, truncated to whole seconds; for example, 125 999 ms gives 125.
     */
    private fun startConnectTimer() {
        connectTimer?.cancel()
        connectTimer = Timer()
        connectTimer?.schedule(object : TimerTask() {
            override fun run() {
                val cur = System.currentTimeMillis()
                val second = (cur - mainViewModel.lastConnectTime) / 1000
                handler.post {
                    binding.connectSuccessView.connectTime.text = Utils.secToTime(second)
                }
            }
        }, 0, 1000);
    }

    /**
     * With seconds = 15, init shows "15" and the first run, at delay 0, posts "15" and moves to
     * 14. The run that posts "1" moves to 0, and the next run, about 15 s after the start, stops
     * the timer and posts code 4.
     */
    private fun startTimer(seconds: Int) {
        stopTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            var time = seconds

            // init runs on the calling thread while the task is built, so the first value is
            // written directly.
            init {
                binding.textConnectTimer.text = "" + time
            }
            override fun run() {
                if (time <= 0) {
                    stopTimer()
                    // postValue is used because this runs on the timer thread, not the main
                    // thread.
                    mainViewModel.testConnectResult.postValue(4) // 连接失败
                } else {
                    handler.post {
                        binding.textConnectTimer.text = "" + time
                    }
                    time--
                }
            }

        }, 0, 1000);
    }

    private fun stopConnectTimer() {
        // The clock text is reset to zero even when no timer was running.
        binding.connectSuccessView.connectTime.text = Utils.secToTime(0)
        if (connectTimer != null) {
            connectTimer!!.cancel()
            connectTimer = null
        }
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }



    /**
     * The public entry for starting a connection: the connect page with the connecting look, which
     * also starts the countdown.
     */
    fun connecting() {
        togglePageStyle(PageState.Connect)
        updateConnectStyle(ConnectStyle.Connecting)
    }

    private var curPageStyle = PageState.Connect
    /**
     * Connect hides the result view, stops the clock and tries the connect banner; Result does the
     * reverse and starts the clock.
     */
    private fun togglePageStyle(pageState: PageState) {
        when (pageState) {
            PageState.Connect -> {
                binding.connectSuccess.visibility = View.GONE
                binding.mainContent.visibility = View.VISIBLE

                stopConnectTimer()
                showConnectBannerIfNeed()
            }

            PageState.Result -> {
                binding.connectSuccess.visibility = View.VISIBLE
                binding.mainContent.visibility = View.GONE
                startConnectTimer()
                showResultBannerIfNeed()
            }
        }
        curPageStyle = pageState
    }

    /**
     * Success and Normal fall through to hiding the countdown and stopping its timer, while
     * Connecting returns early so that the timer it just started keeps running.
     */
    private fun updateConnectStyle(connectStyle: ConnectStyle) {
        when (connectStyle) {
            ConnectStyle.Success -> {
                binding.touchMeConnectTv.text = context.getString(R.string.connect_success_desc)
                binding.viewConnectBack.setConnecting(false)
                binding.imgConnect.visibility = View.VISIBLE
                binding.imgConnect.setImageResource(R.drawable.icon_success)
            }
            ConnectStyle.Normal -> {
                binding.touchMeConnectTv.text = context.getString(R.string.connect_click_desc)
                binding.viewConnectBack.setConnecting(false)
                binding.imgConnect.setImageResource(R.drawable.power)
                binding.imgConnect.visibility = View.VISIBLE
            }
            ConnectStyle.Connecting -> {
                binding.touchMeConnectTv.text = context.getString(R.string.connect_ing_desc)
                binding.viewConnectBack.setConnecting(true)
                binding.imgConnect.visibility = View.GONE
                binding.textConnectTimer.visibility = View.VISIBLE
                startTimer(timeoutThreshold)
                return
            }
        }

        binding.textConnectTimer.visibility = View.GONE
        stopTimer()
    }

    /**
     * The fields must be set before addObserver, because a lifecycle already past CREATED calls
     * onCreate at once during registration.
     */
    fun attach(lifecycle: Lifecycle, binding: ActivityHomeBinding, viewModel: MainViewModel) {
        this.context = binding.root.context
        this.binding = binding
        this.mainViewModel = viewModel

        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Codes other than 1, 3, 4, 5 and 6 change nothing.
        mainViewModel.testConnectResult.observe(owner) { res ->
            if (res == 1 || res == 5 || res == 4) {
                togglePageStyle(PageState.Connect)
                updateConnectStyle(ConnectStyle.Normal)
                // The pending show is cancelled and the dismiss listener cleared before
                // dismissing, so a reset never opens the result page; dismissing a dialog that is
                // not showing does nothing.
                showPopJob?.cancel()
                adSpeedPop.setOnDismissListener(null)
                adSpeedPop.dismiss()
            } else if (res == 6 || res == 3) { //连接成功
                updateConnectStyle(ConnectStyle.Success)

                // The listener is set before the dialog is shown, so closing it in any way leads
                // to the result page, unless a disconnect clears it first. The 500 ms pause comes
                // before the success details and page switch.
                adSpeedPop.setOnDismissListener {
                    owner.lifecycleScope.launch {
                        delay(500)
                        showConnectSuccess()
                        showLanProxy()
                        togglePageStyle(PageState.Result)
                    }
                }
                //延迟显示弹窗
                showPopJob = owner.lifecycleScope.launch {
                    // The delay falls back to 2000 ms when otherConfig or its connectedDelayShowAd
                    // is null.
                    val delay = ServerCommom.instance.otherConfig?.connectedDelayShowAd ?: 2000L
                    delay(delay)
                    adSpeedPop.show()
                }
            }
        }

    }

    /**
     * Both timers are cancelled so no task posts to the binding after destroy; showPopJob and the
     * dismiss coroutine end with lifecycleScope.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopTimer()
        connectTimer?.cancel()
    }
}

/*
 * Shows VIP plans from the app configuration in a two-column grid, with the point wallet balance
 * and the VIP expiry time kept current from UserManager state flows while the screen is started.
 * Tapping a plan shows a loading popup, makes sure the user is logged in, then asks UserManager to
 * buy that plan; the popup reports the outcome and closes after 1.5 seconds. A BusinessException
 * with code 411 opens a dialog leading to the offer wall instead, which the balance text and the
 * wall image also open.
 */
package com.selvador.ang.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.selvador.ang.AppInfo
import com.selvador.ang.R
import com.selvador.ang.UserManager
import com.selvador.ang.databinding.ActivityBuyVipBinding
import com.selvador.ang.entity.BusinessException
import com.selvador.ang.extension.toColor
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.web.WebManager
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class BuyVipActivity : BaseActivity() {
    companion object {
        fun jump(context: android.content.Context) {
            context.startActivity(Intent(context, BuyVipActivity::class.java))
        }
    }

    lateinit var binding: ActivityBuyVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle("Buy Vip")

        val adapter = BuyVipAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? VipItem ?: return@setOnItemClickListener
            buyVip(item)
        }

        binding.rv.layoutManager = GridLayoutManager(binding.rv.context, 2)
        binding.rv.adapter = adapter

        // Plans are filled only once the app configuration is ready; a missing plan list passes
        // null to the adapter.
        AppInfo.observeInit {
            adapter.setList(AppInfo.appConfig?.viplist?.map { VipItem(it.days, it.money) })
        }

        initWallEntry()

        // 点击余额跳转积分墙
        binding.stvBalance.setOnClickListener { v ->
            WebManager.jump(v.context, WebManager.OFFER)
        }

        // 监听积分钱包余额
        lifecycleScope.launch {
            // Collection stops when the screen leaves STARTED and restarts when it returns, so the
            // balance text is only written to a visible screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserManager.pointWallUserInfoState.collect { info ->
                    binding.stvBalance.text = info.coinBalance.toString()
                }
            }
        }

        changevipdate() // 监听VIP过期时间
        // Requests fresh wallet data; the collector above shows it once the state flow emits.
        UserManager.fetchPointWallUserInfo()
    }

    private fun buyVip(item: VipItem) {
        val loadingPop = XPopup.Builder(this).asLoading("processing...")
        loadingPop.show()

        // The purchase proceeds only after login succeeds; otherwise the popup asks the user to
        // retry and closes after 1500 ms.
        UserManager.ensureLoginByRetry { loginSuccess ->
            if (!loginSuccess) {
                loadingPop.setTitle("Please Try Again!")
                loadingPop.delayDismiss(1500)
                return@ensureLoginByRetry
            }

            UserManager.buyVip(item.day, item.price) { result ->
                if (result.isSuccess) {
                    loadingPop.setTitle("Success!")
                    loadingPop.delayDismiss(1500)
                    // Launches another collector so the expiry label follows the updated user
                    // info.
                    changevipdate()
                } else {
                    val exception = result.exceptionOrNull()
                    // Only this code skips the error title and shows the earning dialog.
                    if (exception is BusinessException && exception.code == 411) {
                        showEarningPop()
                    } else {
                        loadingPop.setTitle("Error! ${exception?.message}")
                        loadingPop.delayDismiss(1500)
                    }
                }
            }
        }
    }

    /**
     * The label is visible only for a future expiry: an expiry one second before now, or null,
     * hides it, while one a day ahead shows it formatted by TimeUtils.
     */
    fun changevipdate() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserManager.userInfoState.collect { info ->
                    val expireTime = info.vipExpireTime
                    // A null expiry is formatted as 0, but the label is then hidden just below.
                    binding.tvVipExpired.text = "Vip Expired At: ${TimeUtils.millis2String(expireTime ?: 0L)}"
                    binding.tvVipExpired.visibility =
                        if (expireTime != null && expireTime > System.currentTimeMillis()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }
    }

    private fun initWallEntry() {
        // 从服务器拉取积分墙入口图
        ServerCommom.instance.observerInit {
            // The image is loaded only when the server config has a wall image URL.
            ServerCommom.instance.otherConfig?.adWallImg?.let { url ->
                Glide.with(this).load(url).into(binding.ivWallGuide)
            }
        }
        binding.ivWallGuide.setOnClickListener {
            WebManager.jump(this, WebManager.OFFER)
        }
    }

    fun showEarningPop() {

        val stringBuilder = android.text.SpannableStringBuilder()
        val color = R.color.colorPrimary.toColor()
        val span = android.text.style.ForegroundColorSpan(color)

        val start = stringBuilder.length
        stringBuilder.append(getString(R.string.earn_pop_title))
        // The span covers just the appended title, from start to the new length, so the whole
        // button text is colored.
        stringBuilder.setSpan(span, start, stringBuilder.length, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val positiveButtonText = android.text.SpannedString(stringBuilder)

        // The dialog cannot be cancelled and has only a positive button, so its one exit opens the
        // offer wall.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.title_select_vip_server))
            .setMessage(getString(R.string.earn_pop_desc))
            .setCancelable(false)
            .setPositiveButton(positiveButtonText) { _, _ ->
                // Navigate to Offer Wall
                WebManager.jump(this, WebManager.OFFER)
            }
            .show()
    }
}

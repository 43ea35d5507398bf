/*
 * Shows one URL from an intent extra in a WebView and hands that WebView, its lifecycle and the
 * activity to callers through IJsInterface. The companion's jump writes the extra that onCreate
 * reads back with the same key. onCreate applies the WebManager settings before loading and
 * finishes early when no URL was passed. The back key walks the WebView history first and only
 * falls back to the default handling once that history is empty.
 */
package com.selvador.ang

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.selvador.ang.databinding.ActivityWebViewBinding
import com.selvador.ang.web.IJsInterface
import com.selvador.ang.web.WebManager

import com.blankj.utilcode.util.BarUtils

class WebViewActivity : AppCompatActivity(), IJsInterface {

    companion object {

        /**
         * The same key is used to write the extra in jump and to read it in onCreate, so the two
         * must stay in step.
         */
        private const val ARGS_LOAD_URL = "被加载的url"

        fun jump(context: Context, loadUrl: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(ARGS_LOAD_URL, loadUrl)
            context.startActivity(intent)
        }

    }

    /**
     * Set in onCreate before anything else; onKeyDown and the interface getters read it and rely
     * on onCreate having run.
     */
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)

        BarUtils.transparentStatusBar(this)
        setContentView(binding.root)


        // 初始化WebView
        WebManager.applyWebViewSetting(binding.webview, this)

        // 读取加载Url
        val loadUrl = intent.getStringExtra(ARGS_LOAD_URL)
        // A null or empty extra closes the activity before any page loads, though the WebView
        // settings have already been applied.
        if (loadUrl.isNullOrEmpty()) {
            finish()
            return
        }
        binding.webview.loadUrl(loadUrl)

        binding.webview.webChromeClient = object : WebChromeClient() {

            // A value such as 40 keeps the bar visible, and only 100 hides it; a later load that
            // reports lower progress shows it again.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // 进度条
                binding.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * For example, after following two links, two back presses return to the first page and a
     * third reaches the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * These three getters are what IJsInterface asks for.
     */
    override fun getWebView(): WebView {
        return binding.webview
    }

    override fun getTheLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun getActivity(): Activity {
        return this
    }
}

/*
 * A process-wide singleton that sets up WebViews for a JavaScript bridge and turns app ids into
 * URLs through a lazily created LoadStrategy. The strategy shares the process lifecycle scope and
 * is initialised inside init's callback. jump opens the resolved URL in WebViewActivity, while
 * loadApp loads it into a given WebView.
 */
package com.selvador.ang.web

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvador.ang.AppInfo
import com.selvador.ang.WebViewActivity
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.launch

object WebManager {
    const val OFFER = "offertask"

    internal val lifecycleScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    internal val loadStrategy: LoadStrategy by lazy { LoadStrategy(lifecycleScope) }

    fun applyWebViewSetting(webView: WebView, injectObj: IJsInterface) {
        // Each time injectObj's lifecycle reaches RESUMED, evaluateJs("globalRefresh") runs again;
        // the launched coroutine stays suspended until that lifecycle is destroyed.
        injectObj.theLifecycle.coroutineScope.launch {
            injectObj.theLifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                injectObj.evaluateJs("globalRefresh")
            }
        }
        // Page scripts reach injectObj under the global name android.
        webView.addJavascriptInterface(injectObj, "android")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            allowFileAccess = true
            // Files can be loaded, but scripts from file URLs cannot read other files or origins.
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
    }

    fun init() {
        AppInfo.observeInit {
            loadStrategy.init()
        }
    }

    fun jump(context: Context, appId: String) {
        val url = loadStrategy.loadApp(appId)
        if (url.isEmpty()) return
        WebViewActivity.jump(context, url)
    }

    fun loadApp(webView: WebView, appId: String) {
        // Unlike jump, an empty resolved URL is still passed to loadUrl.
        webView.loadUrl(loadStrategy.loadApp(appId))
    }
}

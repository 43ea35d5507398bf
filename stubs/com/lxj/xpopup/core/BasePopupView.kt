// Stand-in for XPopup (not served here): a popup laid over the whole activity window, with its own lifecycle.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.interfaces.SimpleCallback

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    internal var destroyOnDismiss = false
    internal var shadowBg = true
    internal var darkTheme = false
    internal var callback: SimpleCallback? = null

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var created = false
    private var host: Activity? = null

    /** While shown, the popup follows its activity's lifecycle and goes when the activity does. */
    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss() else lifecycleRegistry.handleLifecycleEvent(event)
    }

    init {
        // Taps on the popup do not reach the activity below it.
        isClickable = true
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** Builds the popup's content, once, before onCreate. */
    protected abstract fun initPopupContent()

    protected open fun onCreate() {}

    fun show(): BasePopupView {
        if (parent != null) return this
        if (shadowBg) setBackgroundColor(Color.parseColor("#7F000000"))
        if (!created) {
            created = true
            initPopupContent()
            onCreate()
        }
        var ctx = context
        while (ctx !is Activity) ctx = (ctx as ContextWrapper).baseContext
        host = ctx
        (ctx.window.decorView as ViewGroup).addView(
            this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        if (ctx is LifecycleOwner) {
            ctx.lifecycle.addObserver(hostObserver)
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        return this
    }

    open fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        (host as? LifecycleOwner)?.lifecycle?.removeObserver(hostObserver)
        lifecycleRegistry.handleLifecycleEvent(if (destroyOnDismiss) Lifecycle.Event.ON_DESTROY else Lifecycle.Event.ON_STOP)
        // Dismisses at once, calling only onDismiss; the library animates out and also reports
        // creation and showing.
        callback?.onDismiss(this)
    }

    fun delayDismiss(delay: Long) {
        postDelayed({ dismiss() }, delay)
    }
}

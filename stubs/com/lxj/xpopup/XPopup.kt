// Stand-in for XPopup (not served here): the builder of the app's popups.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class XPopup private constructor() {
    class Builder(private val context: Context) {
        private var destroyOnDismiss = false
        private var shadowBg = true
        private var darkTheme = false
        private var callback: SimpleCallback? = null

        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean) = apply { destroyOnDismiss = isDestroyOnDismiss }

        fun setPopupCallback(callback: SimpleCallback) = apply { this.callback = callback }

        fun hasShadowBg(hasShadowBg: Boolean) = apply { shadowBg = hasShadowBg }

        fun isDarkTheme(isDarkTheme: Boolean) = apply { darkTheme = isDarkTheme }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also {
            it.destroyOnDismiss = destroyOnDismiss
            it.shadowBg = shadowBg
            it.darkTheme = darkTheme
            it.callback = callback
        }

        fun asLoading(title: CharSequence?): LoadingPopupView =
            asCustom(LoadingPopupView(context).setTitle(title)) as LoadingPopupView
    }
}

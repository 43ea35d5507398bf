// Stand-in for XPopup (not served here): a popup that fills the window with the layout it names.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.BasePopupView

abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {
    protected lateinit var popupImplView: View

    protected abstract fun getImplLayoutId(): Int

    override fun initPopupContent() {
        popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        addView(popupImplView)
    }
}

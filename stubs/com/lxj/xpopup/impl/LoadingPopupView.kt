// Stand-in for XPopup (not served here): a centred spinner with a title.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

class LoadingPopupView(context: Context) : BasePopupView(context) {
    private val titleView = TextView(context)

    fun setTitle(title: CharSequence?): LoadingPopupView = apply { titleView.text = title }

    override fun initPopupContent() {
        val padding = (20 * resources.displayMetrics.density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(if (darkTheme) Color.DKGRAY else Color.WHITE)
            addView(ProgressBar(context))
            // The title view is added even when the title is null or empty; XPopup hides it then.
            addView(titleView)
        }
        titleView.setTextColor(if (darkTheme) Color.WHITE else Color.DKGRAY)
        addView(box, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

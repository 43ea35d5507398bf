// Stand-in for XPopup (not served here): what a popup tells its caller.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}

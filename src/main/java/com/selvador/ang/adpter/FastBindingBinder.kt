/*
 * Item binder that inflates its layout through data binding and applies optional margin and
 * padding to the root view before returning the binding. marginRect and paddingRect are read only
 * while a view is being created, so set them before rows are built; rows made earlier keep their
 * old spacing.
 */
package com.selvador.ang.adpter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder

abstract class FastBindingBinder<T, DB : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    QuickDataBindingItemBinder<T, DB>() {
    var marginRect: Rect? = null
    var paddingRect: Rect? = null

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): DB {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        marginRect?.let {
            val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(it.left, it.top, it.right, it.bottom)
        }
        paddingRect?.let {
            binding.root.setPadding(it.left, it.top, it.right, it.bottom)
        }

        // The inflate call is typed to the base binding class, so the result is cast to the
        // concrete DB type here.
        return binding as DB
    }
}

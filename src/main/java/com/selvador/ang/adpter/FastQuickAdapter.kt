/*
 * Fixes the quick adapter's holder type to a data binding holder, so each row hands subclasses a
 * binding typed as DB.
 */
package com.selvador.ang.adpter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

public abstract class FastQuickAdapter<T, DB : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<DB>>(layoutResId)

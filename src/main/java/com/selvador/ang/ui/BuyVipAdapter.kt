package com.selvador.ang.ui

import com.selvador.ang.R
import com.selvador.ang.adpter.FastQuickAdapter
import com.selvador.ang.databinding.ItemBuyVipBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import z2.x_2

private class BuyVipAdapter : FastQuickAdapter<VipItem, ItemBuyVipBinding>(R.layout.item_buy_vip) {

    override fun convert(holder: BaseDataBindingHolder<ItemBuyVipBinding>, item: VipItem) {
        // A holder without a data binding is skipped, leaving the row unfilled rather than
        // failing.
        val binding = holder.dataBinding ?: return

        x_2.l(binding.desc)
            .a("${item.day}天")
            .g(18, true)
            .e()
            .a("\n\nCoin ${item.price}")
            .g(14, true)
            .d()

    }
}

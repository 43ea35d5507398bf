/*
 * Binds each VipItem into an item_buy_vip row by writing its day count and coin price into one
 * text view as two lines with different styles.
 */
package com.selvador.ang.ui

import com.selvador.ang.R
import com.selvador.ang.adpter.FastQuickAdapter
import com.selvador.ang.databinding.ItemBuyVipBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import com.blankj.utilcode.util.SpanUtils

class BuyVipAdapter : FastQuickAdapter<VipItem, ItemBuyVipBinding>(R.layout.item_buy_vip) {

    override fun convert(holder: BaseDataBindingHolder<ItemBuyVipBinding>, item: VipItem) {
        // If the holder has no data binding, the row is left unbound.
        val binding = holder.dataBinding ?: return

        // The day count is 18sp bold, followed by a blank line and the price at 14sp; SpanUtils
        // styles each appended segment on its own.
        SpanUtils.with(binding.desc)
            .append("${item.day}天")
            .setFontSize(18, true)
            .setBold()
            .append("\n\nCoin ${item.price}")
            .setFontSize(14, true)
            .create()

    }
}

package com.selvador.ang.ui

import com.selvador.ang.R
import com.selvador.ang.adpter.FastQuickAdapter
import com.selvador.ang.databinding.ItemUsageAppBinding
import com.selvador.ang.util.Utils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Rows of the report's app-usage section: icon, name and today's use as a clock.
 */
class UsageAdapter : FastQuickAdapter<AppUsageInfo, ItemUsageAppBinding>(R.layout.item_usage_app) {

    override fun convert(holder: BaseDataBindingHolder<ItemUsageAppBinding>, item: AppUsageInfo) {
        // A holder without a binding is left as it is.
        val binding = holder.dataBinding ?: return
        binding.ivApp.setImageDrawable(item.icon)
        binding.tvName.text = item.name
        binding.tvSec.text = Utils.secToTime(item.duration)
    }
}

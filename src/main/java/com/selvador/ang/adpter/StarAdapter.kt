/*
 * Shows a row of five rating stars, all unlit at first. Tapping a star lights that star and every
 * star before it, redraws the row, and then sends the user to this app's store page. The store app
 * is tried first, and the store web page is the fallback.
 */
package com.selvador.ang.adpter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selvador.ang.R
import com.selvador.ang.databinding.ItemStarBinding
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class StarAdapter :
    FastQuickAdapter<Star, ItemStarBinding>(R.layout.item_star){
    init {
        setOnItemClickListener { adapter, view, position ->
            if (adapter !is StarAdapter){
                return@setOnItemClickListener
            }
            for (i in 0 until adapter.data.size){
                // A tap at position 2 lights stars 0 to 2 and turns stars 3 and 4 off.
                adapter.data.getOrNull(i)?.isEnable = i <= position
            }
            notifyDataSetChanged()
            jumpMarket(view.context)
        }
        val unlitStars = arrayOf(
            Star(false),
            Star(false),
            Star(false),
            Star(false),
            Star(false)
        )
        setList(listOf(*unlitStars))
    }
    override fun convert(holder: BaseDataBindingHolder<ItemStarBinding>, item: Star) {
        holder.dataBinding?.let {
            it.star.setImageResource(if (item.isEnable) R.drawable.ui_icon_common_9 else R.drawable.ui_icon_common_10)
        }
    }

    fun jumpMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the launch work even when the given context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
        intent.setPackage("com.android.vending")
        if (intent.resolveActivity(context.packageManager) == null) {
            // Fall back to any app that can open the store web page
            intent.setPackage(null)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=${AppUtils.getAppPackageName()}")
            // With no handler for either link, return quietly, since startActivity would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) == null) {
                return
            }
        }
        context.startActivity(intent)
    }
}

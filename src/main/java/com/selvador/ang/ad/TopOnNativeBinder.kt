/*
 * Fills a self-render view with a TopOn native ad's material, then tells the SDK which view is
 * which. The title, description and call-to-action text are set directly, and the icon and main
 * image load through Glide. The same five views then go into prepareInfo with the parent view.
 */
package com.selvador.ang.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.selvador.ang.R

/**
 * Binds a self-rendered TopOn native ad into the topon_native_self layout.
 */
object TopOnNativeBinder {

    fun bind(
        context: Context,
        material: ATNativeMaterial,
        selfRenderView: View,
        prepareInfo: ATNativePrepareInfo
    ) {
        // requireViewById throws if an id is missing, so the layout must contain all five views.
        val title = ViewCompat.requireViewById<TextView>(selfRenderView, R.id.native_title)
        val desc = ViewCompat.requireViewById<TextView>(selfRenderView, R.id.native_desc)
        val icon = ViewCompat.requireViewById<ImageView>(selfRenderView, R.id.native_icon)
        val image = ViewCompat.requireViewById<ImageView>(selfRenderView, R.id.native_image)
        val cta = ViewCompat.requireViewById<TextView>(selfRenderView, R.id.native_cta)

        title.text = material.title
        desc.text = material.descriptionText
        cta.text = material.callToActionText
        // Glide loads both images asynchronously, so they may appear only after bind has returned.
        Glide.with(context).load(material.iconImageUrl).into(icon)
        Glide.with(context).load(material.mainImageUrl).into(image)

        // The bound views are handed to the SDK, and all of them take clicks.
        prepareInfo.setParentView(selfRenderView)
        prepareInfo.setTitleView(title)
        prepareInfo.setDescView(desc)
        prepareInfo.setIconView(icon)
        prepareInfo.setMainImageView(image)
        prepareInfo.setCtaView(cta)
        prepareInfo.setClickViewList(listOf(title, desc, icon, image, cta))
    }
}

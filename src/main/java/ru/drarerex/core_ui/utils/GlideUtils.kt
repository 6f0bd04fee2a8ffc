@file:JvmName("GlideUtilsExt")

package ru.drarerex.core_ui.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Kotlin callers' form of GlideUtilsKt.loadSvgSupport. */
fun RequestManager.loadSvgSupport(url: String?): RequestBuilder<out Drawable> =
    GlideUtilsKt.loadSvgSupport(this, url)

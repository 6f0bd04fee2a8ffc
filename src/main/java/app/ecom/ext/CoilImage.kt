/*
 * Loads an image URL into this ImageView through an optional launcher; without a launcher nothing
 * loads and null is returned.
 */
package app.ecom.ext

import android.widget.ImageView
import app.core.ImageLoadLauncher
import coil.request.Disposable
import coil.request.ImageRequest

internal fun ImageView.loadImage(
    coilImpl: ImageLoadLauncher?,
    imageUrl: String,
    listener: ImageRequest.Listener? = object : ImageRequest.Listener {},
): Disposable? = coilImpl?.load(imageUrl, this) { it.listener(listener) }

package app.ecom.ext

import android.widget.ImageView
import app.core.ImageLoadLauncher
import oa.e_2
import oa.h_2

/**
 * Without a loader nothing is loaded and null is returned. The default listener is an object with
 * no overrides.
 */
internal fun ImageView.loadImage(
    coilImpl: ImageLoadLauncher?,
    imageUrl: String,
    listener: h_2.b_2? = object : h_2.b_2 {},
): e_2? = coilImpl?.load(imageUrl, this) { it.d(listener) }

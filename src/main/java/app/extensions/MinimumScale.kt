package app.extensions

import kf.k_2

/**
 * Applies minimumScale through d, passing the animate flag through unchanged.
 */
internal fun k_2.applyMinimumScale(animate: Boolean) {
    d(minimumScale, animate)
}

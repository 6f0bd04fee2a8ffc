package app.extensions

import com.github.chrisbanes.photoview.PhotoView

/**
 * Applies minimumScale through setScale, passing the animate flag through unchanged.
 */
internal fun PhotoView.applyMinimumScale(animate: Boolean) {
    setScale(minimumScale, animate)
}

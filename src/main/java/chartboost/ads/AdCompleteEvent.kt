package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Defines a completed event.
 */
class AdCompleteEvent constructor(
        private val adID: String,
        @Suppress("MemberVisibilityCanBePrivate") val ad: Ad
)

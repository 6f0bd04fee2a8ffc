package chartboost.ads

import ads.AdType

/**
 * Defines a completed event.
 */
class AdCompleteEvent constructor(
        private val adID: String,
        @Suppress("MemberVisibilityCanBePrivate") val ad: AdType
)

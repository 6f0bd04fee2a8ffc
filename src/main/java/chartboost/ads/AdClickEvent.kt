package chartboost.ads

import ads.AdType

/**
 * Defines a click event.
 *
 * @property adID the ad identifier
 */
class AdClickEvent constructor(
        private val adID: String,
        private val ad: AdType
)

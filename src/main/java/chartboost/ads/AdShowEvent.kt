package chartboost.ads

import ads.AdType

/**
 * Defines a show event.
 *
 * @property adID the ad identifier
 */
class AdShowEvent constructor(
        private val adID: String,
        private val ad: AdType
)

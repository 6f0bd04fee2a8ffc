package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Defines a show event.
 *
 * @property adID the ad identifier
 */
class AdShowEvent constructor(
        private val adID: String,
        private val ad: Ad
)

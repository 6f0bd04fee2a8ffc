package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Defines a click event.
 *
 * @property adID the ad identifier
 */
class AdClickEvent constructor(
        private val adID: String,
        private val ad: Ad
)

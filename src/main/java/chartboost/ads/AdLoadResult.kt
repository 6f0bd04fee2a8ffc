package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Holds an ad identifier and the [Ad] of the ad.
 *
 * @property adID the ad identifier
 * @property ad The Ad of the ad
 */
class AdLoadResult(
        private val adID: String,
        @get:JvmName("type") val ad: Ad
)

package chartboost.ads

import ads.AdType

/**
 * Holds an ad identifier and the [AdType] of the ad.
 *
 * @property adID the ad identifier
 * @property ad The AdType of the ad
 */
class AdLoadResult(
        private val adID: String,
        @get:JvmName("type") val ad: AdType
)

package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Pairs an ad identifier with the type of the ad.
 *
 * @param adID a [String] identifying the ad
 * @param ad the [Ad] type of ad
 */
class AdIdentity(
        private val adID: String,
        /**
         *  The type of the ad.
         */
        @get:JvmName("type") val ad: Ad
)

package chartboost.ads

import com.chartboost.sdk.ads.Ad

/**
 * Defines a reward event.
 *
 * @property reward the reward amount
 * @property adID the ad identifier
 */
class AdRewardEvent constructor(
        private val adID: String,
        private val ad: Ad,
        private val reward: Int
)

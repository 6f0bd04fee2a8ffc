package chartboost.ads

import ads.AdType

/**
 * Defines a reward event.
 *
 * @property reward the reward amount
 * @property adID the ad identifier
 */
class AdRewardEvent constructor(
        private val adID: String,
        private val ad: AdType,
        private val reward: Int
)

/*
 * Holds one level's bonus, flags for whether it is the current or previous level, and an optional
 * bonus value type.
 */
package ru.drarerex.offers.model

import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core.model.network.PartnerEarnInfoBonusByLevel

class ConditionLevel(
    val bonusByLevel: PartnerEarnInfoBonusByLevel,
    val isCurrentLevel: Boolean,
    val isPreviousLevel: Boolean,
    val bonusValueType: PartnerBonusValueType?,
)

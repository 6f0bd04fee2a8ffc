/*
 * Pairs a level-based bonus condition with an optional description and the bonus value type.
 */
package ru.drarerex.offers.model

import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core.model.network.PartnerEarnInfoBonusByLevelCondition

data class BonusWithConditions(
    val condition: PartnerEarnInfoBonusByLevelCondition,
    val description: String?,
    val bonusValueType: PartnerBonusValueType,
)

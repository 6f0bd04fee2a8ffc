/*
 * Holds a level's bonus percent and amount, plus a nullable map of condition entries keyed by
 * Long.
 */
package ru.drarerex.core.model.network

import java.math.BigDecimal
import java.util.HashMap

data class PartnerEarnInfoBonusByLevel(
    val level: GameLevel?,
    val percent: BigDecimal?,
    val amount: BigDecimal?,
    val conditions: HashMap<Long, PartnerEarnInfoBonusByLevelCondition>?
)

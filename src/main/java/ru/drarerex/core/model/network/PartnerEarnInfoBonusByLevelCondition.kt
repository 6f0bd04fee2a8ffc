/*
 * Carries a nullable percent and amount for one bonus-by-level condition entry.
 */
package ru.drarerex.core.model.network

import java.math.BigDecimal

data class PartnerEarnInfoBonusByLevelCondition(
    val percent: BigDecimal?,
    val amount: BigDecimal?,
)

/*
 * Summarizes a partner with a required id and nullable name, logo, items, bonus figures, card
 * value type and deal details.
 */
package ru.drarerex.core.model.network

import java.math.BigDecimal

data class PartnerShort(
    val id: Long,
    val name: String?,
    val logo: String?,
    val items: List<PartnerItem>?,
    val bonusPercent: BigDecimal?,
    val bonusAmount: BigDecimal?,
    val hasIncreasedPercent: Boolean?,
    val cardValueType: PartnerCardValueType?,
    val dealEndAt: String?,
    val bonusPrefix: String?,
)

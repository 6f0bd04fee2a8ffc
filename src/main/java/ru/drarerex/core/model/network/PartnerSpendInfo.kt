/*
 * Holds nullable title, body, percent and button label texts.
 */
package ru.drarerex.core.model.network

import java.math.BigDecimal

data class PartnerSpendInfo(
    val title: String?,
    val body: String?,
    val percent: BigDecimal?,
    val btnLabel: String?,
)

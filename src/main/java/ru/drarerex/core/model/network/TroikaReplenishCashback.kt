/*
 * Pairs a cashback percentage with an optional threshold; either field may be null.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishCashback(
    val percent: Int?,

    val threshold: TroikaReplenishCashbackThreshold?
)

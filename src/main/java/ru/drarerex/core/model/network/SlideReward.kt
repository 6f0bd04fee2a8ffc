/*
 * Pairs a reward value, held as a string, with its currency; both may be null.
 */
package ru.drarerex.core.model.network

data class SlideReward(
    val value: String?,
    val currency: SlideRewardCurrency?,
)

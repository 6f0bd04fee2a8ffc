/*
 * Holds a countdown timer's title, active state and end time string.
 */
package ru.drarerex.core.model.network

data class ShopCountDownTimer(
    val title: String?,
    val active: Boolean?,
    val endAt: String?
)

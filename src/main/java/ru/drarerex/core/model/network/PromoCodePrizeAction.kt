/*
 * Holds an optional name, icon string and Link for a prize action.
 */
package ru.drarerex.core.model.network

data class PromoCodePrizeAction(
    val name: String?,
    val icon: String?,
    val link: Link?,
)

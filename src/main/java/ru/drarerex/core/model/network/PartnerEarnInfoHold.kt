/*
 * Holds two nullable strings: a hold value and its description.
 */
package ru.drarerex.core.model.network

data class PartnerEarnInfoHold(
    val value: String?,
    val description: String?
)

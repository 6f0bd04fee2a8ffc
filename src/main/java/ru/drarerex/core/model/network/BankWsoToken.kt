/*
 * Holds a single nullable token string, with no Parcel support.
 */
package ru.drarerex.core.model.network

data class BankWsoToken(
    val token: String?,
)

/*
 * A named bank detail entry with an optional URL.
 */
package ru.drarerex.core.model.network

data class BankDetails(
    val name: String?,
    val url: String?
)

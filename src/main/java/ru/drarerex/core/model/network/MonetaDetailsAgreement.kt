/*
 * Value type in which only linkText is required; text and symname may be null.
 */
package ru.drarerex.core.model.network

data class MonetaDetailsAgreement(
    val linkText: String,
    val text: String?,
    val symname: String?,
)

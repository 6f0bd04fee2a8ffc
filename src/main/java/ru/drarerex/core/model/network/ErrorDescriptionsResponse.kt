/*
 * Pairs a required message string with a required code string.
 */
package ru.drarerex.core.model.network

data class ErrorDescriptionsResponse(
    val message: String,
    val code: String
)

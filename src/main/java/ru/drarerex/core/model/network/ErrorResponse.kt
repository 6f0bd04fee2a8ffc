/*
 * Pairs a required key with a nullable list of ErrorDescriptionsResponse entries.
 */
package ru.drarerex.core.model.network

data class ErrorResponse(
    val key: String,
    val descriptions: List<ErrorDescriptionsResponse>?
)

/*
 * Wraps a single nullable body text, so a missing body can be represented.
 */
package ru.drarerex.core.model.network

data class ProfileDeletingMetadata(
    val body: String?,
)

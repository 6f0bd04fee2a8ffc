/*
 * Groups a nullable ProfileField with a nullable list of Region entries.
 */
package ru.drarerex.core.model.network

data class ProfileMetadata(
    val fields: ProfileField?,
    val regions: List<Region>?
)

/*
 * Carries title and subtitle texts, a region_id and a list of AuthRegion entries, and any of them
 * may be null.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationRegionMetadata(
    val title: String?,
    val subtitle: String?,
    val region_id: Long?,
    val regions: List<AuthRegion>?
)

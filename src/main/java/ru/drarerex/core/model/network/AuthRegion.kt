/*
 * Describes a region by nullable id and name; either may be absent.
 */
package ru.drarerex.core.model.network

data class AuthRegion(
    val id: Long?,
    val name: String?,
)

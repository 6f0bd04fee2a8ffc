/*
 * Holds a nullable list of regions plus a nullable Long value.
 */
package ru.drarerex.core.model.network

data class AuthOptionalFieldsRegion(
    val regions: List<AuthRegion>?,
    val value: Long?
)

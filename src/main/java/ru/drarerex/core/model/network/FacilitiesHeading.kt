/*
 * A heading with a required numeric id and a non-null name.
 */
package ru.drarerex.core.model.network

data class FacilitiesHeading(
    val id: Long,
    val name: String,
)

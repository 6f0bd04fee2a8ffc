/*
 * A category with a required name and an optional list of headings.
 */
package ru.drarerex.core.model.network

data class FacilitiesCategory(
    val name: String,
    val headings: List<FacilitiesHeading>?,
)

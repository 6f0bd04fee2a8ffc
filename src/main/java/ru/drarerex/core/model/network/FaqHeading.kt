/*
 * Pairs a required heading id and optional name with one optional FaqImage.
 */
package ru.drarerex.core.model.network

data class FaqHeading(
    val id: Long,
    val name: String?,
    val images: FaqImage?
)

/*
 * Holds an id, name and image, each possibly null, for the restaurant under review.
 */
package ru.drarerex.core.model.network

data class LeClickReviewMetadataRestaurant(
    val id: Long?,
    val name: String?,
    val image: String?
)

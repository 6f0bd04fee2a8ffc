/*
 * Groups review form data: placeholders, a restaurant summary, a title and a comment length limit
 * that may be null.
 */
package ru.drarerex.core.model.network

data class LeClickReviewMetadata(
    val placeholders: LeClickReviewMetadataPlaceholder?,
    val restaurant: LeClickReviewMetadataRestaurant?,
    val title: String?,
    val commentMaxLength: Int?
)

/*
 * Groups review elements with a hasMore flag, comment length limit and empty-state data.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantReviews(
    val hasMore: Boolean?,
    val reviewCommentMaxLength: Int?,
    val elements: List<LeClickRestaurantReview>?,
    val empty: LeClickEmptyData?
)

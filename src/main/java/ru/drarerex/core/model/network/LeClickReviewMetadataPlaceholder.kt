/*
 * Holds prompt values, each possibly null, for the review's rating, advantage and disadvantage
 * lists, and comment.
 */
package ru.drarerex.core.model.network

data class LeClickReviewMetadataPlaceholder(
    val rating: Int?,
    val advantages: List<String>?,
    val disadvantages: List<String>?,
    val comment: String?
)

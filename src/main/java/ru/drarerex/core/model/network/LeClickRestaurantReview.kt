/*
 * Models one review with author, advantage and disadvantage lists, comment and float rating.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantReview(
    val id: Long?,
    val createdAt: String?,
    val user: LeClickUser?,
    val advantages: List<String>?,
    val disadvantages: List<String>?,
    val comment: String?,
    val rating: Float?
)

/*
 * Wraps a list of FeedBackItem elements, and the list is declared non-null.
 */
package ru.drarerex.core.model.network

data class FeedBackItemResponse(
    val elements: List<FeedBackItem>
)

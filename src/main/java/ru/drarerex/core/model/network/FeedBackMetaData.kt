/*
 * Feedback form data: title, message, category list and commentMaxLength, all nullable.
 */
package ru.drarerex.core.model.network

data class FeedBackMetaData(val title: String?, val message: String?, val categories: List<FeedBackItem>?, val commentMaxLength: Int?)

/*
 * Pairs a nullable list of notifications with a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class NotificationsResponse(
    val elements: List<NotificationResponse>?,
    val hasMore: Boolean?
)

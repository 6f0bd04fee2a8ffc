/*
 * Holds one notification; only id and readed are non-null, and readed is mutable.
 */
package ru.drarerex.core.model.network

data class NotificationResponse(
    val id: Long,
    val ordCreative: OrdCreative?,
    val name: String?,
    val brief: String?,
    val createdAt: String?,
    var readed: Boolean,
    val linkText: String?,
    val link: Link?
)

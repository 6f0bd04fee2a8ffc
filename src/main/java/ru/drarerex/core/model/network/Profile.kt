/*
 * Carries a user's profile data: a required uid plus nullable counters, contact details, a Troika
 * list and a chat flag.
 */
package ru.drarerex.core.model.network

data class Profile(
    val uid: String,
    val contactCenterPassword: String?,
    val unactivatedPromoCodesCount: Int?,
    val unreadNotificationsCount: Int?,
    val levelNumber: Int?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val phone: String?,
    val troika: List<Troika>?,
    val chatAllowed: Boolean?,
)

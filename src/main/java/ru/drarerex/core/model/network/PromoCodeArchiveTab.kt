/*
 * Archive tab text holding a nullable title and a nullable empty string.
 */
package ru.drarerex.core.model.network

data class PromoCodeArchiveTab(
    val title: String?,
    val empty: String?
)

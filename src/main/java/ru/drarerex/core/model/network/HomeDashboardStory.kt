/*
 * Describes one story entry. Because completed is nullable, null is a distinct value from false.
 */
package ru.drarerex.core.model.network

data class HomeDashboardStory(
    val name: String?,
    val image: String?,
    val completed: Boolean?,
    val link: Link?,
)

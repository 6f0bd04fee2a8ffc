/*
 * Describes one dashboard menu entry whose name, icon and link may each be null.
 */
package ru.drarerex.core.model.network

data class HomeDashboardMenuItem(
    val name: String?,
    val icon: String?,
    val link: Link?,
)

/*
 * Describes one menu entry by icon, name, descr and link, each possibly null.
 */
package ru.drarerex.core.model.network

data class TroikaMenu(
    val icon: String?,
    val name: String?,
    val descr: String?,
    val link: Link?,
)

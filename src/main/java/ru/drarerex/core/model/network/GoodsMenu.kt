/*
 * One dashboard menu entry: icon, label, link kind, enabled flag and target URL.
 */
package ru.drarerex.core.model.network

data class GoodsMenu(
    val icon: String?,
    val name: String?,
    val linkType: GoodsMenuLinkType?,
    val enabled: Boolean?,
    val linkUrl: String?,
)

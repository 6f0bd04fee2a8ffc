/*
 * One cashback block entry with an icon, name, url and initCamera flag.
 */
package ru.drarerex.core.model.network

data class CashBackBlockItem(
    val icon: String?,
    val initCamera: Boolean?,
    val url: String?,
    val name: String?,
)

/*
 * Holds one package offer: its id, name, price text and button label.
 */
package ru.drarerex.core.model.network

data class PackageItem(
    val id: Long?,
    val name: String?,
    val price: String?,
    val btnLabel: String?
)

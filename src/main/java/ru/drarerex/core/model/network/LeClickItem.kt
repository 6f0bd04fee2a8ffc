/*
 * Contract for items that expose an id, a LeClickType and a category name.
 */
package ru.drarerex.core.model.network

interface LeClickItem {
    val objectId: Long
    val type: LeClickType
    val categoryName: String
}

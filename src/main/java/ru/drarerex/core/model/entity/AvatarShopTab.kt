/*
 * Three shop tabs, each carrying a zero-based index that matches its declaration order.
 */
package ru.drarerex.core.model.entity

enum class AvatarShopTab(val index: Int) {
    CHARACTERS(0),
    BACKGROUNDS(1),
    PURCHASES(2)
}

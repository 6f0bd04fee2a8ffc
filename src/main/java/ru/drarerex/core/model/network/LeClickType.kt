/*
 * The two kinds of LeClickItem: a restaurant or a category.
 */
package ru.drarerex.core.model.network

enum class LeClickType {
    RESTAURANT,
    CATEGORY
}

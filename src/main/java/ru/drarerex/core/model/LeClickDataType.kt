/*
 * Data section kinds: categories, restaurants or a banner, with no values.
 */
package ru.drarerex.core.model

enum class LeClickDataType {
    CATEGORIES, RESTAURANTS, BANNER
}

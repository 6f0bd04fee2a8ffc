/*
 * Operation rows are either a date entry or an item entry.
 */
package ru.drarerex.core.model

enum class OperationType {
    TYPE_DATE, TYPE_ITEM
}

/*
 * Lists the operation filter kinds, each paired with a lowercase text value.
 */
package ru.drarerex.core.model.network

enum class OperationsFilterType(val text: String) {
    PURCHASE("purchase"),
    TROIKA("troika"),
    CREDIT("credit"),
    QUEST("quest"),
    OTHER("other"),
    NONE("none");
}

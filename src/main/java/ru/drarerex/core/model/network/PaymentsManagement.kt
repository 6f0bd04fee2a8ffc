/*
 * Lists the two payment management actions: manage and delete.
 */
package ru.drarerex.core.model.network

enum class PaymentsManagement {
    MANAGE,
    DELETE,
}

/*
 * Three product screens: conditions, payments method and confirmation, no data.
 */
package ru.drarerex.core.model

enum class ProductScreenType {
    CONDITIONS, PAYMENTS_METHOD, CONFIRMATION
}

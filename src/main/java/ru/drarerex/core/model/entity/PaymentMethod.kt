/*
 * Payment options, each with a text value; JETTONS carries "coins".
 */
package ru.drarerex.core.model.entity

enum class PaymentMethod(val text: String) {
    ROUBLES("roubles"),
    BONUSES("bonuses"),
    JETTONS("coins")
}

/*
 * Payment systems with display text; map returns the entry whose text matches, else null.
 */
package ru.drarerex.bank.model

enum class PaymentSystem(val text: String) {
    MIR("Мир"),
    MASTER_CARD("MasterCard");

    companion object {
        fun map(text: String?): PaymentSystem? {
            return PaymentSystem.values().firstOrNull { it.text == text }
        }
    }
}

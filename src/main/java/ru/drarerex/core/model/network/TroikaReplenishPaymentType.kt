/*
 * Splits roubles from bonuses; unlike the method enum, these constants carry no serialized names.
 */
package ru.drarerex.core.model.network

enum class TroikaReplenishPaymentType {
    ROUBLES,
    BONUSES
}

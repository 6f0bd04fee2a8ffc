/*
 * Converts a currency string to the currency enum. Only exact "bonuses" and "roubles" match, and
 * anything else returns null.
 */
@file:JvmName("ReplenishOperationsMapperKt")

package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.network.TroikaReplenishCurrency

internal fun String.toReplenishCurrency(): TroikaReplenishCurrency? {
    return when (this) {
        "bonuses" -> TroikaReplenishCurrency.BONUSES
        "roubles" -> TroikaReplenishCurrency.ROUBLES
        else -> null
    }
}

/*
 * Two currency kinds, BONUS and COINS, with no attached data.
 */
package ru.drarerex.home.model

enum class CurrencyType {
    BONUS,
    COINS,
}

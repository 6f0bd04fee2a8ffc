/*
 * Raffle item kinds: an info item, or a big or small raffle.
 */
package ru.drarerex.core.model

enum class RaffleItemType {
    INFO, BIG_RAFFLE, SMALL_RAFFLE;
}

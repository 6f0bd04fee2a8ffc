/*
 * Pairs an optional icon with an optional name; either may be null.
 */
package ru.drarerex.bank.model

data class HowToItem(
    val icon: HowToIcon?,
    val name: String?
)

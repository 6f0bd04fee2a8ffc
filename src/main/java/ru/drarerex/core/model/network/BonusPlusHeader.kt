/*
 * Groups the header's menu entries with a titled block of partner cards.
 */
package ru.drarerex.core.model.network

data class BonusPlusHeader(
    val menu: List<BonusPlusMenu>,
    val partners: BonusPlusHeaderPartners
)

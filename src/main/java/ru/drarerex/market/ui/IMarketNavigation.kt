/*
 * Switches the market screen to the menu tab with a given id.
 */
package ru.drarerex.market.ui

interface IMarketNavigation {
    fun switchTab(id: Long)
}

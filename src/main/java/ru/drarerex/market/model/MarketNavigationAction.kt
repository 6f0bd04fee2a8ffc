/*
 * Closed set of navigation actions; SwitchTab carries only a tab id.
 */
package ru.drarerex.market.model

sealed class MarketNavigationAction {
    data class SwitchTab(val tabId: Long) : MarketNavigationAction()
}

/*
 * Responds to a search query by reloading data in refreshing mode.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

private fun CashbackViewModel.observeSearchQuery(query: String) {
    loadData(
        refreshing = true,
    )
}

package ru.drarerex.bonus_plus.ui.tabs.coupons

// Reloads the coupons from the first page whenever the search query changes.
private suspend fun CouponsViewModel.observeSearchQuery(query: String) {
    loadData(true)
}

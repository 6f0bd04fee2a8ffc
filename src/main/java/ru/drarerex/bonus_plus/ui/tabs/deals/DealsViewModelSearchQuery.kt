/*
 * Reloads deals from the first page, clearing the paging and search ids.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

fun DealsViewModel.onSearchQuery(query: String) {
    loadData(isReload = true)
}

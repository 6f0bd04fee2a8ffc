package ru.drarerex.bonus_plus.ui.tabs.deals

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.ScreenState

fun DealsViewModel.loadData(isReload: Boolean) {
    intent {
        try {
            // A reload clears the paging cursor and search session, so the request starts from the
            // first page.
            if (isReload) {
                searchId = null
                lastElementId = null
            }

            // Selected category ids are sent as one comma-separated string, e.g. ids 3 and 7
            // become "3,7".
            val loadedDeals = bonusPlusRepository.getDeals(
                lastElementId,
                state.selectedCategories.map { it.id }.joinToString(","),
                state.search.value.text,
                searchId
            ).await()
            hasMore = loadedDeals.hasMore
            val loadedData = loadedDeals.elements
            // The next page starts after the last loaded element; an empty or null page sets the
            // cursor to null.
            lastElementId = loadedData?.lastOrNull()?.id
            searchId = loadedDeals.searchId

            val categories = state.categories
            // Categories are fetched only while state holds none; later loads reuse them.
            val loadedCategories = if (categories.isNotEmpty()) {
                categories
            } else {
                bonusPlusRepository.getDealsCategories().await().elements.orEmpty()
            }

            val screenData = buildScreenData(
                loadedDeals,
                isReload,
                state.selectedCategories.isNotEmpty(),
                state.search.value.text.isNotEmpty()
            )
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    categories = loadedCategories,
                    // A reload replaces the list, otherwise the new page is appended
                    data = if (!isReload) state.data + screenData else screenData
                )
            }
        } catch (e: Throwable) {
            // A load cancelled by a newer search query leaves the state to that newer load.
            if (e is CancellationException) throw e
            // A failed reload, or a failure before anything has loaded, replaces the screen with
            // Error. A failed next page keeps the current list.
            if (isReload || state.data.isEmpty()) {
                reduce { state.copy(screenState = ScreenState.Error()) }
            }
        }
    }
}

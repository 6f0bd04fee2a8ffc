package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the list to the top when exactly one category becomes selected and remembers the new selection size. */
internal fun CashbackSelectionEffect(
    state: CashbackScreenState,
    coroutineScope: CoroutineScope,
    previousSelectedCategoriesSize: MutableState<Int>,
    listState: LazyListState,
) {
    // Scroll only when the selection changes to exactly one category, so staying at one does not
    // keep resetting the position.
    if (state.selectedCategories.size == 1) {
        if (state.selectedCategories.size != previousSelectedCategoriesSize.value) {
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
        }
    }
    // Updated after the check above, so the check compares against the earlier size.
    if (previousSelectedCategoriesSize.value != state.selectedCategories.size) {
        previousSelectedCategoriesSize.value = state.selectedCategories.size
    }
}

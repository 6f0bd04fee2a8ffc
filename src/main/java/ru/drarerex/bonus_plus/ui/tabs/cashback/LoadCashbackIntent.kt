/*
 * Loads one page of cashback data through the view model's repository and merges it into the
 * screen state. A reload first clears the paging cursor and search id, so the request starts from
 * the beginning; otherwise the cursor left by the previous call fetches the next page. After a
 * response, the view model's paging fields are updated, categories are fetched only when the state
 * has none yet, and the built screen data either replaces the current list or is appended to it.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ScreenState

class LoadCashbackIntent(
    private val isReload: Boolean,
    private val viewModel: CashbackViewModel
) {

    suspend operator fun invoke(intent: Syntax<CashbackScreenState, CashbackSideEffect>) {
        if (isReload) {
            viewModel.lastElementId = null
            viewModel.searchId = null
        }

        try {
            // Selected category ids are joined with commas, so ids 3 and 7 are sent as "3,7"; the
            // spend-bonuses flag is sent as 1 or 0.
            val cashback = viewModel.bonusPlusRepository.getCashback(
                viewModel.lastElementId,
                intent.state.selectedCategories.map { it.id }.joinToString(","),
                intent.state.search.value.text,
                viewModel.searchId,
                if (intent.state.isSpendBonusesSelected) 1 else 0,
            ).await()

            viewModel.hasMore = cashback.hasMore
            // A page with null or empty elements sets the cursor back to null.
            viewModel.lastElementId = cashback.elements?.lastOrNull()?.id
            viewModel.searchId = cashback.searchId

            val cashbackCategories =
                if (intent.state.categories.isEmpty()) viewModel.bonusPlusRepository.getCashbackCategories()
                    .await().elements.orEmpty()
                else intent.state.categories

            val populatedData = viewModel.buildScreenData(
                cashback,
                isReload,
                intent.state.selectedCategories.isNotEmpty(),
                intent.state.search.value.text.isNotEmpty(),
            )

            intent.reduce {
                state.copy(
                    screenState = ScreenState.None,
                    categories = cashbackCategories,
                    data = if (isReload) populatedData else state.data + populatedData,
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine still stops instead of being shown
            // as an error.
            if (e is CancellationException) throw e
            // A failed reload, or a failure before anything has loaded, shows the error view; a
            // failed next page keeps the current list.
            if (isReload || intent.state.data.isEmpty()) {
                intent.reduce { state.copy(screenState = ScreenState.Error()) }
            }
        }
    }
}

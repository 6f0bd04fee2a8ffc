/*
 * Loads one page of cashback partners and shows them two per row. As with the cashback loader, a
 * reload clears the cursor and search id, and each response updates the view model's paging fields
 * before the state is reduced. Only the first selected category is sent, or null when no category
 * is selected.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.bonus_plus.ui.model.CashbackData
import ru.drarerex.core.model.entity.ScreenState

class LoadCashbackPartnersIntent(
    private val isReload: Boolean,
    private val viewModel: CashbackViewModel
) {

    suspend operator fun invoke(intent: Syntax<CashbackScreenState, CashbackSideEffect>) {
        if (isReload) {
            viewModel.lastElementId = null
            viewModel.searchId = null
        }

        try {
            val cashback = viewModel.bonusPlusRepository.getCashbackPartners(
                viewModel.lastElementId,
                intent.state.selectedCategories.firstOrNull()?.id,
                intent.state.search.value.text,
                viewModel.searchId,
                if (intent.state.isSpendBonusesSelected) 1 else 0,
            ).await()

            viewModel.hasMore = cashback.hasMore
            viewModel.lastElementId = cashback.elements?.lastOrNull()?.id
            viewModel.searchId = cashback.searchId

            // chunked(2) groups partners into rows, and an odd count leaves the last row with a
            // null second, so five partners give three rows.
            val populatedData = cashback.elements.orEmpty().chunked(2).map {
                CashbackData.PartnerPair(it[0], it.getOrNull(1))
            }

            intent.reduce {
                state.copy(
                    screenState = ScreenState.None,
                    data = if (isReload) populatedData else state.data + populatedData,
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than being turned into the error view.
            if (e is CancellationException) throw e
            // A failed reload, or a failure before anything has loaded, shows the error view; a
            // failed next page keeps the current list.
            if (isReload || intent.state.data.isEmpty()) {
                intent.reduce { state.copy(screenState = ScreenState.Error()) }
            }
        }
    }
}

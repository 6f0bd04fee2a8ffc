package ru.drarerex.bonus_plus.ui.tabs.cashback

import iw.c
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ScreenState

class LoadCashbackIntent(
    private val isReload: Boolean,
    private val viewModel: CashbackViewModel
) {

    suspend operator fun invoke(intent: Syntax<CashbackScreenState, CashbackSideEffect>) {
        // A reload clears the paging cursor and search id so the request starts from the first
        // page.
        if (isReload) {
            viewModel.lastElementId = null
            viewModel.searchId = null
        }

        try {
            val cashback = viewModel.bonusPlusRepository.getCashback(
                viewModel.lastElementId,
                intent.b().selectedCategories.map { it.id }.joinToString(","),
                intent.b().search.value.m(),
                viewModel.searchId,
                if (intent.b().isSpendBonusesSelected) 1 else 0,
            ).c()

            viewModel.hasMore = cashback.hasMore
            // The last element's id becomes the cursor for the next page; an empty page sets it to
            // null.
            viewModel.lastElementId = cashback.elements?.lastOrNull()?.id
            viewModel.searchId = cashback.searchId

            // Categories are requested only while the state still holds none.
            val cashbackCategories =
                if (intent.b().categories.isEmpty()) viewModel.bonusPlusRepository.getCashbackCategories()
                    .c().elements.orEmpty()
                else intent.b().categories

            val populatedData = viewModel.buildScreenData(
                cashback,
                isReload,
                intent.b().selectedCategories.isNotEmpty(),
                intent.b().search.value.m().isNotEmpty(),
            )

            intent.d {
                a().copy(
                    loadState = ScreenState.None,
                    categories = cashbackCategories,
                    data = if (isReload) populatedData else a().data + populatedData,
                )
            }
        } catch (ignore: Throwable) {
            // Loading errors are ignored
        }
    }
}

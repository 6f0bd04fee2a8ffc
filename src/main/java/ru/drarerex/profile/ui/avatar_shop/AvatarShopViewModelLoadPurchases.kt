/*
 * Loads the user's "owned" items one page at a time into the purchases list. It uses the same
 * cursor-and-has-more scheme as the other avatar loaders: a reload clears the cursor and replaces
 * the list, and any other call appends a page with duplicates removed by id.
 */
package ru.drarerex.profile.ui.avatar_shop

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax

class AvatarShopViewModelLoadPurchases(
    private val isReload: Boolean,
    private val viewModel: AvatarShopViewModel,
) {

    suspend operator fun invoke(scope: Syntax<AvatarShopScreenState, AvatarShopSideEffect>) {
        if (isReload) {
            viewModel.purchasesLastElementId = null
        }

        try {
            val pageResponse = viewModel.avatarRepository.getItems(viewModel.purchasesLastElementId, "owned").await()
            // The last element's id is the cursor for the next page. An empty page sets it to
            // null.
            viewModel.purchasesLastElementId = pageResponse?.elements?.lastOrNull()?.id
            viewModel.purchasesHasMore = pageResponse.hasMore

            scope.reduce {
                val purchases = if (isReload) {
                    pageResponse.elements
                } else {
                    (a().purchases + pageResponse.elements).distinctBy { it.id }
                }
                a().copy(purchases = purchases)
            }
        } catch (t: Throwable) {
            // Cancellation is checked inside the general catch and rethrown. Every other failure
            // is dropped, leaving the current purchases and has-more flag as they were.
            if (t is CancellationException) throw t
            //Other failures are ignored
        }
    }
}

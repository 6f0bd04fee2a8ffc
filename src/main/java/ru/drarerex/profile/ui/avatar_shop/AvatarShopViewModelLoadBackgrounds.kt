/*
 * Fetches one page of "background" items and merges it into screen state. The cursor and has-more
 * flag are stored on the view model, so repeated calls page forward through the list. A reload
 * clears the cursor and replaces the list instead of appending to it.
 */
package ru.drarerex.profile.ui.avatar_shop

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax

class AvatarShopViewModelLoadBackgrounds(
    private val isReload: Boolean,
    private val viewModel: AvatarShopViewModel,
) {

    suspend operator fun invoke(scope: Syntax<AvatarShopScreenState, AvatarShopSideEffect>) {
        if (isReload) {
            viewModel.backgroundsLastElementId = null
        }

        try {
            val pageResponse = viewModel.avatarRepository.getItems(viewModel.backgroundsLastElementId, "background").await()
            // An empty page leaves the cursor null, so the next non-reload call sends the same
            // null cursor that a reload sends.
            viewModel.backgroundsLastElementId = pageResponse.elements.lastOrNull()?.id
            viewModel.backgroundsHasMore = pageResponse.hasMore

            scope.reduce {
                val backgrounds = if (isReload) {
                    pageResponse.elements
                } else {
                    (a().backgrounds + pageResponse.elements).distinctBy { it.id }
                }
                a().copy(backgrounds = backgrounds)
            }
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate. Any other failure leaves the list
            // and the has-more flag unchanged, although a reload has already cleared the cursor.
            throw e
        } catch (t: Throwable) {
            //Do nothing
        }
    }
}

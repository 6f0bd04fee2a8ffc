/*
 * Pages through "character" items, keeping the cursor and has-more flag on the view model between
 * calls. Each call appends one page, dropping duplicate ids. A reload restarts from a null cursor
 * and replaces the list.
 */
package ru.drarerex.profile.ui.avatar_shop

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax

class AvatarShopViewModelLoadCharacters(
    private val isReload: Boolean,
    private val viewModel: AvatarShopViewModel,
) {

    suspend operator fun invoke(scope: Syntax<AvatarShopScreenState, AvatarShopSideEffect>) {
        if (isReload) {
            viewModel.charactersLastElementId = null
        }

        try {
            val pageResponse = viewModel.avatarRepository.getItems(viewModel.charactersLastElementId, "character").await()
            // The id of the last element becomes the cursor for the next request. A page with no
            // elements sets it to null.
            viewModel.charactersLastElementId = pageResponse.elements.lastOrNull()?.id
            viewModel.charactersHasMore = pageResponse.hasMore

            scope.reduce {
                val characters = if (isReload) {
                    pageResponse.elements
                } else {
                    (a().characters + pageResponse.elements).distinctBy { it.id }
                }
                a().copy(characters = characters)
            }
        } catch (e: CancellationException) {
            // Cancellation must escape, or the coroutine would carry on after being cancelled.
            // Other errors are swallowed silently, so the screen keeps whatever characters it
            // already had.
            throw e
        } catch (t: Throwable) {
            //Do nothing
        }
    }
}

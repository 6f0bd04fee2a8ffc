/*
 * Loads a page of coupon partners for the current filters and merges it into the screen state. A
 * reload clears the paging cursor and search id first, so the request starts from the top.
 * Otherwise the stored cursor asks for the page after the last element already shown. After a
 * response, the view model's cursor, hasMore and search id are updated. Categories are fetched
 * only while state holds none. The built screen data then replaces the list on reload or is
 * appended to it.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ScreenState

internal class LoadDataAction(
    private val isReload: Boolean,
    private val model: CouponsViewModel
) {

    suspend operator fun invoke(intent: Syntax<CouponsScreenState, CouponsSideEffect>) {
        if (isReload) {
            model.searchId = null
            model.lastElementId = null
        }

        try {
            // Filters go out as comma-joined strings: category ids 3 and 7 become "3,7", and
            // payment methods are joined by their text.
            val response = model.bonusPlusRepository.getCouponsPartners(
                elementId = model.lastElementId,
                couponHeadingId = null,
                categoryIds = intent.state.selectedCategories.map { it.id }.joinToString(","),
                paymentMethods = intent.state.selectedPaymentMethods.joinToString(",") { it.text },
                query = intent.state.search.value.text,
                searchId = model.searchId,
            ).await()

            model.hasMore = response.hasMore
            // A missing or empty element list leaves the cursor null, so the next non-reload call
            // sends no element id.
            model.lastElementId = response.elements?.lastOrNull()?.id
            model.searchId = response.searchId

            // A categories failure also reaches the catch below, after the paging fields have
            // already moved forward.
            val categories = intent.state.categories.ifEmpty { model.bonusPlusRepository.getCouponsCategories().await().elements.orEmpty() }
            val couponsData = model.buildScreenData(
                couponsData = response,
                isReload = isReload,
                hasSelectedCategories = intent.state.selectedCategories.isNotEmpty(),
                hasSelectedPaymentMethods = intent.state.selectedPaymentMethods.isNotEmpty(),
                hasSearchText = intent.state.search.value.text.isNotEmpty(),
            )

            intent.reduce {
                state.copy(
                    categories = categories,
                    data = if (isReload) {
                        couponsData
                    } else {
                        // Appending keeps earlier pages ahead of the new one.
                        state.data.toMutableList().plus(couponsData)
                    },
                    screenState = ScreenState.None
                )
            }
        } catch (e: Throwable) {
            // A load cancelled by a newer search query leaves the state to that newer load.
            if (e is CancellationException) throw e
            // A failed reload, or a failure before anything has loaded, replaces the screen with
            // Error. A failed next page keeps the current list.
            if (isReload || intent.state.data.isEmpty()) {
                intent.reduce { state.copy(screenState = ScreenState.Error()) }
            }
        }
    }
}

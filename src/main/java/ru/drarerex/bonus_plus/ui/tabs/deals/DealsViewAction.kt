/*
 * Defines the closed set of user events the deals screen can report, such as search, category
 * picking, banner tracking, paging and item clicks. Events that need data carry it as fields.
 * Because the class is sealed, a `when` over it can cover every case without an else branch.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CategoryResponse

sealed class DealsViewAction {

    data class OnSearch(
        val input: InputTextFieldState
    ) : DealsViewAction()

    data object OnSearchClearClick : DealsViewAction()

    data object OnPartnerMoreClick : DealsViewAction()

    data object OnCategoriesClick : DealsViewAction()

    /**
     * Carries the full list of selected categories, which the type allows to be empty.
     */
    data class OnCategoriesDoneClick(
        val categories: List<CategoryResponse>
    ) : DealsViewAction()

    data object OnCategoriesDismiss : DealsViewAction()

    data object OnRetryClick : DealsViewAction()

    data object OnFabClick : DealsViewAction()

    /**
     * Reports both appearing and disappearing, told apart by isVisible, with place naming where
     * the banner is shown.
     */
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String
    ) : DealsViewAction()

    data object ResetBannersTracker : DealsViewAction()

    data class OnBannerClick(val banner: BannerResponse, val place: String) : DealsViewAction()

    /**
     * The id is nullable, so an ad click may arrive without one.
     */
    data class OnAdClick(val id: Long?) : DealsViewAction()

    data object OnLoadMore : DealsViewAction()

    data class OnDealClick(val id: Long) : DealsViewAction()

    data class OnPartnerClick(val id: Long) : DealsViewAction()
}

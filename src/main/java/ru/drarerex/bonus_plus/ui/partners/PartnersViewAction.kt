/*
 * Lists every user event the partners screen can send to PartnersViewModel.process, which maps
 * each one to its own handler. The chips toggle filters and the clear action resets the search.
 * OnCategoriesDoneClick carries the chosen categories, and OnSearch carries the edited field
 * state.
 */
package ru.drarerex.bonus_plus.ui.partners

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.CategoryResponse

sealed class PartnersViewAction {
    data object OnBackButtonClick : PartnersViewAction()
    data object OnSearchClick : PartnersViewAction()
    data object OnSearchClearClick : PartnersViewAction()
    data object OnSpendBonusesClick : PartnersViewAction()
    data object OnOnlineClick : PartnersViewAction()
    data object OnOfflineClick : PartnersViewAction()
    data object OnCategoriesClick : PartnersViewAction()
    data object OnCategoriesDismiss : PartnersViewAction()
    data class OnCategoriesDoneClick(val filters: List<CategoryResponse>) : PartnersViewAction()
    data class OnPartnerClick(val id: Long) : PartnersViewAction()
    /**
     * Leads to a request only when the last response reported more pages.
     */
    data object OnLoadMore : PartnersViewAction()
    data object OnRetryClick : PartnersViewAction()
    data class OnSearch(val input: InputTextFieldState) : PartnersViewAction()
}

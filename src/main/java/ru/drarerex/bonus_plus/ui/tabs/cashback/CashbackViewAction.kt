/*
 * Defines the closed set of events the cashback screen can emit, one subtype per action. Actions
 * without a payload are singleton data objects, and the rest are data classes carrying ids, input
 * state or banners. Because the class is sealed, a when over these cases can be exhaustive without
 * an else branch.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusPartner
import ru.drarerex.core.model.network.CategoryResponse

internal sealed class CashbackViewAction {
    data object OnRetryClick : CashbackViewAction()
    data object OnLoadMore : CashbackViewAction()
    data object OnSpendBonusesClick : CashbackViewAction()
    data class OnSearch(val input: InputTextFieldState) : CashbackViewAction()
    data object OnSearchClearClick : CashbackViewAction()
    data object OnCategoriesClick : CashbackViewAction()
    data object OnCategoriesDismiss : CashbackViewAction()
    data class OnCategoryClick(val id: Long) : CashbackViewAction()
    data class OnPartnerClick(val id: Long) : CashbackViewAction()
    /**
     * Unlike OnPartnerClick, this carries the whole partner object rather than its id.
     */
    data class OnPartnerLikeClick(val partner: BonusPlusPartner) : CashbackViewAction()
    data object OnPartnerMoreClick : CashbackViewAction()
    /**
     * The id is nullable, so handlers must also cover a null case.
     */
    data class OnAdClick(val id: Long?) : CashbackViewAction()
    data class OnCategoriesDoneClick(val categories: List<CategoryResponse>) : CashbackViewAction()
    data object OnFabClick : CashbackViewAction()
    data class OnBannerClick(val banner: BannerResponse, val place: String) : CashbackViewAction()
    data class OnBannerVisibilityChange(val banner: BannerResponse, val isVisible: Boolean, val place: String) : CashbackViewAction()
    data object ResetBannersTracker : CashbackViewAction()
}

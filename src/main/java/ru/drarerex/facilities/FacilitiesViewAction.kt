/*
 * Sealed set of events the facilities screen can report, covering init, paging, search, ad and
 * banner clicks, filter sheet handling, refresh and retry.
 */
package ru.drarerex.facilities

import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.facilities.model.FacilitiesBanner

sealed class FacilitiesViewAction {

    data object OnScreenInit : FacilitiesViewAction()

    data object LoadMore : FacilitiesViewAction()

    /**
     * The id is nullable, so a click can arrive with no ad id.
     */
    data class OnAdClick(
        val id: Long?,
    ) : FacilitiesViewAction()

    data class OnSearch(
        val query: String,
    ) : FacilitiesViewAction()

    data class OnBannerClick(
        val banner: FacilitiesBanner,
    ) : FacilitiesViewAction()

    data object OnSearchClick : FacilitiesViewAction()

    data object OnFiltersClick : FacilitiesViewAction()

    data object OnFiltersDismiss : FacilitiesViewAction()

    data object OnSearchCloseClick : FacilitiesViewAction()

    data object OnRefreshEvent : FacilitiesViewAction()

    /**
     * Carries the whole chosen heading list at once, which may be empty.
     */
    data class OnFiltersDoneClick(
        val filters: List<FacilitiesHeading>,
    ) : FacilitiesViewAction()

    data object OnRetryClick : FacilitiesViewAction()

}

/*
 * Shows a paged list of the user's favourite partners and keeps it in step with favourite changes.
 * On first attach it subscribes to the repository's favourites stream and loads the first page.
 * Later pages use the id of the last loaded partner as a cursor. The loading flag, the cursor,
 * hasMore and items are shared by loading, the favourites listener and the item actions.
 */
package ru.drarerex.profile.ui.favourite_partners

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class FavouritePartnersPresenter(
    private val partnersRepository: IPartnersRepository,
    private val offersRouter: IOffersRouter,
) : BaseMvpPresenter<IFavouritePartnersFragment>() {

    /**
     * Lets only one request run at a time; it is cleared on success and in handleError.
     */
    private var isLoading = false
    private var lastElementId: Long? = null
    private var hasMore: Boolean? = null
    /**
     * Positions coming from the view index into this list, and the same list object is passed to
     * the view on each load.
     */
    private var items: MutableList<Partner> = mutableListOf()

    private fun listenFavorites() {
        partnersRepository
            .favouritesSubject
            .observeOnMainThread()
            .subscribe(
                { onFavouritesChanged(it) },
                { }
            )
            .putIn(disposables)
    }

    /**
     * With isClear the list and cursor are reset first, so the first page is fetched; otherwise
     * the next 20 partners after lastElementId are appended.
     */
    private fun loadPartners(isClear: Boolean = false) {
        if (isLoading) return

        isLoading = true
        if (isClear) {
            viewState.showMetadataLoadingState(LoadingState.LOADING)
            items.clear()
            lastElementId = null
        }

        partnersRepository
            .getFavouritePartners(
                limit = 20,
                lastElementId = lastElementId,
            )
            .observeOnMainThread()
            .subscribe(
                { onFavouritePartnersLoaded(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun onFavouritePartnersLoaded(partners: Partners) {
        hasMore = partners.hasMore
        // Example: a page ending with id 57 sets the cursor to 57 for the next request; an empty
        // page leaves it null, which stops processLoadMore.
        lastElementId = partners.elements?.lastOrNull()?.id
        items.addAll(partners.elements.orEmpty())
        isLoading = false

        viewState.onPartnersLoaded(items)
        viewState.showMetadataLoadingState(LoadingState.NONE)
    }

    /**
     * A null or false favourited asks for true. Success does nothing here, because items change
     * only through favouritesSubject.
     */
    private fun processFavouriteClick(partner: Partner) {
        partnersRepository
            .setFavourite(
                partnerId = partner.id,
                isFavourite = partner.favourited != true,
            )
            .observeOnMainThread()
            .subscribe(
                { },
                { viewState.showError((it as? ClientException)?.message) }
            )
            .putIn(disposables)
    }

    /**
     * A partner already in items is updated in place and the view is told to redraw; an id not in
     * items triggers a reload from the first page.
     */
    fun onFavouritesChanged(favouritesChanged: Pair<Long?, Boolean?>?) {
        val partnerId = favouritesChanged?.first
        val isFavourite = favouritesChanged?.second
        val partner = items.find { it.id == partnerId }

        if (partner != null) {
            partner.favourited = isFavourite
            viewState.showFavouritesChanges()
        } else {
            loadPartners(true)
        }
    }

    fun processRefresh() {
        loadPartners(true)
    }

    fun processLoadMore(isLoading: Boolean) {
        // Uses the isLoading argument passed by the caller, not the field; loadPartners still
        // checks the field itself.
        if (!isLoading && lastElementId != null && hasMore == true) {
            loadPartners()
        }
    }

    fun onEmptyActionClick() {
        viewState.makeNavigationAction(MainNavigationAction.OpenOffers())
    }

    fun openPartner(position: Int) {
        // getOrNull drops out-of-range positions such as -1.
        val item = items.getOrNull(position) ?: return

        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                offersRouter.getPartnerCardFragment(
                    partnerId = item.id
                )
            )
        )
    }

    fun likePartner(position: Int) {
        val item = items.getOrNull(position) ?: return

        processFavouriteClick(item)
    }

    fun handleError(error: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
        isLoading = false
        viewState.showError(
            (error as? ClientException)?.message
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listenFavorites()
        loadPartners(true)
    }
}

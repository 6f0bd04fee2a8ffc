/*
 * Loads favourite partners from the repository in pages of 20 and passes each page to the view,
 * which is told whether to replace its list or append. A reload clears the cursor, and the id of
 * each page's last element becomes the cursor for the next call. Results arrive on the main
 * thread. Opening a partner asks the router for a deal details fragment.
 */
package com.miletra.gorod.ui.favourite_partners

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class FavouritePartnersPresenter(
    private val partnersRepository: IPartnersRepository,
    private val offersRouter: IOffersRouter
) : BasePresenter<IFavouritePartnersFragment>() {

    /**
     * Paging cursor; null means start from the beginning, or that the last page came back empty.
     */
    private var lastElementId: Long? = null

    override fun onCreate(mView: IFavouritePartnersFragment?) {
        super.onCreate(mView)
        loadPartners()
    }

    fun loadPartners(isReload: Boolean = true) {
        // A call that is not a reload and has no cursor returns at once. After an empty page this
        // stops further paging.
        if (!isReload && lastElementId == null) {
            return
        }

        if (isReload) {
            lastElementId = null
        }

        partnersRepository.getFavouritePartners(20, lastElementId)
            .map {
                it.elements ?: listOf()
            }
            .doOnSuccess {
                // An empty page gives lastOrNull() == null, which clears the cursor.
                lastElementId = it.lastOrNull()?.id
            }
            .observeOnMainThread()
            .subscribe({
                mView?.onPartnersLoaded(it, isReload)
            }, { throwable ->
                handleError(throwable)
            })
            .putIn(disposables)

    }

    fun openPartner(partner: PartnerResponse) {
        // A partner with a null id does nothing.
        partner.id?.toLong()?.let {
            mView?.openDealDetails(offersRouter.getDealDetailsFragment(it))
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message on; any other error reaches the view with
        // null.
        mView?.showError((throwable as? ClientException)?.message)
    }

}

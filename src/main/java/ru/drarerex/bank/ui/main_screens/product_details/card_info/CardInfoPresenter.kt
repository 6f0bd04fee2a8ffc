/*
 * Loads one card's detail by id and pushes its info items to the view. It shows a loading state
 * during the request and an idle or error state when it ends.
 */
package ru.drarerex.bank.ui.main_screens.product_details.card_info

import ru.dorlevan.mbdg.android.card.dto.CardDetail
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class CardInfoPresenter(
    private val bankRepository: IBankRepository
) : BankMvpPresenter<ICardInfoActivity>() {

    /**
     * The card id, which must be set before the first attach triggers loadData.
     */
    var id = ""

    private fun onDataLoaded(cardDetail: CardDetail) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // If the info items are null, the loading state is cleared but showData is not called, so
        // any earlier rows stay on screen.
        cardDetail.data?.info?.items?.also { data ->
            viewState.showData(data)
        }
    }

    private fun onLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        bankRepository.getCardDetail(id)
            .observeOnMainThread()
            .subscribe({ onDataLoaded(it) }, { onLoadingError(it) })
            .putIn(disposables)
    }

    /**
     * Loads automatically once, on the first attach. Retries go through loadData.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }
}

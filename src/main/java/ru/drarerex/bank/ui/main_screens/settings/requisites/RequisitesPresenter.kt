/*
 * Loads the requisites for one account id from IBankRepository and sends the results to the view.
 * On first attach it sets the title from type, then starts the load if id is set. While loading it
 * shows the loading state, and afterwards it either shows the rows or the error state.
 */
package ru.drarerex.bank.ui.main_screens.settings.requisites

import ru.dorlevan.mbdg.android.finance.dto.Requisites
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class RequisitesPresenter(
    private val bankRepository: IBankRepository,
) : BankMvpPresenter<IRequisitesActivity>() {

    /**
     * Set by the activity before first attach. A null id skips loading entirely, so no loading
     * state is ever shown.
     */
    var id: String? = null
    var type: BankAccountsType? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setToolbarTitle(type)
        loadData()
    }

    private fun loadData() {
        val id = id ?: return

        viewState.showMetadataLoadingState(LoadingState.LOADING)
        bankRepository
            .getRequisites(id)
            .observeOnMainThread()
            .subscribe(::onRequisitesLoaded, ::onLoadingError)
            .putIn(disposables)
    }

    private fun onRequisitesLoaded(requisites: Requisites?) {
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // If requisites, details or items is null, the indicator is still cleared but showData is
        // not called.
        val list = requisites?.details?.items ?: return
        viewState.showData(list)
    }

    private fun onLoadingError(e: Throwable) {
        // The throwable itself is dropped; the view only gets the error state.
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }
}

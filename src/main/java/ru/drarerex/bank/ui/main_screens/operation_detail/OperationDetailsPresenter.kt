/*
 * Loads one operation's details for the activity by uid. loadData shows the loading state,
 * requests the details from the repository and delivers the result on the main thread. It then
 * reports either NONE plus the data, or ERROR. The first view attach triggers the initial load,
 * and the activity's retry button calls loadData again.
 */
package ru.drarerex.bank.ui.main_screens.operation_detail

import ru.dorlevan.mbdg.android.chronology.dto.OperationDetails

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class OperationDetailsPresenter(private val bankRepository: IBankRepository) :
    BankMvpPresenter<IOperationDetailsActivity>() {
    /**
     * Must be set before the first view attach, since that triggers loadData with this value.
     */
    var uid: String = ""

    private fun onDataLoaded(operationDetailsResponse: OperationDetails?) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // If the response or any nested level is null, only the loading state is cleared and
        // showData is not called.
        operationDetailsResponse?.result?.data?.let(viewState::showData)
    }

    private fun onLoadingError(error: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        bankRepository
            .getOperationDetails(uid)
            .observeOnMainThread()
            .subscribe(this::onDataLoaded, this::onLoadingError)
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }
}

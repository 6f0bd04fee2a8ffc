/*
 * Loads the installment agreement PDF from IBankRepository when the first view attaches and drives
 * the view's loading states. The states move from LOADING to either ERROR or, once the view
 * reports that rendering is done, NONE. installmentId and selectedTerm must be set before the
 * first attach, and loadData can be called again to retry.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class InstallmentPdfPresenter(
    private val bankRepository: IBankRepository
) : BankMvpPresenter<IInstallmentPdfActivity>() {

    var installmentId = ""
    /**
     * When this is null, loadData does nothing and leaves the loading state unchanged.
     */
    var selectedTerm: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun loadData() {
        selectedTerm?.let {
            viewState.showMetadataLoadingState(LoadingState.LOADING)
            // The result is delivered on the main thread, and the subscription is added to
            // disposables.
            bankRepository.installmentAgreement(installmentId, it)
                .observeOnMainThread()
                .subscribe({ onDataLoaded(it) }, { onLoadingError(it) })
                .putIn(disposables)
        }
    }

    fun openLink(url: String?) {
        if (url != null) {
            viewState.openLink(url)
        }
    }

    /**
     * The view calls this when rendering finishes, so LOADING stays visible until the PDF has
     * actually loaded.
     */
    fun processStopLoading() {
        viewState.showMetadataLoadingState(LoadingState.NONE)
    }

    private fun onDataLoaded(data: ByteArray) {
        viewState.showData(data)
    }

    private fun onLoadingError(error: Throwable) {
        // The error itself is discarded, and the ERROR state lets the user retry through loadData.
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }
}

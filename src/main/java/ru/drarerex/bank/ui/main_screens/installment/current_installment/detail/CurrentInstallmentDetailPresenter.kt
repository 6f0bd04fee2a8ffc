/*
 * Loads the details of one installment for the detail screen and handles taps on its conditions
 * and purchases. The caller sets creditAccountId, productType and installmentId before the view
 * first attaches, because onFirstViewAttach calls loadData, which requests product details with
 * those values. The response is narrowed to a single CurrentInstallment kept in installment. Both
 * click handlers read only that field, so they act on whatever the last successful load found.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.detail

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.drarerex.bank.model.InstallmentPurchase
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.installment.purchases.InstallmentPurchasesDialogFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import installment.CurrentInstallment
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails

class CurrentInstallmentDetailPresenter(
    private val bankRepository: IBankRepository
) : BankMvpPresenter<ICurrentInstallmentDetailFragment>() {

    var creditAccountId: String = ""
    var productType: String = ""
    var installmentId: String = ""
    private var installment: CurrentInstallment? = null

    private fun onInstallmentsLoaded(response: NetworkResponse<ProductDetails>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // An empty installmentId takes the first installment. Otherwise it takes the one whose id
        // matches: with ids ["a","b"] and installmentId "b" this gives the second. When nothing
        // matches, installment is null.
        installment = if (installmentId.isEmpty()) {
            response.data.info?.installments?.firstOrNull()
        } else {
            response.data.info?.installments?.firstOrNull { x -> x.id == installmentId }
        }
        // When nothing matches, the loading indicator is still cleared but showData is not called.
        if (installment != null) {
            viewState.showData(installment)
        }
    }

    private fun onLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        // The result is delivered on the main thread, and the subscription is added to
        // disposables.
        bankRepository.getProductDetails(creditAccountId, productType)
            .observeOnMainThread()
            .subscribe(
                {
                    onInstallmentsLoaded(it)
                },
                {
                    onLoadingError(it)
                }
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processConditionsClick() {
        // Returns without a view command while nothing is loaded or when the installment has no
        // pdfUrl.
        val pdfUrl = installment?.pdfUrl ?: return
        viewState.showPdf(pdfUrl)
    }

    fun processPurchasesClick() {
        // Copies each purchase into an InstallmentPurchase inside an ArrayList. When installment
        // or its purchases are null, purchases is null and the dialog is still shown with it.
        val purchases = installment?.purchases?.map {
            InstallmentPurchase(it.name, it.logoUrl, it.amount, it.currencyIso)
        }?.toCollection(ArrayList())
        viewState.showDialog(
            InstallmentPurchasesDialogFragment.newInstance(purchases)
        )
    }

}

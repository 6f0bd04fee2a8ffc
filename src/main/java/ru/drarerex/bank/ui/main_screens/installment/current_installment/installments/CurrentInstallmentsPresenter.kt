/*
 * Loads product details for one credit account and feeds them to the installment list screen.
 * creditAccountId and productType must be set before the first view attach, because that attach
 * triggers loadData; retry runs the same call again. The fetched info is kept in metaData so that
 * a tapped row position can later be turned into an installment id. That id is pushed as a detail
 * screen together with the same account and product type.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.drarerex.bank.model.CurrentInstallmentNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.installment.current_installment.detail.CurrentInstallmentDetailFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import installment.InstallmentInfo
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails

class CurrentInstallmentsPresenter(
    private val bankRepository: IBankRepository
) : BankMvpPresenter<ICurrentInstallmentsFragment>() {

    var creditAccountId: String = ""
    var productType: String = ""
    private var metaData: InstallmentInfo? = null

    private fun onInstallmentsLoaded(response: NetworkResponse<ProductDetails>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // Every successful load replaces metaData, so later taps index the newest list.
        metaData = response.data.info
        viewState.showData(metaData)
    }

    private fun onLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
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

    /**
     * position must lie within metaData.installments. When metaData or its installments list is
     * null, the id handed to the detail screen is null.
     */
    fun processItemClick(position: Int) {
        viewState.makeNavigationAction(
            CurrentInstallmentNavigationAction.PushFragment(
                CurrentInstallmentDetailFragment.newInstance(
                    creditAccountId,
                    productType,
                    metaData?.installments?.get(position)?.id
                )
            )
        )
    }

}

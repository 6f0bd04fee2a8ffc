/*
 * Loads a product's tariff details from the bank repository, groups the flat item list into parent
 * rows with their children, and pushes them to the view along with loading states. It also keeps
 * the set of expanded row ids and the last response, which later hint, expand and conditions
 * clicks read.
 */
package ru.drarerex.bank.ui.main_screens.product_details.tariff_details

import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails
import ru.drarerex.bank.model.ProductDetail
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.product_details.detail_info.DetailInfoDialogFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

class TariffDetailsPresenter(
    private val bankRepository: IBankRepository,
): BankMvpPresenter<ITariffDetailsActivity>() {

    /**
     * Set by the activity before the first attach; both are passed unchanged to the repository.
     */
    var id: String = ""
    var productType: String = ""
    private val tariffDetails = mutableListOf<ProductDetail>()
    private val expandedIds = mutableSetOf<String>()
    private var metadata: NetworkResponse<ProductDetails>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        bankRepository.getProductDetails(id, productType)
            .map { createItems(it) }
            .observeOnMainThread()
            .subscribe(
                { onDataLoaded(it) },
                { onLoadingError(it) },
            )
            .putIn(disposables)
    }

    /**
     * Builds a two-level tree: each item with no parentId becomes a row holding every item whose
     * parentId is its id. For items A (root), B (parent A), C (parent A) and D (root), the rows
     * are A[B, C] and D[]. An item whose parent is itself a child is never shown. The response is
     * returned unchanged.
     */
    private fun createItems(productDetailResponse: NetworkResponse<ProductDetails>): NetworkResponse<ProductDetails> =
        productDetailResponse.result.tariff?.items?.let { items ->
            items.forEach { parentItem ->
                if (parentItem.parentId == null) tariffDetails.add(
                    ProductDetail(
                        parentItem,
                        items.filter { parentItem.id == it.parentId }
                    )
                )
            }
        }.let { productDetailResponse }

    private fun onDataLoaded(metadata: NetworkResponse<ProductDetails>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        this.metadata = metadata
        viewState.showData(tariffDetails, expandedIds, metadata.result.tariff?.conditions)
    }

    private fun onLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun processHintClick(detailItem: ProductDetailItem) {
        viewState.showDialog(
            DetailInfoDialogFragment.newInstance(detailItem.name, detailItem.hint)
        )
    }

    fun processConditionsClick() {
        metadata?.result?.tariff?.conditions?.url?.let { viewState.openUrl(it) }
    }

    fun processExpand(id: String) {
        // add returns false when the id is already present, so one call toggles it.
        if(!expandedIds.add(id)){
            expandedIds.remove(id)
        }
    }

}

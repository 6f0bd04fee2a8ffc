/*
 * Drives the product details screen. On the first view attach it requests the product details and
 * the bank metadata together and turns the flat item list into a two-level list of top-level items
 * with their children. It passes that list to the view with the expanded ids, the stored info and
 * a flag for whether a card id is set. Each click handler logs an analytics event, tagged as a
 * card or an account screen by whether creditCardId is non-empty, then asks the view to open a
 * screen. creditAccountId, productType and creditCardId are read when loading starts, so they must
 * be set before the first attach.
 */
package ru.drarerex.bank.ui.main_screens.product_details

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import io.reactivex.rxkotlin.Singles
import ru.drarerex.bank.model.ProductDetail
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.product_details.detail_info.DetailInfoDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import installment.InstallmentInfo
import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails

class ProductDetailsPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<IProductDetailsActivity>() {

    /**
     * Info from the last successful details response. It stays null until then, so the installment
     * count sent to the view is null before loading finishes.
     */
    private var productDetails: InstallmentInfo? = null

    /**
     * Groups items by parentId, one level deep. With A (no parent), B and C (parent A) and D (no
     * parent), the result is [A with B, C] and [D with no children].
     */
    private fun createItems(response: NetworkResponse<ProductDetails>): List<ProductDetail> {
        val items = mutableListOf<ProductDetail>()
        // A null body info or item list gives an empty result.
        val contents: List<ProductDetailItem>? = response.body.info?.items
        // Items whose parent is not a top-level item appear nowhere in the result.
        contents?.forEach { detailItem ->
            if (detailItem.parentId == null) {
                val child = contents.filter { detailItem.id == it.parentId }
                items.add(ProductDetail(detailItem, child))
            }
        }
        return items
    }

    private fun onDataLoaded(data: Pair<List<ProductDetail>, BankMetadata>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // The same expandedIds set is passed on every load, so expansion survives a retry.
        viewState.showData(data.first, expandedIds, productDetails, creditCardId.isNotEmpty(), data.second)
    }

    private fun onLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        // zip emits only when both requests succeed. If either fails, it goes to onLoadingError
        // and nothing is shown.
        val single = Singles.zip(
            bankRepository.getProductDetails(creditAccountId, productType),
            bankAuthRepository.getMetadata()
        ).map {
            // Stored before onDataLoaded runs, so installment clicks after a load see the new
            // info.
            productDetails = it.first.body.info
            kotlin.Pair(createItems(it.first), it.second)
        }
        single.observeOnMainThread()
            .subscribe({ onDataLoaded(it) }, { onLoadingError(it) })
            .putIn(disposables)
    }

    var creditAccountId = ""

    var productType = ""

    /**
     * Ids of the items the user has expanded. It is owned by the presenter, not rebuilt on load.
     */
    private var expandedIds = mutableSetOf<String>()

    // Toggles the expanded state of the item with the given id
    fun processExpand(id: String) {
        if (!expandedIds.remove(id)) expandedIds.add(id)
    }

    fun processTariffDetailsClick() {
        // A non-empty card id tags the event as the card screen, otherwise as the account screen.
        if (creditCardId.isNotEmpty()) {
            analyticsManager.logEvent(
                action = "click",
                category = "block",
                label = "rb_details_tarifinfo",
                screen = "rb_credit_card"
            )
        } else {
            analyticsManager.logEvent(
                action = "click",
                category = "block",
                label = "rb_details_tarifinfo",
                screen = "rb_credit_account"
            )
        }
        viewState.openTariffDetailsScreen(creditAccountId, productType)
    }

    fun processInstallmentClick() {
        if (creditCardId.isNotEmpty()) {
            analyticsManager.logEvent(
                action = "click",
                category = "block",
                label = "rb_details_installment",
                screen = "rb_credit_card"
            )
        } else {
            analyticsManager.logEvent(
                action = "click",
                category = "block",
                label = "rb_details_installment",
                screen = "rb_credit_account"
            )
        }
        // The installment count is null until details are loaded.
        viewState.openCurrentInstallments(
            creditAccountId,
            productDetails?.installments?.size,
            productType
        )
    }

    fun processPdfClick(url: String?) {
        // A null url is sent to the view as an empty string.
        viewState.openPdf(url.orEmpty())
    }

    fun processHintClick(detailItem: ProductDetailItem) {
        val dialog =
            DetailInfoDialogFragment.newInstance(detailItem.name, detailItem.hint)
        viewState.showDialog(dialog)
    }

    /**
     * Logs the screen-open event. Its label depends on whether a card id is set.
     */
    fun log() {
        if (creditCardId.isNotEmpty()) {
            analyticsManager.logEvent(
                action = "open",
                category = "screen",
                label = "rd_details_credit_card"
            )
        } else {
            analyticsManager.logEvent(
                action = "open",
                category = "screen",
                label = "rd_details_credit_account"
            )
        }
    }

    /**
     * A non-empty value marks the product as a card. It chooses the analytics screen tag and the
     * card flag given to showData.
     */
    var creditCardId = ""

    fun processCardInfoClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "block",
            label = "rb_details_cardinfo",
            screen = "rb_credit_card"
        )
        viewState.openCardInfoScreen(creditCardId)
    }

    /**
     * Loads automatically once, on the first attach. Later loads happen only through direct calls
     * to loadData.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }
}

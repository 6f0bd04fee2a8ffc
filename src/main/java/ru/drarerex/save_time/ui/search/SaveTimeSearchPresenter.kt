/*
 * Runs a product search screen. Query edits and address changes push params into a subject that
 * waits 300 ms and switches to the newest repository search, dropping any unfinished older one.
 * Results arrive on the main thread and either replace or extend the product list, which paging,
 * clicks and cart updates all read by position. onFirstViewAttach must run before any search is
 * pushed, because it subscribes every listener. Product actions buy or remove cart items and turn
 * failures into a dialog or a message.
 */
package ru.drarerex.save_time.ui.search

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.Optional
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.model.network.SaveTimeProducts
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.save_time.model.SaveTimeSearchParams

internal class SaveTimeSearchPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimeSearchFragment>() {

    /**
     * Read at each search and shown once on first attach, so set it before the view attaches.
     */
    var category: SaveTimeCategory? = null

    private var query = ""

    // Id of the last loaded product, used for paging; null when there is nothing more to load
    private var lastElementId: Long? = null

    /**
     * A PublishSubject keeps no value, so params pushed before listenQuery subscribes are lost.
     */
    private val searchSubject = PublishSubject.create<SaveTimeSearchParams>()

    /**
     * The view gets this same list and click handlers index it by adapter position, so it is
     * changed in place and never reassigned.
     */
    private val products = mutableListOf<SaveTimeProduct>()

    override fun onFirstViewAttach() {
        viewState.showCategory(category)
        listenQuery()
        listenAddressChanges()
        listenBasketCounter()
        listenProductsChanges()
    }

    private fun listenQuery() {
        // switchMapSingle drops an unfinished search when newer params arrive, and errors are
        // wrapped as Response.Error so the chain stays alive for later queries.
        searchSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle { params ->
                saveTimeRepository
                    .searchProducts(params.query, category?.id, params.elementId)
                    .map<Response<Pair<SaveTimeSearchParams, SaveTimeProducts>>> { Response.Success(Pair(params, it)) }
                    .onErrorReturn { Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe(::onSearchResult) {}
            .putIn(disposables)
    }

    private fun onSearchResult(response: Response<Pair<SaveTimeSearchParams, SaveTimeProducts>>) {
        when (response) {

            is Response.Success -> {
                onSearchSuccess(response.body.first, response.body.second)
            }

            is Response.Error -> {
                onSearchError(response.throwable)
            }
            else -> Unit
        }
    }

    private fun onSearchSuccess(params: SaveTimeSearchParams, result: SaveTimeProducts) {
        // A null elementId marks a fresh search: a query change sends (query, null), while an
        // over-scroll after a page ending at id 42 sends (query, 42).
        val isFirstPage = params.elementId == null
        val newProducts = result.elements.orEmpty()

        if (isFirstPage) {
            products.replaceWith(newProducts)
        } else {
            products.addAll(newProducts)
        }

        // Paging stops only when hasMore is false or the page is empty; a null hasMore still pages
        // on from the last id.
        lastElementId = if (result.hasMore == false) null else newProducts.lastOrNull()?.id
        viewState.showSearchSuccess(products, isFirstPage)
    }

    private fun onSearchError(throwable: Throwable) {
        // Only a ClientException passes its message to the view; other failures show with a null
        // message.
        viewState.showSearchError(if (throwable is ClientException) throwable.message else null)
    }

    private fun listenAddressChanges() {
        saveTimeRepository.getAddressChangesSubject()
            .subscribe(::onAddressChanged)
            .putIn(disposables)
    }

    private fun onAddressChanged(productId: Optional<Long?>) {
        // Restarts from the first page with the current query; the received productId is not used.
        lastElementId = null
        searchSubject.onNext(SaveTimeSearchParams(query, null))
    }

    private fun listenBasketCounter() {
        saveTimeRepository.getCartCounterSubject()
            .observeOnMainThread()
            .subscribe(viewState::showBasketCounter)
            .putIn(disposables)
    }

    private fun listenProductsChanges() {
        // Updates loaded products in place before asking the view to redraw.
        saveTimeRepository.getProductsChangesSubject()
            .observeOnMainThread()
            .doOnNext(::onProductsChanged)
            .observeOnMainThread()
            .subscribe { viewState.showProductsChanged() }
            .putIn(disposables)
    }

    /**
     * The parameter hides the field, so the field is reached through the qualified this; loaded
     * products that match no incoming id stay unchanged.
     */
    private fun onProductsChanged(products: List<SaveTimeProduct>) {
        products.forEach { newProduct ->
            this@SaveTimeSearchPresenter.products
                .filter { it.id == newProduct.id }
                .forEach {
                    it.cartItem = newProduct.cartItem
                    it.btnLabel = newProduct.btnLabel
                }
        }
    }

    fun processQueryChange(query: String) {
        viewState.showClearAvailability(query.isNotEmpty())
        this.query = query
        // Cleared so an over-scroll does nothing until the new first page sets it again.
        lastElementId = null
        searchSubject.onNext(SaveTimeSearchParams(query, null))
    }

    fun processOverScroll() {
        // Does nothing while a fresh search is pending or after the last page.
        lastElementId?.let { searchSubject.onNext(SaveTimeSearchParams(query, it)) }
    }

    fun processBasketClick() {
        analyticsManager.logEvent("click", "save_time_basket")
        viewState.openBasket()
    }

    fun processProductClick(position: Int) {
        products.getOrNull(position)?.let { product ->
            analyticsManager.logEvent("click", "save_time_good", value = (product.id).toString())
            viewState.openProduct(product.id)
        }
    }

    fun processProductActionClick(position: Int) {
        val product = products.getOrNull(position) ?: return
        // A product already in the cart is removed; otherwise it is bought and the buy is logged.
        val source = product.cartItem
            ?.let { saveTimeRepository.removeCartItem(it.id) }
            ?: run {
                analyticsManager.logEvent("click", "save_time_buy", value = (product.id).toString())
                saveTimeRepository.buyProduct(product.id)
            }
        source
            .observeOnMainThread()
            .subscribe({
            }, {
                onProductActionError(it, product.id)
            })
            .putIn(disposables)
    }

    private fun onProductActionError(throwable: Throwable, productId: Long) {
        // A ClientException with a modal becomes a dialog tied to the product, copied with its
        // last field set to null; any other ClientException shows its message, and other errors
        // show null.
        val clientException = throwable as? ClientException

        clientException?.modal?.let {
            viewState.showProductActionError(ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null), productId)
            return
        }

        if (clientException != null) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "save_time_empty_address" -> {
                // Only this request key is handled; Bundle.getLong gives 0 when product_id is
                // absent.
                viewState.openChooseAddress(data.getLong("product_id"))
            }
        }
    }

    fun processChooseAddress(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val modal = activityResult
                .data
                ?.getParcelableExtra<ErrorModal>("modal_data")
            // -1 marks a missing extra and becomes null.
            val productId = activityResult
                .data
                ?.getLongExtra("product_id", -1)
                ?.takeIf { it != -1L }
            // Without a modal nothing is shown, even on RESULT_OK.
            modal?.let {
                viewState.showProductActionError(ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null), productId)
            }
        }
    }
}

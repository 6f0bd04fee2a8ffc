/*
 * Drives the basket screen. On first attach it loads short metadata and subscribes to the
 * delivery-address and address-change streams, and each address change reloads the cart. The
 * loaded cart is cached in `cart`. Item handlers find their item in it by list position, send a
 * repository request, then patch the cached cart from the response and push it to the view rather
 * than reloading. Item handlers and the action button return early until loadBasket has succeeded
 * once. Every subscription is added to `disposables`.
 */
package ru.drarerex.save_time.ui.basket

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeCartChangeResponse
import ru.drarerex.core.model.network.SaveTimeCartClearResponse
import ru.drarerex.core.model.network.SaveTimeCartItem
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimeBasketPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ISaveTimeBasketFragment>() {

    /**
     * Last cart returned by getCart, read for positions and changed in place by onCartCleared and
     * onItemChanged; null until the first load succeeds.
     */
    private var cart: SaveTimeCart? = null

    override fun onFirstViewAttach() {
        loadMetadataShort()
        listenDelivery()
        listenAddressChanges()
    }

    private fun loadMetadataShort() {
        saveTimeRepository.getMetadataShort()
            .observeOnMainThread()
            .subscribe({ metadata ->
                viewState.showMetadata(metadata)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun loadBasket() {
        saveTimeRepository.getCart()
            .doOnSuccess {
                // The cart is cached before the switch to the main thread, so it is already set
                // when showBasket runs.
                this.cart = it
            }
            .observeOnMainThread()
            .subscribe({ cart ->
                viewState.showBasket(cart, false)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    private fun listenDelivery() {
        saveTimeRepository.getDeliverySubject()
            .observeOnMainThread()
            .subscribe { address ->
                viewState.showAddress(address)
            }.putIn(disposables)
    }

    private fun listenAddressChanges() {
        saveTimeRepository.getAddressChangesSubject()
            .subscribe {
                // This subscription has no observeOnMainThread; loadBasket itself moves to the
                // main thread before it touches the view.
                loadBasket()
            }.putIn(disposables)
    }

    fun processClearClick() {
        analyticsManager.logEvent("open_notify", "save_time_clear_basket")
        viewState.showClearConfirmation()
    }

    fun processClearConfirm() {
        analyticsManager.logEvent("click", "save_time_clear_basket")
        saveTimeRepository.clearCart()
            .observeOnMainThread()
            .subscribe({
                onCartCleared(it)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    private fun onCartCleared(result: SaveTimeCartClearResponse) {
        // The clear response's summary fields are copied into the same cached object and its items
        // emptied; a null response cart sets all three fields to null.
        val cart = this.cart ?: return

        cart.empty = result.cart?.empty
        cart.bonuses = result.cart?.bonuses
        cart.button = result.cart?.button
        cart.items?.clear()

        viewState.showBasket(cart, false)
    }

    fun processAddressChangeClick() {
        analyticsManager.logEvent("click", "save_time_change_address")
        viewState.openChooseAddress()
    }

    fun processItemDeleteClick(position: Int) {
        analyticsManager.logEvent("open_notify", "save_time_del_good")
        viewState.showItemDeleteConfirmation(position)
    }

    fun processItemDeleteConfirm(position: Int) {
        // A position past the end of the list, an absent item list or no loaded cart makes this
        // null, and the click is ignored without logging.
        val item = cart?.items?.getOrNull(position) ?: return
        analyticsManager.logEvent("click", "save_time_del_good", value = (item.id).toString())

        saveTimeRepository.removeCartItem(item.id)
            .observeOnMainThread()
            .subscribe({
                onItemChanged(it, item)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun processItemIncrementClick(position: Int) {
        val item = cart?.items?.getOrNull(position) ?: return
        analyticsManager.logEvent("click", "save_time_plus", value = (item.id).toString())

        saveTimeRepository.incrementCartItem(item.id)
            .observeOnMainThread()
            .subscribe({
                onItemChanged(it, item)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun processItemDecrementItemClick(position: Int) {
        val item = cart?.items?.getOrNull(position) ?: return
        analyticsManager.logEvent("click", "save_time_minus", value = (item.id).toString())

        saveTimeRepository.decrementCartItem(item.id)
            .observeOnMainThread()
            .subscribe({
                onItemChanged(it, item)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    private fun onItemChanged(result: SaveTimeCartChangeResponse, item: SaveTimeCartItem) {
        val cart = this.cart ?: return

        cart.empty = result.cart?.empty
        cart.bonuses = result.cart?.bonuses
        cart.button = result.cart?.button

        val changedItem = result.goods?.cartItem

        // No cart item in the response means the item is gone from the cart
        if (changedItem == null) {
            cart.items?.remove(item)
        } else {
            // The response goods are attached to the new item, which replaces the old one at the
            // index found by equality; if the old item is no longer in the list, indexOf gives -1
            // and nothing is replaced.
            changedItem.goods = result.goods
            cart.items
                ?.indexOf(item)
                ?.takeIf { it != -1 }
                ?.also { itemPosition ->
                    cart.items?.set(itemPosition, changedItem)
                }
        }

        viewState.showBasket(cart, true)
    }

    fun processActionClick() {
        val cart = this.cart ?: return

        // A null or empty item list, as after a clear, leads to the dashboard instead of the order
        // screen, and nothing is logged.
        if (cart.items.isNullOrEmpty()) {
            viewState.openDashboard()
        } else {
            analyticsManager.logEvent("click", "save_time_place_order", value = (cart.id).toString())
            viewState.openOrder()
        }
    }

    fun log() {
        analyticsManager.logEvent("open_screen", "save_time_basket")
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message to the view; any other error is shown with a
        // null message.
        viewState?.showError(if (throwable is ClientException) throwable.message else null)
    }
}

/*
 * Drives the save-time dashboard screen. On first attach it loads metadata and the dashboard, and
 * it subscribes to repository streams for delivery, address changes, the cart counter and product
 * changes, pushing each result to the view. The loaded dashboard is cached in one field. The
 * position-based click handlers index into it by block and item to pick navigation targets and
 * analytics events, and they do nothing before it loads or for out-of-range positions. Every
 * subscription is added to disposables.
 */
package ru.drarerex.save_time.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.Single
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SaveTimeCartChangeResponse
import ru.drarerex.core.model.network.SaveTimeDashboard
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment
import ru.drarerex.save_time.ui.card.SaveTimeCardFragment
import ru.drarerex.save_time.ui.categories.SaveTimeCategoriesFragment
import ru.drarerex.save_time.ui.products.SaveTimeProductsFragment
import ru.drarerex.save_time.ui.search.SaveTimeSearchFragment

class SaveTimePresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimeFragment>() {

    /**
     * Last dashboard that loaded successfully, set in doOnSuccess before showDashboard runs. It is
     * null until the first success, and a failed reload keeps the previous value.
     * onProductsChanged also mutates its goods in place on the io scheduler.
     */
    private var dashboard: SaveTimeDashboard? = null

    /**
     * Runs once per presenter, so each stream below is subscribed a single time rather than on
     * every view reattach.
     */
    override fun onFirstViewAttach() {
        loadMetadata()
        loadDashboard()
        listenDelivery()
        listenAddressChanges()
        listenBasketCounter()
        listenProductsChanges()
    }

    private fun loadMetadata() {
        saveTimeRepository.getMetadata()
            .observeOnMainThread()
            .subscribe(
                { viewState.showMetadata(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    /**
     * Also called on every address change. Nothing cancels an earlier request, so if loads
     * overlap, the field holds whichever one succeeded last.
     */
    private fun loadDashboard() {
        dashboardRepository.getSaveTimeDashboard()
            .doOnSuccess { dashboard = it }
            .observeOnMainThread()
            .subscribe(
                { viewState.showDashboard(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    /**
     * Forwards each delivery value to the view on the main thread.
     */
    private fun listenDelivery() {
        saveTimeRepository.getDeliverySubject()
            .observeOnMainThread()
            .subscribe {
                viewState.showDelivery(it)
            }
            .putIn(disposables)
    }

    /**
     * No main-thread switch is needed here because loadDashboard moves to the main thread itself
     * before touching the view.
     */
    private fun listenAddressChanges() {
        saveTimeRepository.getAddressChangesSubject()
            .subscribe { loadDashboard() }
            .putIn(disposables)
    }

    /**
     * Forwards each new cart count to the view on the main thread.
     */
    private fun listenBasketCounter() {
        saveTimeRepository.getCartCounterSubject()
            .observeOnMainThread()
            .subscribe {
                viewState.showBasketCounter(it)
            }
            .putIn(disposables)
    }

    /**
     * The cached dashboard is patched on the io scheduler first, and only then is the view told to
     * redraw. The redraw call carries no data; the new values live in the dashboard objects
     * changed in place.
     */
    private fun listenProductsChanges() {
        saveTimeRepository.getProductsChangesSubject()
            .observeOnIo()
            .doOnNext { newProducts ->
                onProductsChanged(newProducts)
            }
            .observeOnMainThread()
            .subscribe {
                viewState.showProductsChanged() // Перерисовываем товары с учетом изменений
            }
            .putIn(disposables)
    }

    /**
     * Изменения пришли в виде списка [newProducts]. Нам нужно обновить локальную модель. Все товары, которые пришли
     * в [newProducts] актуальны.
     * */
    private fun onProductsChanged(newProducts: List<SaveTimeProduct>) {
        // For each incoming product, every good with the same id in any block gets its cartItem
        // and btnLabel, even when cartItem is null. For example, if id 5 sits in two blocks, both
        // entries change. If dashboard is null, every iteration is skipped.
        into@ for (product in newProducts) {
            val saveTimeDashboard = dashboard ?: continue@into
            // Собираем списки товаров всех блоков (массивы savetimeGoods)
            val productsContainers = saveTimeDashboard.blocks
                ?.mapNotNull { it.savetimeGoods }

            for (productsArray in productsContainers.orEmpty()) {
                productsArray.filter { it.id == product.id }
                    .forEach { currProduct ->
                        currProduct.cartItem = product.cartItem
                        currProduct.btnLabel = product.btnLabel
                    }
            }
        }
    }

    fun processAddressChangeClick() {
        analyticsManager.logEvent("click", "save_time_change_address")
        viewState.openChooseAddress()
    }

    fun processBasketClick() {
        analyticsManager.logEvent("click", "save_time_basket")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(SaveTimeBasketFragment.newInstance()))
    }

    /**
     * The link opens only when it has a type. Otherwise the click is ignored and no analytics
     * event is sent.
     */
    fun processBannerClick(blockPosition: Int, position: Int) {
        val link = dashboard?.blocks?.getOrNull(blockPosition)?.banners?.getOrNull(position)?.link
        if (link?.type != null) {
            viewState.makeNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        }
    }

    /**
     * The tapped category is passed to the products screen and its id is logged.
     */
    fun processCategoryClick(blockPosition: Int, position: Int) {
        val category = dashboard?.blocks?.getOrNull(blockPosition)?.savetimeCategories?.getOrNull(position)
            ?: return

        analyticsManager.logEvent("click", "save_time_category", value = (category.id).toString())
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(SaveTimeProductsFragment.newInstance(category)))
    }

    /**
     * Only the product id goes to the card screen, not the cached product object.
     */
    fun processProductClick(blockPosition: Int, position: Int) {
        val productId = dashboard?.blocks?.getOrNull(blockPosition)?.savetimeGoods?.getOrNull(position)?.id ?: return
        analyticsManager.logEvent("click", "save_time_good", value = (productId).toString())
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(SaveTimeCardFragment.newInstance(productId)))
    }

    /**
     * Toggles the product's cart state. A good with no cartItem is bought by product id and logged
     * as save_time_buy. Otherwise it is removed by the cart item's id, with no analytics event.
     * Success does nothing here.
     */
    fun processProductActionClick(blockPosition: Int, position: Int) {
        val saveTimeProduct = dashboard?.blocks?.getOrNull(blockPosition)?.savetimeGoods?.getOrNull(position) ?: return
        // Если в корзине?
        val cartItem = saveTimeProduct.cartItem
        val stream: Single<SaveTimeCartChangeResponse>
        if (cartItem == null) {
            analyticsManager.logEvent("click", "save_time_buy", value = (saveTimeProduct.id).toString())
            stream = saveTimeRepository.buyProduct(saveTimeProduct.id)
        } else {
            stream = saveTimeRepository.removeCartItem(cartItem.id)
        }
        stream.observeOnMainThread()
            .subscribe(
                { },
                { onProductActionError(it, saveTimeProduct.id) }
            )
            .putIn(disposables)
    }

    /**
     * Если в ошибке есть модалка, выводим её. В остальных
     * случаях ошибку обрабатываем через handleError.
     * */
    private fun onProductActionError(
        throwable: Throwable,
        productId: Long,
    ) {
        // A ClientException carrying a modal is copied into a new ErrorModal with a null last
        // field and shown together with the product id. Any other error falls through to
        // handleError.
        if (throwable is ClientException) {
            throwable.modal?.let {
                viewState.showProductActionError(ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null), productId)
                return
            }
        }
        handleError(throwable)
    }

    /**
     * A categories link opens the category list. A goods link opens the products screen with no
     * category and the link's filters converted to DashboardFilter, or null if the link has none.
     * Any other type opens a Link built from the type alone. A missing link or type does nothing.
     */
    fun processMoreClick(blockPosition: Int) {
        val link = dashboard?.blocks?.getOrNull(blockPosition)?.link

        when (link?.type) {
            LinkType.SAVETIME_CATEGORIES -> {
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(SaveTimeCategoriesFragment.newInstance()))
            }

            LinkType.SAVETIME_GOODS -> {
                viewState.makeNavigationAction(
                    MainNavigationAction.PushFragment(
                        SaveTimeProductsFragment.newInstance(
                            null,
                            link.filters?.map { ru.drarerex.core.model.network.DashboardFilter(it.key, it.value) },
                        )
                    )
                )
            }

            else -> {
                link?.type?.let {
                    viewState.makeNavigationAction(MainNavigationAction.OpenByLink(ru.drarerex.core.model.network.Link(it, null, null, null, null, null)))
                }
            }
        }
    }

    /**
     * The block link's value is used as the document address without checking its type.
     */
    fun processButtonClick(blockPosition: Int) {
        val docLink = dashboard?.blocks?.getOrNull(blockPosition)?.link?.value ?: return
        analyticsManager.logEvent("click", "save_time_doc", value = docLink)
        viewState.openRegulations(docLink)
    }

    fun processSearchClick() {
        analyticsManager.logEvent("click", "save_time_search")
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                SaveTimeSearchFragment.newInstance()
            )
        )
    }

    /**
     * Records the screen-open analytics event.
     */
    fun log() {
        analyticsManager.logEvent("open_screen", "save_time_dashboard")
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message reaches the view. Any other throwable shows the error
        // with a null message.
        viewState.showError((throwable as? ClientException)?.message)
    }

    /**
     * Only the empty-address dialog key is handled. Bundle.getLong returns 0 when product_id is
     * absent, and that 0 is still passed to the address chooser.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        // При нажатии на кнопки добавления адреса в диалоге с сообщением об отсутствии адреса
        if (requestKey == "save_time_empty_address") {
            val productId = data.getLong("product_id")
            viewState.openChooseAddress(productId)
        }
    }

    /**
     * Acts only on RESULT_OK. A missing product id comes back as -1 and is mapped to null. Without
     * modal_data, nothing is shown.
     */
    fun processChooseAddress(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // После ошибки, когда ищем адрес
            val modal = activityResult.data?.getParcelableExtra<ErrorModal>("modal_data")
            val productId = activityResult.data?.getLongExtra("product_id", -1L)
                ?.takeIf { it != -1L }

            if (modal != null) {
                viewState.showProductActionError(modal, productId)
            }
        }
    }
}

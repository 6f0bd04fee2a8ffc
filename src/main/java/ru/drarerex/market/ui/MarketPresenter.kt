/*
 * Drives the market screen. On creation it logs the screen opening, loads shop metadata, hands it
 * to the view and then selects the initial tab once. The requested tab id comes from extras under
 * "tab_id" and is matched against menu item ids to find a position in the menu. Loaded metadata is
 * cached so later tab switches by id can be resolved without reloading. A menu item change picks a
 * dashboard or product-list fragment from the item's link type and filters.
 */
package ru.drarerex.market.ui

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core.model.network.ShopMetadataMenuItem
import ru.drarerex.core.model.network.ShopMetadataMenuItemType
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.market.ui.dashboard.MarketDashboardFragment
import ru.drarerex.market.ui.products.MarketProductsFragment
import ru.drarerex.market.ui.purchase_history.PurchaseHistoryFragment

class MarketPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
): BasePresenter<IMarketFragment>() {

    private var metadata: ShopMetadata? = null
    private var initTabId: Long? = null
    private var isInitTabIdProcessed = false

    override fun onExtras(extras: Bundle) {
        // A missing key or a value that is not a Long leaves initTabId null.
        initTabId = extras.get("tab_id") as? Long
    }

    override fun onCreate(view: IMarketFragment) {
        super.onCreate(view)
        analyticsManager.logOpenScreenShop(initTabId)
        loadMetadata()
    }

    private fun loadMetadata() {
        mView?.showProgress()

        shopRepository.getMetadata()
            .doOnSuccess { metadata = it }
            .observeOnMainThread()
            .subscribe(this::onMetadataLoaded, this::handleError)
            .putIn(disposables)
    }

    private fun onMetadataLoaded(metadata: ShopMetadata) {
        mView?.showMetadata(metadata)

        // Selects a tab only once. For example, tab id 7 at index 2 selects position 2, while an
        // unknown or null id falls back to position 0. An empty or null menu selects nothing and
        // leaves the flag unset.
        if (!isInitTabIdProcessed) {
            metadata.menu
                ?.takeIf { it.isNotEmpty() }
                ?.let { it.indexOf(initTabId) ?: 0 }
                ?.let { index ->
                    mView?.changeSelectedMenuItem(index)
                    isInitTabIdProcessed = true
                }
        }
    }

    fun processMenuItemChanged(menuItem: ShopMetadataMenuItem) {
        when (menuItem.linkType) {
            ShopMetadataMenuItemType.DASHBOARD -> {
                mView?.showFragment(
                    MarketDashboardFragment.newInstance(
                        type = menuItem.filters?.find { it.key == "type" }?.value,
                        tabId = menuItem.id,
                    )
                )
            }
            ShopMetadataMenuItemType.PRODUCTS -> {
                mView?.showFragment(
                    MarketProductsFragment.newInstance(
                        groupId = menuItem.filters?.find { it.key == "group_id" }?.value,
                        tabId = menuItem.id,
                    )
                )
            }
            else -> Unit
        }
    }

    fun changeMenuItem(id: Long) {
        val menu = metadata?.menu ?: return
        val index = menu.indexOf(id) ?: return
        mView?.changeSelectedMenuItem(index)
    }

    private fun handleError(throwable: Throwable) {
        mView?.showError(
            when (throwable) {
                is ClientException -> throwable.message
                else -> null
            }
        )
    }

    private fun List<ShopMetadataMenuItem>.indexOf(tabId: Long?): Int? {
        // A null tab id never matches, which gives -1 and so null.
        val v = indexOfFirst { tabId != null && it.id == tabId }
        return if (v == -1) null else v
    }

    fun openPurchaseHistory() {
        mView?.showExternalFragment(PurchaseHistoryFragment.newInstance())
    }

}

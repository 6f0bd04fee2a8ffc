/*
 * Loads the shop metadata when the first view attaches and again on retry, keeps track of the
 * selected menu section, and builds that section's fragment. Loading sends LOADING first; on
 * success it shows the metadata, clears the loading state and opens the tab matching tabId or the
 * first tab; on error it shows ERROR. Menu clicks, SwitchTab actions and the initial load all
 * reach switchTab through createFragment. switchTab updates selectedTabPosition and tells the view
 * the position before the content. Only DASHBOARD sections produce a fragment, so other section
 * types leave the selection unchanged.
 */
package ru.drarerex.market.ui.market

import androidx.fragment.app.Fragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core.model.network.ShopMetadataMenuItem
import ru.drarerex.core.model.network.ShopMetadataMenuItemType
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.MarketNavigationAction
import ru.drarerex.market.ui.market.dashboard.MarketDashboardFragment
import ru.drarerex.market.ui.orders.OrdersFragment

class MarketPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IMarketFragment>() {

    /**
     * Set by the fragment before the metadata arrives. It is read only when a load succeeds.
     */
    var tabId: Long? = null

    var partnerCategoryIds: LongArray? = null
    var paymentMethods: ArrayList<String>? = null

    private var metadata: ShopMetadata? = null
    /**
     * -1 means no tab has been selected yet. Clicks and SwitchTab actions compare against this
     * value to skip reopening the current tab.
     */
    private var selectedTabPosition = -1

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processMenuItemClick(position: Int) {
        // Tapping the current tab again logs nothing and does not recreate its fragment.
        if (position == selectedTabPosition) return
        val menuItem = metadata?.menu?.getOrNull(position)
        analyticsManager.logEvent(
            "click",
            "shop_section",
            id = menuItem?.id.toString(),
            section = "shop"
        )
        // A position outside the menu, or a section type other than DASHBOARD, yields null, so
        // nothing is switched.
        menuItem?.let { createFragment(it, false) }?.let { switchTab(position, it) }
    }

    fun processNavigationAction(action: MarketNavigationAction) {
        if (action is MarketNavigationAction.SwitchTab) onSwitchTab(action.tabId)
    }

    fun processOrdersClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "shop_orders",
            section = "shop"
        )
        // Orders open on the main navigation stack, not inside the tab container.
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(OrdersFragment.newInstance()))
    }

    fun processRetry() {
        loadMetadata()
    }

    private fun createFragment(menuItem: ShopMetadataMenuItem, isFirst: Boolean): Fragment? {
        return when (menuItem.contentType) {
            ShopMetadataMenuItemType.DASHBOARD -> {
                // Null filters become an empty list before they reach the dashboard fragment.
                MarketDashboardFragment.newInstance(menuItem.id, menuItem.filters ?: emptyList())
            }
            else -> null
        }
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        shopRepository.getMetadata().observeOnMainThread().subscribe(
            { onMetadataLoadingSuccess(it) },
            { onMetadataLoadingError(it) }
        ).putIn(disposables)
    }

    private fun onMetadataLoadingError(e: Throwable) {
        // Only a ClientException message reaches the view. Any other error shows ERROR with a null
        // description.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (e as? ClientException)?.message)
    }

    private fun onMetadataLoadingSuccess(metadata: ShopMetadata) {
        this.metadata = metadata
        viewState.showMetadata(metadata)
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        val menu = metadata.menu
        // With a null or empty menu, no tab is selected and selectedTabPosition stays as it was.
        if (menu.isNullOrEmpty()) return

        // Falls back to the first tab when the requested tab is not in the menu
        val position = menu.indexOfFirst { it.id == tabId }.let { if (it == -1) 0 else it }
        val menuItem = this.metadata?.menu?.getOrNull(position)
        menuItem?.let { createFragment(it, true) }?.let { switchTab(position, it) }
    }

    private fun switchTab(position: Int, fragment: Fragment) {
        // The position is stored before the view calls, so a click that arrives during them is
        // compared against the new tab.
        selectedTabPosition = position
        viewState.showSelectedTabPosition(position)
        viewState.showSelectedTabContent(fragment)
    }

    private fun onSwitchTab(id: Long) {
        val position = metadata?.menu?.indexOfFirst { it.id == id } ?: -1
        // An unknown id gives -1. That matches the initial selectedTabPosition and returns;
        // otherwise getOrNull(-1) is null and nothing switches.
        if (position == selectedTabPosition) return
        val menuItem = this.metadata?.menu?.getOrNull(position)
        menuItem?.let { createFragment(it, false) }?.let { switchTab(position, it) }
    }
}

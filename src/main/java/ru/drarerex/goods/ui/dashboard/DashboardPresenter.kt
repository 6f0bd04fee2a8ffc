/*
 * Drives the cashback dashboard screen. On first attach it loads the dashboard and the goods
 * categories together and turns them into a flat list of blocks. It shows that list, then fills
 * each banner block with its own banners request. The items list is what the view's positions
 * refer to, so banner results and click handlers look up blocks and elements by index in it. Click
 * handlers log analytics and emit navigation actions. All view calls go through viewState, and
 * every subscription is put into disposables.
 */
package ru.drarerex.goods.ui.dashboard

import io.reactivex.rxjava3.kotlin.Singles

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.core.model.network.CashbackDashboardBlockType
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.GoodsCategories
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.deals.DealsFragment
import ru.drarerex.goods.ui.search.SearchFragment

class DashboardPresenter(
    private val dashboardRepository: IDashboardRepository,
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IDashboardFragment>() {

    /**
     * Block list the view mirrors. Positions passed to showBlockChanged and to the click handlers
     * index into this list, so it changes only when metadata loads successfully.
     */
    private val items = ArrayList<DashboardItem>()
    /**
     * Last loaded dashboard, kept so processMenuItemClick can find menu entries. It is null until
     * the first successful load.
     */
    private var dashboard: CashbackDashboard? = null

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        // The first load and retries both start here, with no message.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        // Both requests must succeed. If either one fails, the zipped Single fails and only
        // onMetadataLoadingError runs.
        Singles.zip(
            dashboardRepository.getCashbackDashboard(),
            goodsRepository.getCategories()
        ).map {
            // Blocks are built before the switch to the main thread, so the success handler gets
            // the dashboard and its finished item list.
            it.first to it.toItems()
        }.observeOnMainThread().subscribe({
            onMetadataLoadingSuccess(it.first, it.second)
        }, {
            onMetadataLoadingError(it)
        }).putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(
        dashboard: CashbackDashboard,
        items: List<DashboardItem>
    ) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        // The dashboard and items are stored before anything else, because loadBlocksContent and
        // the click handlers read these fields.
        this.dashboard = dashboard
        this.items.replaceWith(items)
        viewState.showMetadata(dashboard, items)
        // Must come after items is replaced, since banner requests take their positions from the
        // new list.
        loadBlocksContent()
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException passes its message to the view. Any other error shows the error
        // state with a null message.
        viewState.showMetadataLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    /**
     * Converts blocks in order. A banners block becomes one Banners item with an empty banner
     * list, filled later by loadBanners. A categories block becomes one Categories item per three
     * categories: for example, 7 categories give rows of 3, 3 and 1. Blocks with a null type are
     * skipped, and null blocks give an empty list.
     */
    private fun Pair<CashbackDashboard, GoodsCategories>.toItems(): List<DashboardItem> {
        val items = ArrayList<DashboardItem>()
        first.blocks?.forEach { block ->
            when (block.type ?: return@forEach) {
                CashbackDashboardBlockType.BANNERS -> {
                    items.add(
                        DashboardItem.Banners(
                            emptyList(),
                            block.filters,
                            block.blockRatio,
                            block.bannerRatio,
                            block.bannerImageSymname,
                            block.autoscroll == true
                        )
                    )
                }
                // If there are no category elements, the block adds no rows.
                CashbackDashboardBlockType.GOODS_CATEGORIES -> {
                    items.addAll(
                        second.elements?.chunked(3)?.map {
                            DashboardItem.Categories(
                                it,
                                3
                            )
                        } ?: emptyList()
                    )
                }
            }
        }
        return items
    }

    /**
     * Starts one banners request for each Banners item and passes along its position. Other block
     * types need no extra content.
     */
    fun loadBlocksContent() {
        items.forEachIndexed { index, item ->
            if (item is DashboardItem.Banners) {
                loadBanners(
                    index,
                    item.filters ?: emptyList()
                )
            }
        }
    }

    private fun loadBanners(position: Int, filters: List<Filter>) {
        // Filters with a null key or null value are dropped. With duplicate keys, toMap keeps the
        // last value.
        val params = filters.mapNotNull {
            (it.key ?: return@mapNotNull null) to (it.value ?: return@mapNotNull null)
        }.toMap()
        // Each banner request is independent, so a failure leaves only its own block empty.
        dashboardRepository.getBanners(params).observeOnMainThread().subscribe({
            onBannersLoadingSuccess(it, position)
        }, {
            // Banner loading errors are ignored, the block stays empty
        }).putIn(disposables)
    }

    private fun onBannersLoadingSuccess(result: BannersResponse, position: Int) {
        // A response can arrive after a retry has replaced items. It is dropped if its position is
        // out of range or no longer holds a Banners item.
        val item = items.getOrNull(position) as? DashboardItem.Banners ?: return

        // Mutates the shown item in place, then tells the view only that this position changed.
        item.items = result.elements ?: emptyList()
        viewState.showBlockChanged(position)
    }

    fun loadIntro() {
        viewState.makeNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.CASHBACK))
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "cashback"
        )
    }

    /**
     * Logs the search click before opening search.
     */
    fun processSearchClick() {
        analyticsManager.logEvent(
            "click",
            "search",
            null,
            null,
            "cashback"
        )
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(SearchFragment.newInstance()))
    }

    fun processCategoryClick(blockPosition: Int, itemPosition: Int) {
        // Positions that do not match the current items, such as clicks after a reload, are
        // ignored.
        val block = items.getOrNull(blockPosition) as? DashboardItem.Categories ?: return
        val category = block.items?.getOrNull(itemPosition) ?: return
        val categoryId = category.id
        analyticsManager.logEvent(
            "click",
            "cashback_category",
            null,
            categoryId.toString(),
            "cashback"
        )
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                DealsFragment.newInstance(
                    categoryId
                )
            )
        )
    }

    fun processAdLabelClick(blockPosition: Int, itemPosition: Int) {
        val block = items.getOrNull(blockPosition) as? DashboardItem.Banners ?: return
        // Banner elements are empty until that block's request succeeds, so clicks before then do
        // nothing.
        val banner = block.items.getOrNull(itemPosition) ?: return
        // Nothing happens when the banner has no ordCreative id.
        val adId = banner.ordCreative?.id ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(adId))
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processBannerClick(blockPosition: Int, itemPosition: Int) {
        val block = items.getOrNull(blockPosition) as? DashboardItem.Banners ?: return
        val banner = block.items.getOrNull(itemPosition) ?: return
        // Page id is the value of the first filter keyed "place", or null if there is none.
        val pageId = block.filters?.firstOrNull { it.key == "place" }?.value
        val bannerId = banner.id
        // The click is logged even when the banner has no link. Navigation only happens if a link
        // exists.
        if (bannerId != null) {
            analyticsManager.logBannerClickEvent(bannerId.toLong(), pageId)
        }
        val link = banner.link ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    fun processMenuItemClick(position: Int) {
        // Null until metadata loads, so menu clicks before that are ignored.
        val menuItem = dashboard?.menu?.getOrNull(position) ?: return
        val link = menuItem.link ?: return

        // Only these four link types are logged. Every menu link with a value opens, whatever its
        // type.
        when (link.type) {
            LinkType.SCANNED_CHEQUES_SECTION -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "cashback_receipts",
                    null,
                    "cashback"
                )
            }
            LinkType.SCANNED_GOODS_SECTION -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "cashback_history",
                    null,
                    "cashback"
                )
            }
            LinkType.GOODS_FAVOURITES -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "cashback_favorites",
                    null,
                    "cashback"
                )
            }
            LinkType.SCANNER -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "cashback_scanner",
                    null,
                    "cashback"
                )
            }
            else -> {}
        }

        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }
}

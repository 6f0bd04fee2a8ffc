/*
 * Loads a market dashboard for the given type, turns its blocks into view-level block kinds, and
 * then starts a separate banner request for each banner block. The screen first gets the full
 * block list, and banner content arrives later by position. Click handlers map products, services,
 * banners and blocks to navigation actions, dialogs or tab switches. onExtras has to run before
 * onCreate for the stored type to reach the request. Every subscription goes into the base
 * presenter's disposables and delivers its results on the main thread.
 */
package ru.drarerex.market.ui.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardBlockLayoutType
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MarketDashboard
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.core.model.network.MarketDashboardBlockType
import ru.drarerex.core.model.network.ProductType
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core.model.network.ShopServiceType
import ru.drarerex.core.model.network.ShopServicesType
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.core.routers.ISaveTimeRouter
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.ui.regulations.RegulationsDialogFragment
import ru.drarerex.market.model.DashboardBlock
import ru.drarerex.market.model.DashboardBlockType
import ru.drarerex.market.ui.modal.services_subscribe.ServicesSubscribeDialogFragment
import ru.drarerex.market.ui.product_details.ProductDetailsFragment
import ru.drarerex.market.ui.purchase_history.PurchaseHistoryFragment

class MarketDashboardPresenter(
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
    private val saveTimeRouter: ISaveTimeRouter,
    private val leClickRouter: ILeClickRouter,
    private val troikaReplenishRouter: ITroikaReplenishRouter
) : BasePresenter<IMarketDashboardFragment>() {

    /**
     * Passed as-is to getMarketDashboard; it stays null when the extras lack "type" or arrive
     * after onCreate.
     */
    private var type: String? = null
    private var tabId: Long? = null

    override fun onExtras(extras: Bundle) {
        type = extras.getString("type")
        // The safe cast gives null when the key is absent or holds a non-Long value such as an
        // Int.
        tabId = extras.get("tab_id") as? Long
    }

    override fun onCreate(mView: IMarketDashboardFragment) {
        super.onCreate(mView)
        loadDashboardMetadata()
    }

    private fun loadDashboardMetadata() {
        mView?.showProgress()

        // Results are moved to the main thread before they touch the view, and both this load and
        // banner loads send failures to handleError.
        dashboardRepository.getMarketDashboard(type)
            .observeOnMainThread()
            .subscribe(::onDashboardMetadataLoaded, ::handleError)
            .putIn(disposables)
    }

    private fun onDashboardMetadataLoaded(dashboardData: MarketDashboard) {
        val dashboardBlocks = arrayListOf<DashboardBlock>()

        dashboardData.toSpend?.blocks?.forEach {
            // Branch order matters: the GRID checks come before the bare type checks. So
            // SHOP_PRODUCTS with GRID becomes PRODUCTS_GRID, while any other layout, null
            // included, becomes PRODUCTS_SLIDER. Services work the same way. Blocks with a null or
            // unmatched type are not added, and banner entries carry no source block.
            when {
                it.type == MarketDashboardBlockType.BANNERS -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.BANNERS))
                }

                it.type == MarketDashboardBlockType.SHOP_PRODUCTS
                        && it.layout == DashboardBlockLayoutType.GRID -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.PRODUCTS_GRID, it))
                }

                it.type == MarketDashboardBlockType.SHOP_PRODUCTS -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.PRODUCTS_SLIDER, it))
                }

                it.type == MarketDashboardBlockType.SHOP_SERVICES
                        && it.layout == DashboardBlockLayoutType.GRID -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.SERVICES_GRID, it))
                }

                it.type == MarketDashboardBlockType.SHOP_SERVICES -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.SERVICES_SLIDER, it))
                }

                it.type == MarketDashboardBlockType.BUTTON -> {
                    dashboardBlocks.add(DashboardBlock(DashboardBlockType.BUTTON, it))
                }
            }
        }

        // The view gets the block skeleton at once; banner data fills in later through
        // showContent.
        mView?.showDashboardBlocks(dashboardBlocks)

        // The index counts only blocks with a non-null type, so it lines up with the shown list
        // when every such block matched a branch above.
        dashboardData.toSpend?.blocks?.filter {
            it.type != null
        }?.forEachIndexed { index, dashboardBlock ->
            when {
                dashboardBlock.type == MarketDashboardBlockType.BANNERS -> {
                    // Only the first "place" filter is used, and a banner block without one gets
                    // no banner request.
                    dashboardBlock.filters
                        ?.firstOrNull { it.key == "place" }
                        ?.value
                        ?.let {
                            loadBanners(index, it, dashboardBlock)
                        }
                }
            }
        }
    }

    /**
     * The banner list, its block and the place are bundled into a Triple, so the view has the
     * place to hand back to processBannerClick.
     */
    private fun loadBanners(index: Int, place: String, block: MarketDashboardBlock) {
        dashboardRepository.getBanners(place)
            .observeOnMainThread()
            .subscribe(
                { list ->
                    mView?.showContent(index, Triple(list, block, place))
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun processInsuranceResult(result: ActivityResult) {
        // Purchase history opens only on RESULT_OK with a "show_history" extra set to true; any
        // other outcome is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra("show_history", false) == true) {
                mView?.makeNavigationAction(
                    MainNavigationAction.PushFragment(
                        PurchaseHistoryFragment.newInstance()
                    )
                )
            }
        }
    }

    fun processBannerClick(banner: BannerResponse, place: String) {
        // Navigation needs a non-null link type, and the remaining link fields may be passed as
        // null.
        banner.link?.type?.let {
            mView?.makeNavigationAction(
                MainNavigationAction.OpenByLink(
                    it,
                    banner.link?.objectId,
                    banner.link?.symname,
                    banner.link?.url
                )
            )
        }
    }

    fun processProductClick(product: ShopProduct) {
        // Every product click is logged before routing.
        analyticsManager.logMarketClickProduct(product.id)

        // AUTO_RECHARGE_TO_PHONE opens Moneta with the product id; every other type opens product
        // details.
        if (product.type == ProductType.AUTO_RECHARGE_TO_PHONE) {
            mView?.makeNavigationAction(MainNavigationAction.OpenMoneta(product.id))
        } else {
            mView?.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    ProductDetailsFragment.newInstance(product.id)
                )
            )
        }
    }

    fun processServiceClick(service: ShopService?) {
        // Logged only when the service has an id.
        service?.id?.let(analyticsManager::logMarketClickService)

        // Status is checked first, so a disabled service of any type opens the subscribe dialog
        // instead of its screen. A null service or an unlisted type matches no branch and does
        // nothing.
        if (service?.status == ShopServicesType.DISABLED) {
            service.id?.let { mView?.showDialogFragment(ServicesSubscribeDialogFragment.newInstance(it)) }
        } else if (service?.type == ShopServiceType.WIFI) {
            service.id?.let { mView?.makeNavigationAction(MainNavigationAction.OpenMaxima(it)) }
        } else if (service?.type == ShopServiceType.AUTO_RECHARHE_PHONE) {
            service.id?.let { mView?.makeNavigationAction(MainNavigationAction.OpenMoneta(it)) }
        } else if (service?.type == ShopServiceType.RECHARHE_CARD) {
            // This branch, like SAVETIME and LE_CLICK, does not need the service id.
            mView?.showDialogFragment(troikaReplenishRouter.getChooserDialog())
        } else if (service?.type == ShopServiceType.INSURANCE) {
            service.id?.let { mView?.openInsurance(it) }
        } else if (service?.type == ShopServiceType.SAVETIME) {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(saveTimeRouter.getSaveTimeFragment()))
        } else if (service?.type == ShopServiceType.LE_CLICK) {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(leClickRouter.getLeClickFragment()))
        }
    }

    fun processBlockClick(block: MarketDashboardBlock) {
        // PAGE shows the regulations dialog with link.value, and SHOP_MENU switches to menuId's
        // tab. Other types open by link type with no ids, while a null link or type does nothing.
        when (block.link?.type) {
            LinkType.PAGE -> {
                block.link?.value?.let {
                    mView?.showDialogFragment(RegulationsDialogFragment.newInstance(it))
                }
            }

            LinkType.SHOP_MENU -> {
                block.link?.menuId?.let {
                    mView?.switchTab(it)
                }
            }

            else -> {
                block.link?.type?.let {
                    mView?.makeNavigationAction(MainNavigationAction.OpenByLink(it, null, null, null))
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message reaches the view; other errors pass null.
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }

}

/*
 * Drives the product details screen. On first attach it shows progress and asks the view to check
 * location permission. The permission result starts the product request, with coordinates when
 * location is granted and enabled and without them otherwise. Loaded details and description flags
 * are kept in fields and pushed to the view, and clicks, activity results and payment are turned
 * into view commands.
 */
package ru.drarerex.market.ui.product_details

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.ProductDescription
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.ui.map.MapFragment
import ru.drarerex.market.ui.product_details.success.PaymentResultDialogFragment

class ProductDetailsPresenter(
    private val shopRepository: IShopRepository,
    private val geoLocationManager: IGeoLocationManager,
    private val analyticsManager: IAnalyticsManager,
    private val offersRouter: IOffersRouter,
) : BaseMvpPresenter<IProductDetailsFragment>() {
    /**
     * Null until the first successful load; openMapFragment reads it to decide whether a map
     * exists.
     */
    private var productDetails: ProductDetails? = null
    /**
     * While null, the open event, loading, the map and payment are all skipped.
     */
    var productId: Long? = null

    /**
     * Each pair marks whether that description is selected, and the same list object is sent to
     * the view every time.
     */
    private var descriptions: MutableList<Pair<Boolean, ProductDescription>> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress()
        // Data is not requested here; loading waits for the permission answer in
        // processLocationPermissionResult.
        viewState.checkLocationPermissions()

        productId?.let {
            analyticsManager.logEvent("open", "screen", "product", it.toString())
        }
    }

    private fun loadData(latitude: Double? = null, longitude: Double? = null) {
        val productId = productId ?: return

        shopRepository.getProductDetails(productId, latitude, longitude)
            .observeOnMainThread()
            .subscribe(this::onCouponDataLoaded, this::handleError)
            .putIn(disposables)
    }

    private fun onCouponDataLoaded(data: ProductDetails) {
        productDetails = data
        // A new load resets every flag to false, so no description stays selected after a reload.
        descriptions.clear()
        productDetails?.product?.description?.forEach { description ->
            descriptions.add(false to description)
        }
        viewState.showData(productDetails!!)
        viewState.showDescriptions(descriptions)
    }

    fun processDescriptionLabelClick(itemPosition: Int) {
        // Sets only the clicked index to true. Example: three items and position 1 give false,
        // true, false, and a position out of range clears them all.
        descriptions.forEachIndexed { index, pair ->
            descriptions[index] = (index == itemPosition) to pair.second
        }
        viewState.showDescriptions(descriptions)
    }

    fun openMapFragment() {
        val productId = productId ?: return
        // Opens the map only when loaded contacts report one, so before the first load this
        // returns.
        if (productDetails?.contacts?.hasMap != true) return
        viewState.showFragment(
            MapFragment.newInstance(
                productId
            )
        )
    }

    fun processPhoneClick(phone: String) {
        viewState.openDial(phone)
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun processSettingsResult(result: ActivityResult) {
        // Returning from settings rechecks permission, which leads to another permission result
        // and another load.
        viewState.checkLocationPermissions()
    }

    fun processLocationPermissionResult(isGranted: Boolean) {
        analyticsManager.logLocationStateEvent()

        if (isGranted && geoLocationManager.isLocationEnabled()) {
            viewState.hideLocationRequestText()
            // If getting the location fails, the product still loads, just without coordinates.
            geoLocationManager.getLocation()
                .observeOnMainThread()
                .subscribe({ loadData(it.latitude, it.longitude) }, { loadData() })
                .putIn(disposables)
        } else {
            loadData()
            viewState.showLocationRequestText()
        }
    }

    fun startPayment() {
        productId?.let {
            viewState.startPaymentActivity(it)
        }
    }

    fun showPartner() {
        viewState.showFragment(offersRouter.getPartnerCardFragment(0))
    }

    private fun handleError(throwable: Throwable) {
        // Only client exceptions pass their message on; any other error shows with a null message.
        val message = if (throwable is ClientException) {
            throwable.message
        } else null
        viewState.showError(message)
    }

    fun processPurchaseResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // A success result without modal data shows no dialog.
            val errorModal = data?.getParcelableExtra<ErrorModal>("modal_data")
            errorModal?.let {
                viewState.showSuccessDialog(PaymentResultDialogFragment.newInstance(errorModal))
            }
        }
    }

}

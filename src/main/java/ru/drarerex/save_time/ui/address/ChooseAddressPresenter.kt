/*
 * Drives the address-choice screen: typed queries and the device location both lead to a
 * repository address search whose results are cached, and a click on a list position selects an
 * address from that cache. The action flag sent to the view depends on the selected address
 * matching the last query text exactly. Sending the address is followed by buying the product when
 * productId is set, and both outcomes of buying end in onProductBuyingComplete, which publishes
 * the change and reports success. Typed queries reach the search through querySubject, which has a
 * subscriber only from onFirstViewAttach on, so a query emitted earlier is dropped.
 */
package ru.drarerex.save_time.ui.address

import android.location.Location
import androidx.activity.result.ActivityResult
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.entity.Optional
import ru.drarerex.core.model.network.SaveTimeAddress
import ru.drarerex.core.model.network.SaveTimeAddressError
import ru.drarerex.core.model.network.SaveTimeAgreement
import ru.drarerex.core.model.network.SaveTimeAgreementLinkType
import ru.drarerex.core.model.network.SaveTimeDeliveryResponse
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ChooseAddressPresenter(
    private val locationManager: IGeoLocationManager,
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IChooseAddressActivity>() {

    /**
     * When set, a successful address send is followed by buyProduct for this id; when null, buying
     * is skipped. The value is also published on the address-changes subject and passed to the
     * success display.
     */
    var productId: Long? = null

    private var querySubject: PublishSubject<String> = PublishSubject.create()

    private var selectedAddress: SaveTimeAddress? = null
    private var addresses: List<SaveTimeAddress>? = null
    private var agreement: SaveTimeAgreement? = null

    /**
     * Starts empty, so an empty first query is dropped by processQuery; it is also compared with
     * the selected address when building the action flag.
     */
    private var lastQuery: String = ""

    override fun onFirstViewAttach() {
        // The debounce means typing "a", "ab" and "abc" within 200 ms starts a single search for
        // "abc".
        querySubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe({
                loadAddresses(address = it, isLocation = false)
            }, {

            })
            .putIn(disposables)
    }

    fun processLocationClick() {
        analyticsManager.logEvent("click", "save_time_geo_position")
        viewState.checkLocationPermission()
    }

    fun openLocationSettings() {
        viewState.openLocationSettings()
    }

    fun loadCurrentAddress(isPermissionsGranted: Boolean) {
        // A denied permission does nothing, and disabled location shows a dialog instead of
        // requesting a fix.
        if (isPermissionsGranted) {
            if (locationManager.isLocationEnabled()) {
                locationManager
                    .getLocation()
                    .observeOnMainThread()
                    .subscribe({
                        loadAddresses(location = it, isLocation = true)
                    }, ::handleError)
                    .putIn(disposables)
            } else {
                viewState.showLocationStateDialog()
            }
        }
    }

    private fun loadAddresses(
        address: String? = null,
        location: Location? = null,
        isLocation: Boolean
    ) {
        saveTimeRepository
            .searchAddress(address, location?.longitude, location?.latitude)
            .observeOnMainThread()
            .doOnSuccess {
                // Cache the results on the main thread just before showing them, so a click on the
                // shown list indexes this same list.
                addresses = it.elements
                agreement = it.metadata?.agreement
            }
            .subscribe({
                viewState?.showAddresses(it)
                // A location search clears any earlier selection, so the field and action flag
                // reset when the new results arrive.
                if (isLocation) {
                    processClearClick()
                }
            }, ::handleError)
            .putIn(disposables)
    }

    fun processQuery(query: String) {
        // A repeated query returns early, with no new search and no flag update.
        if (lastQuery == query) return
        lastQuery = query
        updateActionButton()
        querySubject.onNext(lastQuery)
    }

    fun processClearClick() {
        selectedAddress = null
        viewState.setAddress(selectedAddress?.address)
        updateActionButton()
    }

    fun processAddressClick(position: Int?) {
        position ?: return
        // getOrNull gives null when no list is cached or the position is out of range, which
        // clears the field.
        selectedAddress = addresses?.getOrNull(position)
        viewState.setAddress(selectedAddress?.address)
        updateActionButton()
    }

    private fun updateActionButton() {
        // The flag is true only when the selected address is non-empty and equals lastQuery
        // exactly: a selected "Lenina 1" with query "Lenina 1" gives true, and with query "Lenina"
        // gives false.
        val isAddressNotEmpty = selectedAddress?.address.isNullOrEmpty().not()
        val isAddressEquals =
            isAddressNotEmpty && lastQuery.isNotEmpty() && selectedAddress?.address == lastQuery
        viewState.updateActionButton(isAddressEquals, agreement)
    }

    fun processActionClick() {
        viewState.showActionProgress(true)
        analyticsManager.logEvent("click", "save_time_to_shopping")
        saveTimeRepository
            .sendDeliveryAddress(
                selectedAddress?.address.orEmpty(),
                selectedAddress?.latitude.orEmpty(),
                selectedAddress?.longitude.orEmpty()
            )
            .observeOnMainThread()
            .subscribe(::onSendingSuccess, ::onSendingError)
            .putIn(disposables)
    }

    private fun onSendingSuccess(saveTimeDeliveryResponse: SaveTimeDeliveryResponse) {
        // The local copy keeps the non-null smart cast for buyProduct, which a mutable property
        // would not allow.
        val productId = productId
        if (productId == null) {
            onProductBuyingComplete()
        } else {
            saveTimeRepository
                .buyProduct(productId)
                .observeOnMainThread()
                .subscribe({
                    // A failed purchase also goes to onProductBuyingComplete, with the error, so
                    // the success display is still shown.
                    onProductBuyingComplete()
                }, ::onProductBuyingComplete)
                .putIn(disposables)
        }
    }

    private fun onProductBuyingComplete(error: Throwable? = null) {
        saveTimeRepository.getAddressChangesSubject().onNext(Optional(productId))
        viewState.showActionProgress(false)
        // Only a ClientException carrying a modal becomes an ErrorModal here; any other outcome
        // passes null.
        viewState.showAddressSendingSuccess(productId, (error as? ClientException)?.modal?.let { ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null) })
    }

    private fun onSendingError(error: Throwable) {
        viewState.showActionProgress(false)
        handleError(error)
    }

    fun log() {
        analyticsManager.logEvent("open_screen", "save_time_address_selection")
    }

    fun processLinkClick(url: String) {
        // Agreement links come as "//<key>", the key matches one of the agreement links
        if (url.startsWith("//") && url.length >= 3) {
            val key = url.substring(2)
            val link = agreement?.links?.firstOrNull {
                it.key == key
            }?.link
            if (link?.type == SaveTimeAgreementLinkType.PAGE) {
                link.symname?.let { symname ->
                    viewState.openRegulations(symname)
                }
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Client errors whose body parses as SaveTimeAddressError show the empty-state error; all
        // other errors show their message.
        val clientError = (error as? ClientException)?.getResponse<SaveTimeAddressError>()
        if (clientError != null) {
            viewState.showEmptyError(clientError)
        } else {
            viewState.showError(error.message)
        }
    }

    fun processSettingsResult(activityResult: ActivityResult) {
        // The result contents are not read; returning from settings simply re-checks the
        // permission.
        viewState.checkLocationPermission()
    }

}

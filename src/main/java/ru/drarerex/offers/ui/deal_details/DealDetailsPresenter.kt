/*
 * Loads one deal together with the device's current location and drives the view's loading, error
 * and content states. The flow runs from first attach, to the permission request, to
 * processLocationPermissionResult, to loadDeal; a retry click also calls loadDeal. Coroutines run
 * on a scope owned by the presenter and are cancelled in onDestroy.
 */
package ru.drarerex.offers.ui.deal_details

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class DealDetailsPresenter(
    private val dealsRepository: IDealsRepository,
    private val locationManager: ILocationManager,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IDealDetailsFragment>() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Main.immediate keeps
     * every viewState call on the main thread.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Assigned by the fragment in onCreate; stays -1 if no id argument was passed.
     */
    var dealId = -1L

    override fun onFirstViewAttach() {
        // Loading waits until the permission dialog answers, whatever that answer is.
        viewState.requestLocationPermission()
    }

    private fun loadDeal() {
        viewState.showDealLoadingState(LoadingState.LOADING, null)
        coroutineScope.launch {
            try {
                // A null location sends null latitude and longitude to the repository.
                val location = locationManager.currentLocation()
                val deal = dealsRepository.getFullDeal(
                    dealId, location?.latitude, location?.longitude
                ).await()

                viewState.showDealLoadingState(LoadingState.NONE, null)
                viewState.showDeal(deal)
            } catch (e: CancellationException) {
                // Rethrown so a cancel from onDestroy ends the coroutine instead of showing the
                // error state.
                throw e
            } catch (t: Throwable) {
                viewState.showDealLoadingState(
                    LoadingState.ERROR,
                    errorMessage = if (t is ClientException) t.message else null
                )
            }
        }
    }

    fun processRetryClick() {
        loadDeal()
    }

    fun processLocationPermissionResult(isGranted: Boolean) {
        // The event is logged for both granted and denied answers before the load starts.
        analyticsManager.logLocationStateEvent()
        loadDeal()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "deal", dealId.toString())
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }
}

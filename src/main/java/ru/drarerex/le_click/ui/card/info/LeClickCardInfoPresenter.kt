/*
 * Runs the restaurant card screen for the details held in restaurantDetails, which must be set
 * before the first view attach. Attaching shows those details and asks for location permission. A
 * granted permission with location services on starts getRestaurantGeo, which gets the current
 * location in a coroutine and then subscribes to the repository's geo request, so the distance
 * reaches the view asynchronously. Click handlers log analytics where an id exists and forward to
 * view commands. The only mutable state is restaurantDetails and the schedule toggle.
 */
package ru.drarerex.le_click.ui.card.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.le_click.ui.booking.LeClickBookingFragment
import ru.drarerex.le_click.ui.filters_modal.LeClickFiltersDialogFragment

internal class LeClickCardInfoPresenter(
    private val leClickRepository: ILeClickRepository,
    private val locationManager: ILocationManager,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ILeClickCardInfoFragment>() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope. Main.immediate runs view
     * calls on the main thread without re-dispatching when already there.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * False means collapsed (today's schedule only). The first show/hide click expands.
     */
    private var scheduleFlag: Boolean = false

    /**
     * If this is still null at first attach, nothing is shown and no permission is requested, so
     * the geo lookup never starts.
     */
    var restaurantDetails: LeClickRestaurantDetails? = null



    /**
     * Cancelling first stops pending geo coroutines from reaching the view after destruction.
     */
    override fun onDestroy() {
        coroutineScope.cancel()

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        restaurantDetails?.let {
            viewState.showData(it)
            viewState.requestLocationPermission()
        }
    }

    fun openLocationSettings() {
        viewState.openLocationSettings()
    }

    /**
     * The given url opens even without an id; only the analytics event needs the id.
     */
    fun processAboutSiteClick(url: String) {
        restaurantDetails?.id?.let {
            analyticsManager.logEvent("click", "button", "body", it.toString(), "le_click_card")
        }

        viewState.openSite(url)
    }

    /**
     * Without an id, nothing is logged and no booking screen is pushed.
     */
    fun processActionButtonClick() {
        val id = restaurantDetails?.id ?: return
        analyticsManager.logEvent(
            "click",
            "booking",
            value = id.toString(),
            screen = "le_click_card",
        )

        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                LeClickBookingFragment.newInstance(id)
            )
        )
    }

    /**
     * Either coordinate may be null; the view receives them as they are.
     */
    fun processDistanceClick() {
        viewState.openMap(restaurantDetails?.latitude, restaurantDetails?.longitude)
    }

    fun processExpandableTextClick() {
        viewState.toggleExpandableTextView()
    }

    fun processFilterChipClick(id: Long, groupId: Long?) {
        viewState.showDialog(LeClickFiltersDialogFragment.newInstance(id, groupId))
    }

    /**
     * The state event is logged for every result, including a denial. Granted permission with
     * location services off shows a dialog instead of fetching.
     */
    fun processLocationPermissionResult(isGranted: Boolean) {
        analyticsManager.logLocationStateEvent()

        if (!isGranted) return
        if (!locationManager.isLocationEnabled()) {
            viewState.showLocationStateDialog()
            return
        }

        getRestaurantGeo()
    }

    fun processPhoneClick() {
        restaurantDetails?.phone?.let {
            viewState.openPhone(it)
        }
    }

    /**
     * Trace: flag false becomes true and the full schedule is shown; a second click sets it back
     * to false and shows todaySchedule.
     */
    fun processShowHideClick() {
        val details = restaurantDetails ?: return

        scheduleFlag = !scheduleFlag

        // Expanded state shows the full schedule, collapsed state only today's
        val schedule = if (scheduleFlag) details.schedule else details.todaySchedule

        viewState.showSchedule(scheduleFlag, schedule)
    }

    /**
     * The site is required to open anything, while the id only controls logging.
     */
    fun processSiteClick() {
        val site = restaurantDetails?.site ?: return

        restaurantDetails?.id?.let {
            analyticsManager.logEvent("click", "button", "site", it.toString(), "le_click_card")
        }

        viewState.openSite(site)
    }

    private fun getRestaurantGeo() {
        coroutineScope.launch {
            // If the location lookup throws, the coroutine ends with no view update.
            val location = try {
                locationManager.currentLocation()
            } catch (ex: Throwable) {
                return@launch
            }

            try {
                // restaurantDetails is a var, so the address is checked here and read again inside
                // the success callback.
                restaurantDetails?.address ?: return@launch

                leClickRepository.getRestaurantGeo(
                    restaurantDetails?.id,
                    location?.latitude,
                    location?.longitude,
                )
                    .observeOnMainThread()
                    .subscribe({ geo ->
                        val distance = geo.distance ?: return@subscribe
                        viewState.showRestaurantGeo(
                            restaurantDetails?.address ?: return@subscribe,
                            distance
                        )
                    }, {})
                    .putIn(disposables)
            } catch (ex: Throwable) {
            }
        }
    }
}

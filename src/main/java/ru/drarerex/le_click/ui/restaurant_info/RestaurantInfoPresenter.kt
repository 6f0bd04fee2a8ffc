/*
 * Loads one restaurant's short details by id when the first view attaches, caches the result, and
 * turns button clicks into view commands and analytics events. Site, call and route clicks read
 * the cached restaurant and do nothing until loading has succeeded, while the info click and log
 * need only id. The schedule flag is kept here, so a toggle made before loading finishes still
 * applies when the data arrives.
 */
package ru.drarerex.le_click.ui.restaurant_info

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.le_click.ui.card.LeClickCardFragment

class RestaurantInfoPresenter(
    private val leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IRestaurantInfoFragment>() {

    /**
     * Must be set before the first view attaches, because loadRestaurant reads it at that moment;
     * otherwise -1 is requested.
     */
    var id = -1L

    private var restaurant: LeClickRestaurantDetailsShort? = null

    private var isScheduleExpanded = false

    override fun onFirstViewAttach() {
        loadRestaurant()
    }

    fun processScheduleActionClick() {
        // Toggled even when nothing is loaded yet; onRestaurantLoadingSuccess then shows the
        // schedule with whatever value this holds.
        isScheduleExpanded = !isScheduleExpanded
        val rest = restaurant ?: return
        viewState.showSchedule(rest, isScheduleExpanded)
    }



    fun processInfoClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rest",
            id.toString(),
            "le_click_map_rest"
        )
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                LeClickCardFragment.newInstance(
                    id
                )
            )
        )
    }

    fun processSiteClick() {
        restaurant?.site ?: return
        viewState.openBrowser(restaurant!!.site!!)
    }

    fun processCallClick() {
        restaurant?.phone ?: return
        viewState.openDial(restaurant!!.phone!!)
    }

    fun processRouteClick() {
        restaurant?.latitude ?: return
        restaurant?.longitude ?: return
        viewState.openRouteMap(restaurant!!.latitude!!, restaurant!!.longitude!!)
    }

    private fun loadRestaurant() {
        // Errors are only printed and restaurant stays null, so there is no retry and the site,
        // call and route clicks keep returning early.
        leClickRepository.getRestaurant(id)
            .observeOnMainThread()
            .subscribe(::onRestaurantLoadingSuccess, Throwable::printStackTrace)
            .putIn(disposables)
    }

    private fun onRestaurantLoadingSuccess(result: LeClickRestaurantDetailsShort) {
        restaurant = result
        viewState.showData(result)
        viewState.showSchedule(result, isScheduleExpanded)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "le_click_map_rest",
            id.toString()
        )
    }
}

/*
 * Keeps the chosen map point and the schedule toggle, and decides what each tap on the sheet does.
 * Every handler reads the field it needs from mapPoint and returns quietly when that field is
 * null. Otherwise it sends one command through viewState.
 */
package ru.drarerex.le_click.ui.map.restaurant_info

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickPoint
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.le_click.ui.card.LeClickCardFragment

class LeClickRestaurantInfoPresenter(
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<ILeClickRestaurantInfoFragment>() {

    /**
     * The fragment assigns this from its arguments before the first view attach.
     */
    var mapPoint: LeClickPoint? = null
    var scheduleIsVisible = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no point set, nothing is sent and the sheet stays empty.
        mapPoint?.let { viewState.showData(it) }
    }

    fun processScheduleVisibleChange() {
        // Toggles only when a schedule exists. For example, false becomes true on the first tap,
        // which expands the schedule, and the next tap collapses it.
        val schedule = mapPoint?.schedule ?: return
        scheduleIsVisible = !scheduleIsVisible

        viewState.scheduleVisibleChange(scheduleIsVisible, schedule)
    }

    fun processDistanceClick() {
        // Both coordinates are needed; if either is missing, no route is opened.
        val latitude = mapPoint?.latitude ?: return
        val longitude = mapPoint?.longitude ?: return

        viewState.openRouteMap(latitude, longitude)
    }

    fun processPhoneClick() {
        val phone = mapPoint?.phone ?: return

        viewState.openPhone(phone)
    }

    fun processCloseTooltip() {
        // The tooltip is hidden only after the repository call succeeds. Errors are swallowed, so
        // the tooltip stays on screen. The subscription is added to disposables.
        val tooltipId = mapPoint?.cashback?.tooltip?.id ?: return

        systemRepository.closeTooltip(tooltipId)
            .observeOnMainThread()
            .subscribe({ viewState.closeTooltip() }, {})
            .putIn(disposables)
    }

    fun processSiteClick() {
        mapPoint?.site?.let { viewState.openSite(it) }
    }

    fun processInfoClick() {
        // Opens the card screen for this point's id through main navigation.
        mapPoint?.let { viewState.makeNavigationAction(MainNavigationAction.PushFragment(LeClickCardFragment.newInstance(it.id))) }
    }

}

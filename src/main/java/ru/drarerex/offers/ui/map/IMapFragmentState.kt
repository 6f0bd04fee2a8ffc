/*
 * Records every call on the map view as a command object and forwards it to each attached view, so
 * that a view attaching later gets the state it missed. Each method builds its command and lets
 * the command queue apply the command's strategy. It returns early when no view is attached;
 * otherwise it calls the same method on every view and then reports the command as applied.
 * Commands with AddToEndSingleStrategy keep only their latest instance per tag and are replayed on
 * each reattach, while commands with OneExecutionStateStrategy wait in the queue until a view runs
 * them once and are then dropped.
 */
package ru.drarerex.offers.ui.map

import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.PartnerMapClusterElement

/**
 * Implements the view interface itself, so the presenter talks to this object and needs no
 * knowledge of whether a real view is currently attached; views and viewCommands come from
 * MvpViewState.
 */
class `IMapFragment$$State` : MvpViewState<IMapFragment>(), IMapFragment {
    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The command captures the arguments now, because if no view is attached they must survive
        // until one attaches and the queue replays them.
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        // Must run before the early return: for this AddToEndSingle command it drops any earlier
        // queued showMetadataLoadingState command and appends this one, so a detached view still
        // receives the latest state later.
        viewCommands.beforeApply(command)

        // With no view there is nothing to call; the command stays queued and afterApply is not
        // reached, which matters because for one-shot commands afterApply is what removes them
        // from the queue.
        if (hasNotView()) return

        // Every attached view receives the call directly; the queued command object is only used
        // for replay.
        views.forEach {
            it.showMetadataLoadingState(loadingState, errorMessage)
        }

        // Tells the strategy the command has run; AddToEndSingle keeps it for replay, whereas
        // OneExecution removes it here.
        viewCommands.afterApply(command)
    }

    override fun showCameraPosition(cameraPosition: CameraPosition) {
        // Example: showCameraPosition(A) then showCameraPosition(B) while detached leaves only B
        // queued, so the view attaching next is given only B.
        val command = ShowCameraPositionCommand(cameraPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCameraPosition(cameraPosition)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        // A one-shot command: showError("a") then showError("b") while detached queues both, and
        // the next attached view gets both in that order before they are removed; a view attaching
        // after that gets neither.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        val command = RequestLocationPermissionCommand(isInitial)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.requestLocationPermission(isInitial)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        // The DialogFragment instance is held by the queued command until a view runs it, so that
        // same object reaches the view.
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDialog(dialogFragment)
        }

        viewCommands.afterApply(command)
    }

    override fun showClustersAndPoints(
        clusters: List<MapCluster>,
        points: List<MapPoint>
    ) {
        // Both lists travel in one command, so a replay restores clusters and points together
        // rather than one list from an older call.
        val command = ShowClustersAndPointsCommand(clusters, points)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showClustersAndPoints(clusters, points)
        }

        viewCommands.afterApply(command)
    }

    override fun showTradePoints(items: List<PartnerMapClusterElement>) {
        val command = ShowTradePointsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTradePoints(items)
        }

        viewCommands.afterApply(command)
    }

    override fun focusOnMyLocation() {
        // Has no arguments, but still goes through the queue so a request made while detached is
        // acted on once a view attaches.
        val command = FocusOnMyLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.focusOnMyLocation()
        }

        viewCommands.afterApply(command)
    }

    override fun focusOn(boundingBox: MapBoundingBox) {
        val command = FocusOnCommand(boundingBox)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.focusOn(boundingBox)
        }

        viewCommands.afterApply(command)
    }

    override fun zoomOn(point: Point, zoom: Float) {
        val command = ZoomOnCommand(point, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.zoomOn(point, zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationAvailablity(isAvailable: Boolean) {
        val command = ShowLocationAvailablityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLocationAvailablity(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    override fun openLocationSettings() {
        val command = OpenLocationSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openLocationSettings()
        }

        viewCommands.afterApply(command)
    }

    override fun showSearchClearAvailability(isAvailable: Boolean) {
        val command = ShowSearchClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSearchClearAvailability(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    override fun cancelSearch() {
        val command = CancelSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelSearch()
        }

        viewCommands.afterApply(command)
    }

    override fun showSearchResult(
        items: List<MapSearch>,
        showEmptyExpanation: Boolean
    ) {
        // showEmptyExpanation is stored alongside items, so a replayed search result keeps the
        // flag that came with that exact list.
        val command = ShowSearchResultCommand(items, showEmptyExpanation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSearchResult(items, showEmptyExpanation)
        }

        viewCommands.afterApply(command)
    }

    override fun showSearchQuery(query: String?) {
        // Unlike the search result, the query is one-shot: a view attaching after it ran gets the
        // result list back but not the query text.
        val command = ShowSearchQueryCommand(query)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSearchQuery(query)
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationDisabled() {
        val command = ShowLocationDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLocationDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command passes its tag and strategy class to ViewCommand; the tag equals the method
     * name, and AddToEndSingle matches earlier commands by this tag, so two methods sharing a tag
     * would evict each other.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ): ViewCommand<IMapFragment>(
        "showMetadataLoadingState",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what the queue calls when replaying to a newly attached view; it must forward
         * the captured fields unchanged, mirroring the live call in the outer method.
         */
        override fun apply(fragment: IMapFragment) {
            fragment.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    inner class ShowCameraPositionCommand(
        val cameraPosition: CameraPosition
    ) : ViewCommand<IMapFragment>(
        "showCameraPosition",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showCameraPosition(cameraPosition)
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IMapFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showError(message)
        }
    }

    /**
     * A one-shot command, so a pending permission request is made once on the next attached view
     * and not repeated on later reattaches.
     */
    inner class RequestLocationPermissionCommand(
        val isInitial: Boolean
    ) : ViewCommand<IMapFragment>(
        "requestLocationPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.requestLocationPermission(isInitial)
        }
    }

    inner class ShowDialogCommand(
        val dialogFragment: DialogFragment
    ) : ViewCommand<IMapFragment>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showDialog(dialogFragment)
        }
    }

    inner class ShowClustersAndPointsCommand(
        val clusters: List<MapCluster>,
        val points: List<MapPoint>
    ) : ViewCommand<IMapFragment>(
        "showClustersAndPoints",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showClustersAndPoints(clusters, points)
        }
    }

    inner class ShowTradePointsCommand(
        val items: List<PartnerMapClusterElement>
    ) : ViewCommand<IMapFragment>(
        "showTradePoints",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showTradePoints(items)
        }
    }

    inner class FocusOnMyLocationCommand : ViewCommand<IMapFragment>(
        "focusOnMyLocation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.focusOnMyLocation()
        }
    }

    inner class FocusOnCommand(
        val boundingBox: MapBoundingBox
    ) : ViewCommand<IMapFragment>(
        "focusOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.focusOn(boundingBox)
        }
    }

    inner class ZoomOnCommand(
        val point: Point,
        val zoom: Float
    ) : ViewCommand<IMapFragment>(
        "zoomOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.zoomOn(point, zoom)
        }
    }

    /**
     * Location availability is kept as state, so the latest value is reapplied on every reattach.
     */
    inner class ShowLocationAvailablityCommand(
        val isAvailable: Boolean
    ) : ViewCommand<IMapFragment>(
        "showLocationAvailablity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showLocationAvailablity(isAvailable)
        }
    }

    inner class OpenLocationSettingsCommand : ViewCommand<IMapFragment>(
        "openLocationSettings",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.openLocationSettings()
        }
    }

    inner class ShowSearchClearAvailabilityCommand(
        val isAvailable: Boolean
    ) : ViewCommand<IMapFragment>(
        "showSearchClearAvailability",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showSearchClearAvailability(isAvailable)
        }
    }

    /**
     * Pairs with ShowSearchClearAvailabilityCommand: cancelling the search is a one-shot event,
     * while the clear availability flag is kept as state.
     */
    inner class CancelSearchCommand : ViewCommand<IMapFragment>(
        "cancelSearch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.cancelSearch()
        }
    }

    inner class ShowSearchResultCommand(
        val items: List<MapSearch>,
        val showEmptyExpanation: Boolean
    ) : ViewCommand<IMapFragment>(
        "showSearchResult",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showSearchResult(items, showEmptyExpanation)
        }
    }

    inner class ShowSearchQueryCommand(
        val query: String?
    ) : ViewCommand<IMapFragment>(
        "showSearchQuery",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showSearchQuery(query)
        }
    }

    /**
     * Runs once on the next attached view; a later reattach does not repeat it, unlike
     * showLocationAvailablity, which is replayed.
     */
    inner class ShowLocationDisabledCommand : ViewCommand<IMapFragment>(
        "showLocationDisabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IMapFragment) {
            fragment.showLocationDisabled()
        }
    }
}

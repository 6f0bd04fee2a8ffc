/*
 * Buffers and forwards map screen commands for Moxy. Each view method wraps its arguments in a
 * command and registers it with viewCommands through beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on every attached view and then reports the command
 * through afterApply. Every command but one uses OneExecutionStateStrategy.
 * ShowClustersAndPointsCommand uses AddToEndSingleStrategy.
 */
package ru.drarerex.le_click.ui.map

import com.yandex.mapkit.geometry.Point
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.LeClickMapData
import ru.drarerex.core.model.network.LeClickPoint

class `ILeClickMapFragment$$State` : MvpViewState<ILeClickMapFragment>(), ILeClickMapFragment {

    /**
     * The only command whose strategy keeps it for replay, so a newly attached view redraws the
     * latest clusters and points, and earlier commands with the same tag are dropped.
     */
    override fun showClustersAndPoints(data: LeClickMapData, pair: Pair<Point, Point>) {
        val command = ShowClustersAndPointsCommand(data, pair)
        // beforeApply runs before the attachment check, so the command is recorded even with no
        // view; the early return skips afterApply, and the strategy decides what an attaching view
        // later receives.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showClustersAndPoints(data, pair)
        }
        viewCommands.afterApply(command)
    }

    /**
     * byUser is stored in the command, so a view that receives the command later still gets the
     * same flag.
     */
    override fun checkLocationPermission(byUser: Boolean) {
        val command = CheckLocationPermissionCommand(byUser)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.checkLocationPermission(byUser)
        }
        viewCommands.afterApply(command)
    }

    override fun showLocationStateDialog() {
        val command = ShowLocationStateDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLocationStateDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun focusOnMyLocation() {
        val command = FocusOnMyLocationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.focusOnMyLocation()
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

    override fun focusOnMoscow() {
        val command = FocusOnMoscowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.focusOnMoscow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command: once applied, it is not shown again when a view re-attaches.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun focusOnPoint(latitude: Double, longitude: Double) {
        val command = FocusOnPointCommand(latitude, longitude)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.focusOnPoint(latitude, longitude)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Point and zoom are captured together, so a delayed delivery still applies both values.
     */
    override fun zoomOn(point: Point, zoom: Float) {
        val command = ZoomOnCommand(point, zoom)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.zoomOn(point, zoom)
        }
        viewCommands.afterApply(command)
    }

    override fun showMapPoints(data: List<LeClickPoint>, point: Point) {
        val command = ShowMapPointsCommand(data, point)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMapPoints(data, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like every method here, it loops over views, so every attached view opens the dialog.
     */
    override fun openRestaurantInfoDialog(mapPoint: LeClickPoint) {
        val command = OpenRestaurantInfoDialogCommand(mapPoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openRestaurantInfoDialog(mapPoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the command for the strategy, which matches commands by it when adding
     * or removing them.
     */
    inner class OpenRestaurantInfoDialogCommand(
        val mapPoint: LeClickPoint,
    ) : ViewCommand<ILeClickMapFragment>(
        "openRestaurantInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.openRestaurantInfoDialog(mapPoint)
        }
    }

    /**
     * Holds the list reference given to showMapPoints and uses it unchanged when the command is
     * applied.
     */
    inner class ShowMapPointsCommand(
        val data: List<LeClickPoint>,
        val point: Point,
    ) : ViewCommand<ILeClickMapFragment>(
        "showMapPoints",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.showMapPoints(data, point)
        }
    }

    inner class ZoomOnCommand(
        val point: Point,
        val zoom: Float,
    ) : ViewCommand<ILeClickMapFragment>(
        "zoomOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.zoomOn(point, zoom)
        }
    }

    /**
     * Carries raw coordinates rather than a Point, matching the interface signature it replays.
     */
    inner class FocusOnPointCommand(
        val latitude: Double,
        val longitude: Double,
    ) : ViewCommand<ILeClickMapFragment>(
        "focusOnPoint",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.focusOnPoint(latitude, longitude)
        }
    }

    /**
     * message may be null and is passed through unchanged.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<ILeClickMapFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.showError(message)
        }
    }

    /**
     * Commands without arguments still get their own instance on each call, and the strategy
     * tracks each one.
     */
    inner class FocusOnMoscowCommand : ViewCommand<ILeClickMapFragment>(
        "focusOnMoscow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.focusOnMoscow()
        }
    }

    inner class OpenLocationSettingsCommand : ViewCommand<ILeClickMapFragment>(
        "openLocationSettings",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.openLocationSettings()
        }
    }

    inner class FocusOnMyLocationCommand : ViewCommand<ILeClickMapFragment>(
        "focusOnMyLocation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.focusOnMyLocation()
        }
    }

    inner class ShowLocationStateDialogCommand : ViewCommand<ILeClickMapFragment>(
        "showLocationStateDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.showLocationStateDialog()
        }
    }

    /**
     * apply repeats the outer call with the stored argument and is used when the command reaches a
     * view later through the queue.
     */
    inner class CheckLocationPermissionCommand(
        val byUser: Boolean,
    ) : ViewCommand<ILeClickMapFragment>(
        "checkLocationPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.checkLocationPermission(byUser)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag at the end of the queue,
     * so the view state holds at most one cluster snapshot.
     */
    inner class ShowClustersAndPointsCommand(
        val data: LeClickMapData,
        val pair: Pair<Point, Point>,
    ) : ViewCommand<ILeClickMapFragment>(
        "showClustersAndPoints",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ILeClickMapFragment) {
            view.showClustersAndPoints(data, pair)
        }
    }
}

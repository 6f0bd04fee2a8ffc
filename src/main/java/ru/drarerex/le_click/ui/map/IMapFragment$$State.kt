/*
 * Sits between the map presenter and any attached IMapFragment views. Each interface call is
 * wrapped in a ViewCommand, recorded in viewCommands, and then forwarded to every attached view.
 * Recording happens before the no-view check, so a call made while no view is attached is kept and
 * can be replayed on attach, as its strategy allows. AddToEndSingleStrategy keeps only the latest
 * command of its kind, so camera position, clusters and loading state are restored when a view
 * reattaches. OneExecutionStateStrategy delivers a command once and then drops it, which suits
 * errors, dialogs and camera focusing.
 */
package ru.drarerex.le_click.ui.map

import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.LeClickClusterElement
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint

open class `IMapFragment$$State` : MvpViewState<IMapFragment>(), IMapFragment {

    /**
     * The latest loading state and error message are kept together, so a newly attached view gets
     * both from one command.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IMapFragment>(
        "showMetadataLoadingState",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * apply is how a queued command reaches a view that attaches after the original call.
         */
        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val mtd = ShowMetadataLoadingStateCommand(
            loadingState,
            errorMessage
        )
        // The command is recorded before the view check, so it survives even when the next line
        // returns early.
        viewCommands.beforeApply(mtd)

        // With no view attached, the call stops here and the command waits in viewCommands for the
        // next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showMetadataLoadingState(loadingState, errorMessage)
        }

        // afterApply lets the strategy act once delivery is done. For one-execution commands this
        // is where they leave the queue, so they do not run again on reattach.
        viewCommands.afterApply(mtd)
    }

    inner class ShowLocationAvailablityCommand(
        val isAvailable: Boolean,
    ) : ViewCommand<IMapFragment>(
        "showLocationAvailablity",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showLocationAvailablity(isAvailable)
        }
    }

    /**
     * Each call with AddToEndSingleStrategy replaces the earlier availability command, so only the
     * last flag is restored on attach.
     */
    override fun showLocationAvailablity(isAvailable: Boolean) {
        val mtd = ShowLocationAvailablityCommand(isAvailable)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showLocationAvailablity(isAvailable)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * Only the newest camera position is kept, so a recreated view jumps straight to it rather
     * than replaying every move.
     */
    inner class ShowCameraPositionCommand(
        val cameraPosition: CameraPosition,
    ) : ViewCommand<IMapFragment>(
        "showCameraPosition",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showCameraPosition(cameraPosition)
        }
    }

    override fun showCameraPosition(cameraPosition: CameraPosition) {
        val mtd = ShowCameraPositionCommand(cameraPosition)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showCameraPosition(cameraPosition)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * Clusters and points travel in one command, so a reattached view always gets a pair that came
     * from the same call.
     */
    inner class ShowClustersAndPointsCommand(
        val clusters: List<MapCluster>,
        val points: List<MapPoint>,
    ) : ViewCommand<IMapFragment>(
        "showClustersAndPoints",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showClustersAndPoints(clusters, points)
        }
    }

    override fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>) {
        val mtd = ShowClustersAndPointsCommand(clusters, points)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showClustersAndPoints(clusters, points)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * Only the latest cluster list is kept, so a reattached view shows the last cluster opened,
     * not earlier ones.
     */
    inner class ShowClusterRestaurantsCommand(
        val items: List<LeClickClusterElement>,
    ) : ViewCommand<IMapFragment>(
        "showClusterRestaurants",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showClusterRestaurants(items)
        }
    }

    override fun showClusterRestaurants(items: List<LeClickClusterElement>) {
        val mtd = ShowClusterRestaurantsCommand(items)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showClusterRestaurants(items)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * If no view is attached, this waits in the queue, runs once on the next attach and is then
     * dropped.
     */
    inner class ShowLocationDisabledCommand :
        ViewCommand<IMapFragment>("showLocationDisabled", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showLocationDisabled()
        }
    }

    override fun showLocationDisabled() {
        val mtd = ShowLocationDisabledCommand()
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showLocationDisabled()
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * A null message is passed through unchanged, and the view decides how to show it.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IMapFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showError(message)
        }
    }

    override fun showError(message: String?) {
        val mtd = ShowErrorCommand(message)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * The command holds the DialogFragment instance itself, so a delayed delivery shows the same
     * object the presenter created.
     */
    inner class ShowDialogCommand(
        val dialogFragment: DialogFragment,
    ) : ViewCommand<IMapFragment>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.showDialog(dialogFragment)
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val mtd = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.showDialog(dialogFragment)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * isInitial is forwarded as given. Being one-execution, the permission request is not repeated
     * when a view reattaches after it has run.
     */
    inner class RequestLocationPermissionCommand(
        val isInitial: Boolean,
    ) : ViewCommand<IMapFragment>(
        "requestLocationPermission",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.requestLocationPermission(isInitial)
        }
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        val mtd = RequestLocationPermissionCommand(isInitial)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.requestLocationPermission(isInitial)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * Camera focusing is one-off, so a view that attaches after it ran keeps the camera from
     * ShowCameraPositionCommand instead.
     */
    inner class FocusOnMyLocationCommand :
        ViewCommand<IMapFragment>("focusOnMyLocation", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.focusOnMyLocation()
        }
    }

    override fun focusOnMyLocation() {
        val mtd = FocusOnMyLocationCommand()
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.focusOnMyLocation()
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * The bounding box is forwarded unchanged. A later attach does not refocus once this has been
     * applied.
     */
    inner class FocusOnCommand(
        val boundingBox: MapBoundingBox,
    ) : ViewCommand<IMapFragment>(
        "focusOn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.focusOn(boundingBox)
        }
    }

    override fun focusOn(boundingBox: MapBoundingBox) {
        val mtd = FocusOnCommand(boundingBox)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.focusOn(boundingBox)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * The point and zoom are stored as given, with no range check here, and any limits are left to
     * the view.
     */
    inner class ZoomOnCommand(
        val point: Point,
        val zoom: Float,
    ) : ViewCommand<IMapFragment>(
        "zoomOn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.zoomOn(point, zoom)
        }
    }

    override fun zoomOn(point: Point, zoom: Float) {
        val mtd = ZoomOnCommand(point, zoom)
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.zoomOn(point, zoom)
        }

        viewCommands.afterApply(mtd)
    }

    /**
     * Delivered once, so returning to a reattached view does not open the location settings a
     * second time.
     */
    inner class OpenLocationSettingsCommand :
        ViewCommand<IMapFragment>("openLocationSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IMapFragment) {
            viewImpl.openLocationSettings()
        }
    }

    override fun openLocationSettings() {
        val mtd = OpenLocationSettingsCommand()
        viewCommands.beforeApply(mtd)

        if (hasNotView()) return

        for (view in views) {
            view.openLocationSettings()
        }

        viewCommands.afterApply(mtd)
    }
}

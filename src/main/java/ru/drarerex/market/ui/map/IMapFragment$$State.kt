/*
 * Sits between the map presenter and any attached map views, turning each IMapFragment call into a
 * command that can be replayed. Each override builds a command object and hands it to the command
 * queue through beforeApply, so the command's strategy can store it or replace an earlier one. It
 * then returns early if no view is attached; otherwise it calls the same method on every attached
 * view and finally calls afterApply. The queue is the shared state here: AddToEndSingle commands
 * keep only the latest call of each kind and are replayed to a view that attaches later, while
 * OneExecution commands are removed once they reach a view.
 */
package ru.drarerex.market.ui.map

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
import ru.drarerex.core.model.network.PartnerMapClusterElement

/**
 * Implements every view method, so the presenter can call any of them whether or not a view is
 * attached at that moment.
 */
class `IMapFragment$$State` : MvpViewState<IMapFragment>(), IMapFragment {

    /**
     * Stored with AddToEndSingle, so a new loading state replaces the previous one in the queue,
     * and a view that attaches later gets only the latest state and its error message.
     */
    inner class ShowMetadataLoadingStateCommand(val loadingState: LoadingState, val errorMessage: String?) :
        ViewCommand<IMapFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue replays this command to a view that attaches later; it forwards the
         * captured arguments unchanged.
         */
        override fun apply(mvpView: IMapFragment) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val viewCommand = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        // beforeApply has to run before the view check; otherwise a call made while no view is
        // attached would never be queued and would be lost instead of replayed.
        viewCommands.beforeApply(viewCommand)

        // With no view attached, the command stays in the queue for the next view, and afterApply
        // is skipped.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, not through apply.
        this.views.forEach { view -> view.showMetadataLoadingState(loadingState, errorMessage) }

        // For AddToEndSingle, afterApply leaves the command in the queue so it can be replayed;
        // OneExecution strategies use this step to drop the command once it has been delivered.
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLocationAvailablityCommand(val isAvailable: Boolean) :
        ViewCommand<IMapFragment>("showLocationAvailablity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showLocationAvailablity(isAvailable)
        }
    }

    override fun showLocationAvailablity(isAvailable: Boolean) {
        val viewCommand = ShowLocationAvailablityCommand(isAvailable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showLocationAvailablity(isAvailable) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Clusters and points travel in one command, so they are always replaced and replayed
     * together, never one without the other.
     */
    inner class ShowClustersAndPointsCommand(val clusters: List<MapCluster>, val points: List<MapPoint>) :
        ViewCommand<IMapFragment>("showClustersAndPoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showClustersAndPoints(clusters, points)
        }
    }

    override fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>) {
        val viewCommand = ShowClustersAndPointsCommand(clusters, points)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showClustersAndPoints(clusters, points) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A later call replaces the stored trade point list, including when the new list is empty.
     */
    inner class ShowTradePointsCommand(val items: List<PartnerMapClusterElement>) :
        ViewCommand<IMapFragment>("showTradePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showTradePoints(items)
        }
    }

    override fun showTradePoints(items: List<PartnerMapClusterElement>) {
        val viewCommand = ShowTradePointsCommand(items)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showTradePoints(items) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A null camera position is stored and replayed like any other value; whichever call came
     * last, null or not, is the one replayed.
     */
    inner class ShowCameraPositionCommand(val cameraPosition: CameraPosition?) :
        ViewCommand<IMapFragment>("showCameraPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showCameraPosition(cameraPosition)
        }
    }

    override fun showCameraPosition(cameraPosition: CameraPosition?) {
        val viewCommand = ShowCameraPositionCommand(cameraPosition)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showCameraPosition(cameraPosition) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * OneExecution means a view that attaches after delivery never sees this again; if no view was
     * attached when it was called, it waits in the queue and runs once on the next attach.
     */
    inner class ShowLocationDisabledCommand : ViewCommand<IMapFragment>("showLocationDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showLocationDisabled()
        }
    }

    override fun showLocationDisabled() {
        val viewCommand = ShowLocationDisabledCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showLocationDisabled() }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The nullable message is passed through as is; each error is delivered once and is not
     * replayed after a view is recreated.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IMapFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showError(message)
        }
    }

    override fun showError(message: String?) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showError(message) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the dialog fragment instance until delivery, so a call made while no view is attached
     * still reaches the next view that attaches.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) :
        ViewCommand<IMapFragment>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.showDialog(dialogFragment)
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val viewCommand = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.showDialog(dialogFragment) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * isInitial is forwarded unchanged; how the view reacts to it is up to the view.
     */
    inner class RequestLocationPermissionCommand(val isInitial: Boolean) :
        ViewCommand<IMapFragment>("requestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.requestLocationPermission(isInitial)
        }
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        val viewCommand = RequestLocationPermissionCommand(isInitial)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.requestLocationPermission(isInitial) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments, so every call creates a fresh command that is delivered once.
     */
    inner class FocusOnMyLocationCommand : ViewCommand<IMapFragment>("focusOnMyLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.focusOnMyLocation()
        }
    }

    override fun focusOnMyLocation() {
        val viewCommand = FocusOnMyLocationCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.focusOnMyLocation() }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot camera move to the given box; unlike showCameraPosition, it is not reapplied to a
     * view that attaches later.
     */
    inner class FocusOnCommand(val boundingBox: MapBoundingBox) : ViewCommand<IMapFragment>("focusOn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.focusOn(boundingBox)
        }
    }

    override fun focusOn(boundingBox: MapBoundingBox) {
        val viewCommand = FocusOnCommand(boundingBox)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.focusOn(boundingBox) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The point and the zoom level are captured together and delivered in one call.
     */
    inner class ZoomOnCommand(val point: Point, val zoom: Float) : ViewCommand<IMapFragment>("zoomOn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.zoomOn(point, zoom)
        }
    }

    override fun zoomOn(point: Point, zoom: Float) {
        val viewCommand = ZoomOnCommand(point, zoom)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.zoomOn(point, zoom) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A one-off navigation action, so it is never replayed and the settings screen is not reopened
     * when a view attaches again.
     */
    inner class OpenLocationSettingsCommand : ViewCommand<IMapFragment>("openLocationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMapFragment) {
            mvpView.openLocationSettings()
        }
    }

    override fun openLocationSettings() {
        val viewCommand = OpenLocationSettingsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        this.views.forEach { view -> view.openLocationSettings() }

        viewCommands.afterApply(viewCommand)
    }

}

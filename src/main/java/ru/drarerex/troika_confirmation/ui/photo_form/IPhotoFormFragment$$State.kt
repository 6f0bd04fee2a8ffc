/*
 * Records every call made on the photo form view as a command object and passes it on to whichever
 * views are attached, so the screen can be rebuilt after it is recreated. Each override builds its
 * command, hands it to viewCommands.beforeApply, returns early when no view is attached, and
 * otherwise calls the same method on every attached view before calling afterApply. The strategy
 * class given to each command decides what stays in the shared queue. AddToEndSingleStrategy keeps
 * only the newest command of each class, while OneExecutionStateStrategy drops a command once it
 * has reached a view. Commands left in the queue by calls made while detached are replayed when a
 * view attaches.
 */
package ru.drarerex.troika_confirmation.ui.photo_form

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhoto
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

/**
 * Implements the view interface itself so the presenter can call it as if it were the screen;
 * calls made while no view is attached only update the command queue.
 */
internal class `IPhotoFormFragment$$State` : MvpViewState<IPhotoFormFragment>(),
    IPhotoFormFragment {

    override fun showData(
        metadata: TroikaBindingConfirmationByPhotosMetadata,
        inputs: Map<String, String>
    ) {
        val command = ShowDataCommand(metadata, inputs)
        // beforeApply must run before the view check, otherwise a call made while the fragment is
        // detached would be lost instead of queued for replay.
        viewCommands.beforeApply(command)

        // With no view attached afterApply is skipped, so a one-execution command stays queued and
        // runs once on the next attach.
        if (hasNotView()) {
            return
        }

        // The loop delivers to each attached view, not only the first one.
        views.forEach {
            it.showData(metadata, inputs)
        }
        // afterApply follows delivery; for the one-execution commands this is the step that
        // removes them so they are not replayed.
        viewCommands.afterApply(command)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMetadataLoadingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        val command = ShowActionAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showActionAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    override fun showPhotoSendingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowPhotoSendingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPhotoSendingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showInputChanged(
        position: Int,
        item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        inputPath: String?
    ) {
        val command = ShowInputChangedCommand(position, item, inputPath)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInputChanged(position, item, inputPath)
        }
        viewCommands.afterApply(command)
    }

    override fun requestCameraPermission() {
        val command = RequestCameraPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.requestCameraPermission()
        }
        viewCommands.afterApply(command)
    }

    override fun openCamera(
        cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
        symname: String?
    ) {
        val command = OpenCameraCommand(cameraData, symname)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCamera(cameraData, symname)
        }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier ShowDataCommand in the queue, so a reattached view rebuilds the form
     * from the latest metadata and inputs only.
     */
    inner class ShowDataCommand(
        val metadata: TroikaBindingConfirmationByPhotosMetadata,
        val inputs: Map<String, String>
    ) : ViewCommand<IPhotoFormFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.showData(metadata, inputs)
        }

    }

    /**
     * Only the newest metadata state survives in the queue; for example LOADING followed by ERROR
     * replays just ERROR.
     */
    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IPhotoFormFragment>(
        "showMetadataLoadingState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.showMetadataLoadingState(loadingState, errorMessage)
        }

    }

    inner class ShowActionAvailabilityCommand(
        val isAvailable: Boolean
    ) : ViewCommand<IPhotoFormFragment>(
        "showActionAvailability",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.showActionAvailability(isAvailable)
        }

    }

    /**
     * Kept as the latest state, so an ERROR can be replayed on reattach; PhotoFormFragment checks
     * isInRestoreState so its error toast is not shown again during that replay.
     */
    inner class ShowPhotoSendingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IPhotoFormFragment>(
        "showPhotoSendingState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.showPhotoSendingState(loadingState, errorMessage)
        }

    }

    /**
     * Patches a single photo slot by position and is dropped once it has reached a view, so it is
     * not replayed on reattach.
     */
    inner class ShowInputChangedCommand(
        val position: Int,
        val item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        val inputPath: String?
    ) : ViewCommand<IPhotoFormFragment>(
        "showInputChanged",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.showInputChanged(position, item, inputPath)
        }

    }

    /**
     * Dropped after one delivery, so the permission request is not launched again each time the
     * view reattaches.
     */
    inner class RequestCameraPermissionCommand : ViewCommand<IPhotoFormFragment>(
        "requestCameraPermission",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.requestCameraPermission()
        }

    }

    /**
     * Carries the camera settings and symname only until one view has handled them, so the camera
     * is not reopened when the view is restored.
     */
    inner class OpenCameraCommand(
        val cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
        val symname: String?
    ) : ViewCommand<IPhotoFormFragment>(
        "openCamera",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.openCamera(cameraData, symname)
        }

    }

    /**
     * Once delivered, the navigation command is removed, so recreating the fragment does not
     * navigate a second time.
     */
    inner class MakeNavigationActionCommand(
        val action: TroikaConfirmationNavigationAction
    ) : ViewCommand<IPhotoFormFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewInterface: IPhotoFormFragment) {
            viewInterface.makeNavigationAction(action)
        }

    }

}

/*
 * Moxy view state for ICameraActivity. Each view method wraps its arguments in a command and
 * queues it. It then runs the command on every attached view and lets the command's strategy
 * decide whether it stays queued. Queued commands are replayed to views that attach later, so
 * calls made while no view is attached are kept.
 */
package ru.drarerex.troika_confirmation.ui.camera

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera

class `ICameraActivity$$State` : MvpViewState<ICameraActivity>(), ICameraActivity {

    /**
     * Uses AddToEndSingleStrategy: only the latest showInfo command stays queued, and it is
     * replayed to each newly attached view, for example after a rotation.
     */
    inner class ShowInfoCommand(
        val camera: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
    ) : ViewCommand<ICameraActivity>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraActivity) {
            view.showInfo(camera)
        }
    }

    override fun showInfo(camera: TroikaBindingConfirmationByPhotosMetadataPhotoCamera) {
        ShowInfoCommand(camera).apply {
            viewCommands.beforeApply(this)
            // With no view attached, the command stays in the queue it joined in beforeApply and
            // runs once a view attaches.
            if (hasNotView()) return
            views.forEach { it.showInfo(camera) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-execution commands are dropped after they run once, so a recreated activity does not
     * reopen the preview.
     */
    inner class OpenPreviewCommand(
        val path: String,
    ) : ViewCommand<ICameraActivity>("openPreview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICameraActivity) {
            view.openPreview(path)
        }
    }

    override fun openPreview(path: String) {
        OpenPreviewCommand(path).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openPreview(path) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowImageProcessingErrorCommand :
        ViewCommand<ICameraActivity>("showImageProcessingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICameraActivity) {
            view.showImageProcessingError()
        }
    }

    override fun showImageProcessingError() {
        ShowImageProcessingErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showImageProcessingError() }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSuccessCommand(
        val path: String,
        val symname: String,
    ) : ViewCommand<ICameraActivity>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICameraActivity) {
            view.showSuccess(path, symname)
        }
    }

    override fun showSuccess(path: String, symname: String) {
        ShowSuccessCommand(path, symname).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSuccess(path, symname) }
            viewCommands.afterApply(this)
        }
    }

}

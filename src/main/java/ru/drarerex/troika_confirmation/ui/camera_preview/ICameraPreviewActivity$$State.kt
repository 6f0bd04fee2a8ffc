/*
 * Stands between the presenter and the preview activity and records each command so it can be
 * replayed to views that attach later. Every method records its command, forwards the call to
 * every attached view, then marks the command applied. With no view attached, the command stays
 * recorded and nothing else happens.
 */
package ru.drarerex.troika_confirmation.ui.camera_preview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ICameraPreviewActivity$$State` : MvpViewState<ICameraPreviewActivity>(), ICameraPreviewActivity {

    override fun showPhoto(path: String?) {
        val command = ShowPhotoCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showPhoto(path)
        }
        // afterApply lets the command's strategy keep or drop it now that the views have run it.
        viewCommands.afterApply(command)
    }

    override fun showCancelled() {
        val command = ShowCancelledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showCancelled()
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest showPhoto, so a recreated activity reloads the photo
     * once.
     */
    inner class ShowPhotoCommand(
        val path: String?
    ) : ViewCommand<ICameraPreviewActivity>("showPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: ICameraPreviewActivity) {
            activity.showPhoto(path)
        }

    }

    /**
     * OneExecution drops the command once it has run, so a recreated activity is not finished
     * again with a stale result.
     */
    inner class ShowCancelledCommand : ViewCommand<ICameraPreviewActivity>("showCancelled", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ICameraPreviewActivity) {
            activity.showCancelled()
        }

    }

    inner class ShowSuccessCommand : ViewCommand<ICameraPreviewActivity>("showSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ICameraPreviewActivity) {
            activity.showSuccess()
        }

    }

}

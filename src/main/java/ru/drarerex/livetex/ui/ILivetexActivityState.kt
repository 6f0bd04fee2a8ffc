/*
 * Records each call on the chat view as a command in Moxy's viewCommands queue and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Each public method
 * follows one order: build the command, run beforeApply, stop if no view is attached, call each
 * view, then run afterApply. The command classes hold the call's arguments and replay them through
 * apply when a view attaches.
 */
package ru.drarerex.livetex.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.model.ChatMessage
import ru.livetex.sdk.entity.DialogState

class `ILivetexActivity$$State` : MvpViewState<ILivetexActivity>(), ILivetexActivity {

    /**
     * Its strategy keeps only the newest loading-state command in the queue, so a re-attached view
     * gets just the last state rather than every change.
     */
    inner class ShowLoadingStateCommand(val loadingState: LoadingState) : ViewCommand<ILivetexActivity>("showLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showLoadingState(loadingState)
        }
    }

    /**
     * The dialog state and the typing flag travel in one command, so a replay restores them
     * together.
     */
    inner class ShowEmployeeStatusCommand(val dialogState: DialogState, val isTyping: Boolean) : ViewCommand<ILivetexActivity>("showEmployeeStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showEmployeeStatus(dialogState, isTyping)
        }
    }

    /**
     * Under the one-execution strategy the command sits in the queue from beforeApply until
     * afterApply. If no view is attached, it stays there and is delivered once when a view
     * attaches.
     */
    inner class ShowMessagesCommand(val messages: List<ChatMessage>) : ViewCommand<ILivetexActivity>("showMessages", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showMessages(messages)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<ILivetexActivity>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showError(message)
        }
    }

    /**
     * This command carries no arguments, so a replay only repeats the error notice.
     */
    inner class ShowImageProcessingErrorCommand : ViewCommand<ILivetexActivity>("showImageProcessingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showImageProcessingError()
        }
    }

    inner class ShowMessageSendingStateCommand(val state: LoadingState) : ViewCommand<ILivetexActivity>("showMessageSendingState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.showMessageSendingState(state)
        }
    }

    inner class OpenGalleryCommand : ViewCommand<ILivetexActivity>("openGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.openGallery()
        }
    }

    /**
     * The URL is held in the command, so a viewer request made while no view is attached still
     * opens once a view attaches.
     */
    inner class OpenImageViewerCommand(val imageUrl: String) : ViewCommand<ILivetexActivity>("openImageViewer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILivetexActivity) {
            view.openImageViewer(imageUrl)
        }
    }

    override fun showLoadingState(loadingState: LoadingState) {
        val command = ShowLoadingStateCommand(loadingState)
        // beforeApply runs before the view check so the command is queued even with no attached
        // view. With AddToEndSingle, an older showLoadingState command is dropped first.
        viewCommands.beforeApply(command)

        // With no attached view, returning here leaves the command queued and skips afterApply.
        if (hasNotView()) return

        // Attached views are called directly here; the command's apply is used only when replaying
        // to a view that attaches.
        views.forEach {
            it.showLoadingState(loadingState)
        }

        // For AddToEndSingle, afterApply leaves the command in the queue, so this state is
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    override fun showEmployeeStatus(dialogState: DialogState, isTyping: Boolean) {
        val command = ShowEmployeeStatusCommand(dialogState, isTyping)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showEmployeeStatus(dialogState, isTyping)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessages(messages: List<ChatMessage>) {
        val command = ShowMessagesCommand(messages)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessages(messages)
        }

        // For the one-execution strategy this removes the command, so a message list already shown
        // is not delivered again on re-attach.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showImageProcessingError() {
        val command = ShowImageProcessingErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showImageProcessingError()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageSendingState(state: LoadingState) {
        val command = ShowMessageSendingStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageSendingState(state)
        }

        viewCommands.afterApply(command)
    }

    override fun openGallery() {
        val command = OpenGalleryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openGallery()
        }

        viewCommands.afterApply(command)
    }

    override fun openImageViewer(imageUrl: String) {
        val command = OpenImageViewerCommand(imageUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openImageViewer(imageUrl)
        }

        // Once removed here, the viewer request is not reopened when the view is recreated.
        viewCommands.afterApply(command)
    }

}

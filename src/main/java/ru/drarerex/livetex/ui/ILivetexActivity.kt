/*
 * Declares the chat screen's view contract. Loading state and employee status keep only their
 * latest value for a view that attaches later. Messages, errors, sending state and navigation are
 * each delivered once per call.
 */
package ru.drarerex.livetex.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.model.ChatMessage
import ru.livetex.sdk.entity.DialogState

/**
 * Any method without its own strategy annotation takes this one, so only showLoadingState and
 * showEmployeeStatus are replayed as latest state.
 */
@AddToEndSingle
interface ILivetexActivity : MvpView {

    fun showLoadingState(loadingState: LoadingState)
    fun showEmployeeStatus(dialogState: DialogState, isTyping: Boolean)

    @OneExecution
    fun showMessages(messages: List<ChatMessage>)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showImageProcessingError()

    @OneExecution
    fun showMessageSendingState(state: LoadingState)

    @OneExecution
    fun openGallery()

    @OneExecution
    fun openImageViewer(imageUrl: String)
}

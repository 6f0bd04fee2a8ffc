/*
 * Sends the logs through the repository and maps each progress value, error and completion to a
 * showSendingState call on the view.
 */
package ru.drarerex.help.ui.logs_export

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LogsExportPresenter(
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<ILogsExportActivity>() {

    private fun onSendingError(error: Throwable) {
        // Only a ClientException message is passed on; other errors give null, so the activity
        // falls back to its generic connection error text.
        val errorMessage = if (error is ClientException) error.message else null
        viewState.showSendingState(LoadingState.ERROR, 0.0f, errorMessage)
    }

    private fun onSendingProgress(progress: Float) {
        viewState.showSendingState(LoadingState.LOADING, progress, null)
    }

    private fun onSendingSuccess() {
        viewState.showSendingState(LoadingState.NONE, 1.0f, null)
    }

    fun processActionClick() {
        // The LOADING state is shown before the first progress event arrives, which disables the
        // button at once.
        viewState.showSendingState(LoadingState.LOADING, 0.0f, null)
        systemRepository.sendLogs()
            .observeOnMainThread()
            .subscribe(
                ::onSendingProgress,
                ::onSendingError,
                ::onSendingSuccess
            )
            .putIn(disposables)
    }
}

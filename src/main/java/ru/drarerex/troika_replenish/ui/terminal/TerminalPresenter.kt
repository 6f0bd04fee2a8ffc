/*
 * Loads terminal top-up metadata for the terminal kind the activity sets, and reports loading,
 * content and failure to the view. A request starts on the first view attach and again on each
 * retry. Each subscription is stored in disposables and observed on the main thread before the
 * view is touched.
 */
package ru.drarerex.troika_replenish.ui.terminal

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class TerminalPresenter(
    private val troikaRepository: ITroikaRepository,
) : BaseMvpPresenter<ITerminalActivity>() {

    /**
     * This flag must be set before the first view attach, because loadMetadata reads it to choose
     * the ground or the regular request.
     */
    var isGroundTerminal: Boolean = false

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        val single = if (isGroundTerminal) troikaRepository.getGroundTerminalReplenish() else troikaRepository.getTerminalReplenish()
        single
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: TroikaReplenishWriteTerminalMethod) {
        // The content is shown before the loading state is cleared to NONE.
        viewState.showMetadata(isGroundTerminal, metadata)
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    private fun onMetadataLoadingError(e: Throwable) {
        // Only a ClientException's message reaches the user; any other failure passes a null error
        // text.
        viewState.showMetadataLoadingState(LoadingState.ERROR, if (e is ClientException) e.message else null)
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processActionClick() {
        viewState.closeScreen()
    }

    fun processRetry() {
        loadMetadata()
    }

}

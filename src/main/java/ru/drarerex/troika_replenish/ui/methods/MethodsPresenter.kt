/*
 * Loads the list of write methods once, when the first view attaches. It keeps the result so that
 * a tapped row index can be turned into an action. The action is a terminal screen (regular or
 * ground) or NFC navigation. Load errors reach the view as a message only when they are a
 * ClientException.
 */
package ru.drarerex.troika_replenish.ui.methods

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class MethodsPresenter(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IMethodsDialogFragment>() {

    /**
     * Stays null until a load succeeds, so taps before then match nothing and do nothing.
     */
    private var metadata: TroikaReplenishWriteMethods? = null

    private fun loadMetadata() {
        troikaRepository.getReplenishWriteMethods()
            .observeOnMainThread()
            .subscribe(
                ::onMetadataLoadingSuccess,
                ::onMetadataLoadingError
            )
            .putIn(disposables)
    }

    internal fun onMetadataLoadingSuccess(metadata: TroikaReplenishWriteMethods) {
        this.metadata = metadata
        viewState.showMetadata(metadata)
    }

    internal fun onMetadataLoadingError(e: Throwable) {
        // Other failures pass null, so the view shows its own default connection-error text.
        viewState.showError(if (e is ClientException) e.message else null)
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processMethodClick(index: Int) {
        // getOrNull and the safe calls turn a missing list, an index out of range or an unknown
        // type into the empty else branch.
        when (metadata?.writingMethods?.getOrNull(index)?.type) {
            TroikaReplenishWriteMethodType.TERMINAL -> viewState.openTerminal(false)
            TroikaReplenishWriteMethodType.NFC -> viewState.makeNavigationAction(MainNavigationAction.OpenWriteReplenishByNfc)
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> viewState.openTerminal(true)
            else -> {}
        }
    }

    /**
     * The fragment calls this from onViewCreated, so the event is logged each time the dialog's
     * view is created.
     */
    fun log() {
        analyticsManager.logEvent("open", "modal", "unwritten_tickets")
    }
}

/*
 * Loads the regulations text for symName and handles the policy screen's buttons. Loading starts
 * once, on the first view attach, and a failure exits the screen. Agreeing sends the agreement and
 * returns type only on success; otherwise the screen exits without a result. Both subscriptions
 * are added to disposables.
 */
package ru.drarerex.goods.ui.policy

import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class GoodsPolicyPresenter(
    private val regulationsRepository: IRegulationsRepository
) : BaseMvpPresenter<IGoodsPolicyActivity>() {
    var symName: String? = null
    var type: GoodsScannerHelpModalButtonType? = null

    override fun onFirstViewAttach() {
        loadRegulations()
    }

    private fun loadRegulations() {
        regulationsRepository.getRegulationsByType(symName)
            .observeOnMainThread()
            .subscribe({
                viewState.showData(it)
            }, {
                viewState.exit()
            }).putIn(disposables)
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun processDisagreeClick() {
        viewState.exit()
    }

    /**
     * type is not sent with the agreement; it is only passed back to the caller through
     * exitWithResult.
     */
    fun processAgreeClick() {
        regulationsRepository.sendScannerChequesAgreement()
            .observeOnMainThread()
            .subscribe({
                viewState.exitWithResult(type)
            }, {
                viewState.exit()
            })
            .putIn(disposables)
    }
}

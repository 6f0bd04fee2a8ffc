/*
 * Loads the "privacy" regulations once on the first view attach and passes the result to the view.
 * Loading errors are dropped, so the view then stays empty. Link clicks go straight back to the
 * view to open in the browser.
 */
package ru.drarerex.help.ui.privacy

import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PrivacyPresenter(
    private val regulationsRepository: IRegulationsRepository,
) : BaseMvpPresenter<IPrivacyFragment>() {

    private fun loadData() {
        regulationsRepository.getRegulationsByType("privacy")
            .observeOnMainThread()
            .subscribe({
                viewState.showData(it)
            }, {
                // loading errors are ignored
            })
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs only on the first attach, so a recreated view keeps the loaded data without a
        // second request.
        loadData()
    }

    fun processLinkClick(link: String) {
        viewState.openLinkInBrowser(link)
    }
}

/*
 * Loads regulation text once the first view attaches, by type if set and otherwise by object id.
 * It forwards the result, load errors and link clicks to the dialog view.
 */
package ru.drarerex.help.ui.regulations

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RegulationsPresenter(
    private val regulationsRepository: IRegulationsRepository,
) : BaseMvpPresenter<IRegulationsDialogFragment>() {

    var objectId: Long? = null
    var type: String? = null

    override fun onFirstViewAttach() {
        loadRegulations()
    }

    private fun loadRegulations() {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val type = type
        (if (type != null) regulationsRepository.getRegulationsByType(type)
        else regulationsRepository.getRegulationsByObjectId(objectId))
            .observeOnMainThread()
            .subscribe(viewState::showData, ::onRegulationsLoadingError)
            .putIn(disposables)
    }

    private fun onRegulationsLoadingError(error: Throwable) {
        // Only ClientException messages reach the user. Other failures pass null, so the view
        // shows its default text.
        viewState.showError(if (error is ClientException) error.message else null)
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }

}

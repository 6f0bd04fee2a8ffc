/*
 * Loads one regulations document of the configured type and reports progress to the view. It shows
 * LOADING first, then either the document followed by NONE, or ERROR. Loading starts on the first
 * view attach and again on each retry, and each subscription is put into disposables. Only a
 * ClientException's message reaches the view as error text.
 */
package ru.drarerex.help.ui.about.page

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.About
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class AboutPagePresenter(
    private val regulationsRepository: IRegulationsRepository
) : BaseMvpPresenter<IAboutPageFragment>() {

    /**
     * Must be assigned before onFirstViewAttach; reading it unset throws.
     */
    lateinit var type: String

    private fun loadRegulations() {
        viewState.showRegulationsLoadingState(LoadingState.LOADING, null)
        val request = regulationsRepository.getRegulationsByType(type)
            .observeOnMainThread()
        request.subscribe(
            { onRegulationsLoadingSuccess(it) },
            { onRegulationsLoadingError(it) }
        ).putIn(disposables)
    }

    private fun onRegulationsLoadingError(e: Throwable) {
        val errorText = (e as? ClientException)?.message
        viewState.showRegulationsLoadingState(LoadingState.ERROR, errorText)
    }

    private fun onRegulationsLoadingSuccess(about: About) {
        viewState.showRegulations(about)
        viewState.showRegulationsLoadingState(LoadingState.NONE, null)
    }

    override fun onFirstViewAttach() {
        loadRegulations()
    }

    fun processLinkClick(link: String) {
        viewState.openLink(link)
    }

    fun processRetryClick() {
        loadRegulations()
    }
}

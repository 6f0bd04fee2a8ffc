/*
 * Loads the FAQ list from the SIM repository and reports progress, data and errors to the view.
 * Loading starts when the first view attaches and again on each retry, and every subscription is
 * kept in the base class disposables. Opening the screen is logged as an analytics event.
 */
package ru.drarerex.sim.ui.faq

import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimFaqs
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

@InjectViewState
internal class FaqPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IFaqActivity>() {

    private fun loadMetadata() {
        // LOADING is shown before the request starts, and the result is observed on the main
        // thread because the callbacks touch the view.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        simRepository.getFaq()
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            ).putIn(disposables)
    }

    fun onMetadataLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    fun onMetadataLoadingSuccess(simFaqs: SimFaqs) {
        val faqs = simFaqs.elements
        // When elements is null, showMetadata is skipped and any previous cards stay in place, but
        // the loading state still ends as NONE.
        if (faqs != null) {
            viewState.showMetadata(faqs)
        }
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "sim_faq")
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processRetryClick() {
        loadMetadata()
    }
}

/*
 * Loads regulation text for the promo sheet from IRegulationsRepository and reports progress and
 * result to the view. The fragment sets the three fields before first attach, and they choose the
 * query: by object id when byObjectId is set and an id exists, otherwise by type. With neither,
 * nothing loads and no state is shown. Subscriptions go into disposables, and results are
 * delivered on the main thread.
 */
package ru.drarerex.sim.ui.promo.modal

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.About
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PromoModalPresenter(
    private val repository: IRegulationsRepository
) : BaseMvpPresenter<IPromoModalDialogFragment>() {

    var byObjectId = false
    var objectId: Long? = null
    var type: String? = null

    private fun loadData() {
        val objectId = objectId
        val type = type
        // Example: opened with only a type, objectId arrives as 0 but byObjectId is false, so the
        // type branch runs.
        if (objectId != null && byObjectId) {
            viewState.showDataLoadingState(LoadingState.LOADING, null)
            repository
                .getRegulationsByObjectId(objectId)
                .observeOnMainThread()
                .subscribe(
                    ::onDataLoadingSuccess,
                    ::onDataLoadingError
                )
                .putIn(disposables)
        } else if (type != null) {
            viewState.showDataLoadingState(LoadingState.LOADING, null)
            repository
                .getRegulationsByType(type)
                .observeOnMainThread()
                .subscribe(
                    ::onDataLoadingSuccess,
                    ::onDataLoadingError
                )
                .putIn(disposables)
        }
    }

    private fun onDataLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other failure shows ERROR with null
        // text.
        val error = (throwable as? ClientException)?.message

        viewState.showDataLoadingState(LoadingState.ERROR, error)
    }

    private fun onDataLoadingSuccess(model: About) {
        viewState.showDataLoadingState(LoadingState.NONE, null)

        viewState.showData(model)
    }

    override fun onFirstViewAttach() {
        loadData()
    }

    fun openLink(url: String?) {
        viewState.openLinkInBrowser(url)
    }

    /**
     * Retry reruns the same query with the current field values.
     */
    fun processRetryClick() {
        loadData()
    }
}

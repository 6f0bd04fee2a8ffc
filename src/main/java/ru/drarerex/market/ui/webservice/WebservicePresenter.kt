/*
 * Loads one showcase by id and turns the result into view commands. Loading starts on the first
 * view attach and again on retry. The result is observed on the main thread, and the subscription
 * is added to the base class's disposables. The id must be set before the first attach, because a
 * null id skips loading with no state change.
 */
package ru.drarerex.market.ui.webservice

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Showcase
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class WebservicePresenter(
    private val shopRepository: IShopRepository,
    private val bufferManager: IBufferManager
) : BaseMvpPresenter<IWebserviceActivity>() {

    var id: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        // When id is null, the method returns without a state change and without any request.
        id?.let { id ->
            viewState.showMetadataLoadingState(LoadingState.LOADING, null)
            // Each retry adds a new subscription, and earlier requests still in flight are not
            // cancelled here.
            shopRepository.getShowcase(id).observeOnMainThread()
                .subscribe({ onDataLoaded(it) }, { onLoadingError(it) })
                .putIn(disposables)
        }
    }

    private fun onDataLoaded(data: Showcase) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        viewState.showData(data)
    }

    private fun onLoadingError(throwable: Throwable) {
        // Only a ClientException passes its message on. Any other error shows ERROR with a null
        // text.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

    fun processCopyClick(text: String) {
        bufferManager.copyToBuffer(text)
    }

    fun processRetryClick() {
        loadData()
    }
}

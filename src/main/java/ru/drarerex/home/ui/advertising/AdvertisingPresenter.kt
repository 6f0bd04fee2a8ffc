/*
 * Loads the ad creative data for `id` once the first view attaches and caches it, then turns user
 * actions into view commands. `id` has to be set before that first attach. The cached
 * `ordCreatives` is what later lets the user copy or open the ad link. On a failed load nothing is
 * cached and nothing is shown.
 */
package ru.drarerex.home.ui.advertising

import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class AdvertisingPresenter(
    private val systemRepository: ISystemRepository,
    private val bufferManager: IBufferManager
) : BaseMvpPresenter<IAdvertisingDialogFragment>() {

    /**
     * If this is still null when the first view attaches, `loadData` sends no request, and nothing
     * here tries again later.
     */
    var id: Long? = null
    private var ordCreatives: OrdCreatives? = null

    private fun loadData() {
        id?.let {
            systemRepository.getCreatives(it)
                .observeOnMainThread()
                .subscribe(
                    {
                        onDataLoaded(it)
                    },
                    {
                        // Loading errors are ignored
                    }
                )
                .putIn(disposables)
        }
    }

    fun onDataLoaded(ordCreatives: OrdCreatives) {
        // `copyAdvUrl` and `processAdvLinkClick` read this cached value, so both do nothing with
        // the link until a load has succeeded.
        this.ordCreatives = ordCreatives
        viewState.showData(ordCreatives)
    }

    fun copyAdvUrl() {
        ordCreatives?.advLink?.url?.let {
            bufferManager.copyToBuffer(it)
        }
        // `advUrlCopied` is sent even when there was no URL and nothing was copied.
        viewState.advUrlCopied()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processActionClick() {
        viewState.closeDialog()
    }

    fun processAdvLinkClick() {
        ordCreatives?.advLink?.url?.let(::processLinkClick)
    }

    fun processLinkClick(url: String) {
        viewState.openLink(url)
    }
}

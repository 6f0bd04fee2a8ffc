/*
 * Loads raffle types and raffle info together and hands both to the view, caching them so a later
 * onCreate reuses them without another request. Both requests must succeed; a failure in either
 * goes to handleError and leaves the cache unset.
 */
package ru.drarerex.raffles.ui.raffles

import io.reactivex.rxkotlin.Singles
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.repositories.IRafflesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class RafflesPresenter(
    private val repository: IRafflesRepository
) : BasePresenter<IRafflesFragment>() {

    private var info: RafflesInfoResponse? = null
    private var types: List<RaffleType>? = null

    override fun onCreate(mView: IRafflesFragment?) {
        super.onCreate(mView)
        // Cached data is used only when both values are present, which happens only after a
        // successful zip.
        if (types != null && info != null) {
            mView?.showRaffleSections(types!!, info!!)
        } else {
            loadRaffleSections()
        }
    }

    private fun loadRaffleSections() {
        Singles.zip(repository.getRafflesTypes(), repository.getRafflesInfo())
            .observeOnMainThread()
            .doOnSuccess {
                types = it.first
                info = it.second
            }
            .subscribe({ mView?.showRaffleSections(it.first, it.second) }, ::handleError)
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; any other error passes null, and the view
        // shows its own fallback text.
        val message = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }
        mView?.showError(message)
    }
}

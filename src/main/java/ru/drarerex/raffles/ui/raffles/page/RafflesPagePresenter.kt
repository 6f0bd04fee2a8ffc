/*
 * Loads the prize list for one raffle type and turns the page's taps into rules, prize and winners
 * screens. onExtras keeps the type and info from the fragment arguments. onCreate then asks the
 * view to set up its list and starts the prize request, whose result or error reaches the view on
 * the main thread.
 */
package ru.drarerex.raffles.ui.raffles.page

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.repositories.IRafflesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.raffles.ui.prize.PrizeDialogFragment
import ru.drarerex.raffles.ui.rules.RulesFragment

class RafflesPagePresenter(
    private val repository: IRafflesRepository
) : BasePresenter<IRafflesPageFragment>() {

    private var type : RaffleType? = null
    private var info: RafflesInfoResponse? = null

    override fun onExtras(extras: Bundle?) {
        // A missing bundle or key leaves the field null, and the methods that depend on it then do
        // nothing.
        type = extras?.getParcelable("type")
        info = extras?.getParcelable("info")
    }

    override fun onCreate(mView: IRafflesPageFragment?) {
        super.onCreate(mView)
        // With no type the list is never set up, yet loadRaffles still runs and requests prizes
        // with a null id.
        type?.let {
            mView?.showTypeContent(it)
        }
        loadRaffles()
    }

    fun showRules() {
        info?.let {
            mView?.showFragment(RulesFragment.newInstance(it))
        }
    }

    fun showRaffle(rafflePrize: RafflePrizeFull) {
        mView?.showDialogFragment(PrizeDialogFragment.newInstance(rafflePrize))
    }

    fun showWinners() {
        type?.winnersFile?.let { mView?.showWinners(it) }
    }

    private fun loadRaffles() {
        // The subscription is added to disposables together with the presenter's other
        // subscriptions.
        repository.getRafflesPrizes(type?.id)
            .observeOnMainThread()
            .subscribe({ raffles ->
                mView?.updateRafflePrizes(raffles)
            }) { handleError(it) }
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message reaches the user; any other error becomes null, so the
        // view falls back to its default text.
        val message = (throwable as? ClientException)?.message
        mView?.showError(message)
    }
}

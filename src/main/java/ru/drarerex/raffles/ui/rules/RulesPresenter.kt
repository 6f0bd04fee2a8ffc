/*
 * Holds the raffle info read from extras, shows it when the view is created, and resolves the
 * rules file URL when asked.
 */
package ru.drarerex.raffles.ui.rules

import android.os.Bundle
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core_ui.ui.base.BasePresenter

class RulesPresenter: BasePresenter<IRulesFragment>() {

    private var info: RafflesInfoResponse? = null

    override fun onExtras(extras: Bundle?) {
        info = extras?.getParcelable("info")
    }

    override fun onCreate(view: IRulesFragment?) {
        super.onCreate(view)
        val info = info ?: return
        view?.showInfo(info)
    }

    fun showRulesPdf() {
        // Returns without calling the view if the info, its file or the URL is null.
        val url = info
            ?.file
            ?.url ?: return

        mView?.showRulesPdf(url)
    }
}

/*
 * Defines the view contract for the FAQ screen; AddToEndSingle keeps only the latest call of each
 * command and replays it when a view reattaches.
 */
package ru.drarerex.sim.ui.faq

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimFaq

internal interface IFaqActivity : MvpView {

    @AddToEndSingle
    fun showMetadata(faqs: List<SimFaq>)

    @AddToEndSingle
    fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    )
}

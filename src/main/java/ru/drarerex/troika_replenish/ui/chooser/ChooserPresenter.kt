/*
 * The presenter behind the top-up chooser. It takes an optional method list from the fragment, or
 * fetches one from the Troika repository, caches it and has the view display it. Slot clicks
 * resolve the method at the same index the view rendered, log an analytics event and ask the view
 * to open the matching top-up screen. metadata must be set before the first view attach for the
 * passed list to be used.
 */
package ru.drarerex.troika_replenish.ui.chooser

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishMethodType
import ru.drarerex.core.model.network.TroikaReplenishMethods
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_replenish.ui.bonuses_replenish.BonusesReplenishFragment
import ru.drarerex.troika_replenish.ui.roubles_replenish.RoublesReplenishFragment

class ChooserPresenter(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IChooserDialogFragment>() {

    var metadata: TroikaReplenishMethods? = null

    override fun onFirstViewAttach() {
        // showMetadata returns Unit, which is non-null, so loadMetadata runs only when metadata is
        // null.
        metadata?.let(viewState::showMetadata) ?: loadMetadata()
    }

    //Load
    private fun loadMetadata() {
        // Results are observed on the main thread because the callbacks touch viewState. The
        // subscription is added to the base presenter's disposables.
        troikaRepository.replenishMethods
            .observeOnMainThread()
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: TroikaReplenishMethods) {
        // The result is cached so click handlers can resolve method types.
        this.metadata = metadata
        viewState.showMetadata(metadata)
    }

    private fun onMetadataLoadingError(error: Throwable) {
        // Only ClientException messages reach the user; any other error becomes null.
        viewState.showError((error as? ClientException)?.message)
    }

    //Click
    fun processFirstLayoutClick() {
        // Nothing happens if the list is absent, shorter than one entry, or the entry has no type.
        metadata?.methods?.getOrNull(0)?.type?.let {
            analyticsManager.logEvent("click", "button", "troika_choice_payment", it.name, "troika_choice_payment")
            openReplenish(it)
        }
    }

    fun processSecondLayoutClick() {
        metadata?.methods?.getOrNull(1)?.type?.let {
            analyticsManager.logEvent("click", "button", "troika_choice_payment", it.name, "troika_choice_payment")
            openReplenish(it)
        }
    }

    private fun openReplenish(type: TroikaReplenishMethodType) {
        // Types other than ROUBLES and BONUSES map to null, so there is no navigation, although
        // the click was already logged.
        when (type) {
            TroikaReplenishMethodType.ROUBLES -> MainNavigationAction.PushFragment(RoublesReplenishFragment.newInstance())
            TroikaReplenishMethodType.BONUSES -> MainNavigationAction.PushFragment(BonusesReplenishFragment.newInstance())
            else -> null
        }?.let(viewState::makeNavigationAction)
    }

    //Log
    fun log() {
        analyticsManager.logEvent("open", "modal", "troika_choice_payment")
    }

}

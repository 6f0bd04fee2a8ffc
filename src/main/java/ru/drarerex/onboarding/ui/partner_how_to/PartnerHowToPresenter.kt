/*
 * Loads the how-to guide when the first view attaches and sends the result or an error to the view
 * state. A footer action asks the offers router for the map screen and passes it to the view for
 * navigation.
 */
package ru.drarerex.onboarding.ui.partner_how_to

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class PartnerHowToPresenter(
    private val onboardingRepository: IOnboardingRepository,
    private val offersRouter: IOffersRouter,
) : BaseMvpPresenter<IPartnerHowToFragment>() {

    private fun loadData() {
        onboardingRepository.loadHowTO()
            .observeOnMainThread()
            .subscribe({
                viewState.showHowto(it)
            }, {
                // Only ClientException messages reach the view. Other errors send null, so the
                // fragment shows its default text.
                viewState.showError((it as? ClientException)?.message)
            }).putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processActionClick() {
        viewState.showFragment(offersRouter.getMapFragment())
    }
}

/*
 * Presenter for the city card screen: on first view attachment it subscribes to the profile bonus
 * stream and loads the city services card, delivering both to the view on the main thread and
 * adding each subscription to disposables. The feedback click only asks the view to open the call
 * center.
 */
package ru.drarerex.services.ui.gorod_card

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class GorodCardPresenter(
    private val profileRepository: IProfileRepository,
    private val servicesRepository: IServicesRepository,
) : BaseMvpPresenter<IGorodCardFragment>() {

    private fun listenBonuses() {
        profileRepository
            .bonusesSubject
            .observeOnMainThread()
            .subscribe(viewState::showBonuses)
            .putIn(disposables)
    }

    private fun loadCard() {
        servicesRepository
            .getGorodServices()
            .observeOnMainThread()
            .subscribe({ viewState.showCard(it) }, { it.printStackTrace() })
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        listenBonuses()
        loadCard()
    }

    fun processFeedbackClick() {
        viewState.makeNavigationAction(MainNavigationAction.OpenCallCenter)
    }
}

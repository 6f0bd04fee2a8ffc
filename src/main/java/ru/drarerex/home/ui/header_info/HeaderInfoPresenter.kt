/*
 * Chooses one of four status-detail requests by `modalType` and passes the result to the view on
 * the main thread. It also logs an analytics event when the modal is opened for two of the types.
 * `modalType` is `lateinit`, so it must be set before `onFirstViewAttach` or `log` runs, or
 * reading it throws. The subscription is added to `disposables`.
 */
package ru.drarerex.home.ui.header_info

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.HeaderModalType
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class HeaderInfoPresenter(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IHeaderInfoDialogFragment>() {

    lateinit var modalType: HeaderModalType

    private fun loadData() {
        // The `when` is used as an expression covering every type. Whichever branch is picked, its
        // stream goes through the same chain of operators.
        when (modalType) {
            HeaderModalType.LEVEL -> profileRepository.getStatusDetailsLevel()
            HeaderModalType.BOOSTER -> profileRepository.getStatusDetailsBooster()
            HeaderModalType.BONUS -> profileRepository.getStatusDetailsBonus()
            HeaderModalType.EXPERIENCE -> profileRepository.getStatusDetailsExperience()
        }
            .observeOnMainThread()
            .subscribe {
                viewState.showData(it)
            }
            .putIn(disposables)
    }

    fun log() {
        // Only BONUS and EXPERIENCE log an event; for example, EXPERIENCE logs "open", "modal",
        // "coins". LEVEL and BOOSTER log nothing.
        when (modalType) {
            HeaderModalType.BONUS -> {
                analyticsManager.logEvent("open", "modal", "bonuses")
            }

            HeaderModalType.EXPERIENCE -> {
                analyticsManager.logEvent("open", "modal", "coins")
            }

            else -> {}
        }
    }

    /**
     * This runs once per presenter, so a view re-created while the presenter survives does not
     * start a new request.
     */
    override fun onFirstViewAttach() {
        loadData()
    }
}

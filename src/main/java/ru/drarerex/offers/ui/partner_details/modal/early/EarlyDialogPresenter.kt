/*
 * Asks the onboarding router for its fragment and passes it to the attached view; with no view
 * attached, nothing is shown.
 */
package ru.drarerex.offers.ui.partner_details.modal.early

import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core_ui.ui.base.BasePresenter

class EarlyDialogPresenter(private val onboardingRouter: IOnboardingRouter) :
    BasePresenter<IEarlyDialogFragment>() {

    fun openTasks() {
        mView?.showFragment(onboardingRouter.getOnboardingFragment())
    }
}

package ru.drarerex.onboarding.ui.onboarding

import ru.drarerex.core.model.network.OnboardingStep
import ru.drarerex.core.model.network.OnboardingStepLinkType
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.onboarding.ui.partner_how_to.PartnerHowToFragment

/**
 * The onboarding tab: loads the steps and opens the screen each step links to. troikaRepository
 * is kept for the card-binding step, which opens no screen of its own here.
 */
class OnboardingPresenter(
    private val onboardingRepository: IOnboardingRepository,
    private val troikaRepository: ITroikaRepository,
    private val profileRouter: IProfileRouter,
) : BaseMvpPresenter<IOnboardingFragment>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOnboarding()
    }

    fun loadOnboarding() {
        onboardingRepository.getOnboarding()
            .observeOnMainThread()
            .subscribe({ viewState.showOnboarding(it) }, { viewState.showError(it.message) })
            .putIn(disposables)
    }

    fun processStepClick(step: OnboardingStep) {
        when (step.linkType) {
            OnboardingStepLinkType.PROFILE -> viewState.showFragment(profileRouter.getProfileFragment())
            OnboardingStepLinkType.SETTINGS -> viewState.showFragment(profileRouter.getSettingsFragment())
            OnboardingStepLinkType.OFFLINE_PARTNERS_HOWTO -> viewState.showFragment(PartnerHowToFragment.newInstance())
            OnboardingStepLinkType.ONBOARDING_QUIZ -> viewState.openQuiz()
            else -> Unit
        }
    }

    /** The prize button completes the onboarding, then the tab reloads to show the new state. */
    fun processPrizeClick() {
        onboardingRepository.completeOnboarding()
            .observeOnMainThread()
            .subscribe({ loadOnboarding() }, { viewState.showError(it.message) })
            .putIn(disposables)
    }
}

/*
 * Koin module for onboarding that shares one OnboardingRouter behind IOnboardingRouter and builds
 * a new presenter for each of four screens on every request. Repositories and routers are resolved
 * with get(), so creating a presenter fails at runtime unless those interfaces are bound in the
 * Koin graph.
 */
package ru.drarerex.onboarding.di

import org.koin.dsl.module
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.onboarding.routers.OnboardingRouter
import ru.drarerex.onboarding.ui.onboarding.OnboardingPresenter
import ru.drarerex.onboarding.ui.partner_how_to.PartnerHowToPresenter
import ru.drarerex.onboarding.ui.quiz.QuizPresenter
import ru.drarerex.onboarding.ui.tutorial_chat.TutorialChatPresenter

val onboardingModule = module {
    // Every caller receives this same router for the life of the Koin context.
    single<IOnboardingRouter> { OnboardingRouter() }

    // A factory gives each request a fresh presenter, so presenter state is never shared.
    factory { TutorialChatPresenter(onboardingRepository = get<IOnboardingRepository>()) }
    factory { OnboardingPresenter(
        onboardingRepository = get<IOnboardingRepository>(),
        troikaRepository = get<ITroikaRepository>(),
        profileRouter = get<IProfileRouter>(),
    ) }
    factory { QuizPresenter(onboardingRepository = get<IOnboardingRepository>()) }
    factory { PartnerHowToPresenter(
        onboardingRepository = get<IOnboardingRepository>(),
        offersRouter = get<IOffersRouter>(),
    ) }
}

/*
 * Forwards the onboarding flow's requests to GorodService. It loads the onboarding, quiz, tutorial
 * and how-to content, checks a quiz choice, and marks the quiz, a tutorial chat and the onboarding
 * as complete. Each method is one service call passed through mapResponse from BaseRepository. The
 * class holds no state, so it imposes no call order of its own.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.Quiz
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.repo.network.services.GorodService

class OnboardingRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IOnboardingRepository {

    /**
     * Both questId and choiceId are required and forwarded by name without checks.
     */
    override fun checkChoice(questId: Long, choiceId: Long): Single<BaseResponse> {
        return mapResponse(
            retrofit.checkChoice(
                questId = questId,
                choiceId = choiceId
            )
        )
    }

    /**
     * Unlike completeQuiz and completeTutorialChat, which return BaseResponse, this method returns
     * an OnboardingCompleting model.
     */
    override fun completeOnboarding(): Single<OnboardingCompleting> {
        return mapResponse(retrofit.completeOnboarding())
    }

    override fun completeQuiz(): Single<BaseResponse> {
        return mapResponse(retrofit.completeQuiz())
    }

    override fun completeTutorialChat(chatId: Long): Single<BaseResponse> {
        return mapResponse(
            retrofit.completeOnboardingTutorialChat(
                chatId = chatId
            )
        )
    }

    override fun getOnboarding(): Single<Onboarding> {
        return mapResponse(retrofit.getOnboarding())
    }

    override fun getOnboardingQuiz(): Single<Quiz> {
        return mapResponse(retrofit.getOnboardingQuiz())
    }

    override fun getTutorial(): Single<OnboardingTutorial> {
        return mapResponse(retrofit.getOnboardingTutorial())
    }

    /**
     * This method is backed by the service's loadOfflinePartnerHowTo, so its name differs from the
     * service method it calls.
     */
    override fun loadHowTO(): Single<HowTo> {
        return mapResponse(retrofit.loadOfflinePartnerHowTo())
    }
}

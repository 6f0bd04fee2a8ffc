package ru.drarerex.repo.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.Quiz
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Plain forwarders with no state. Each method returns whatever mapResponse yields for its
 * GorodService call.
 */
class OnboardingRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IOnboardingRepository {

    /**
     * Both ids are non-null here, unlike most ids in the other repositories, so callers must
     * resolve them first.
     */
    override fun checkChoice(questId: Long, choiceId: Long): p_2<BaseResponse> {
        return mapResponse(
            retrofit.checkChoice(
                questId = questId,
                choiceId = choiceId
            )
        )
    }

    override fun completeOnboarding(): p_2<OnboardingCompleting> {
        return mapResponse(retrofit.completeOnboarding())
    }

    override fun completeQuiz(): p_2<BaseResponse> {
        return mapResponse(retrofit.completeQuiz())
    }

    override fun completeTutorialChat(chatId: Long): p_2<BaseResponse> {
        return mapResponse(
            retrofit.completeOnboardingTutorialChat(
                chatId = chatId
            )
        )
    }

    override fun getOnboarding(): p_2<Onboarding> {
        return mapResponse(retrofit.getOnboarding())
    }

    override fun getOnboardingQuiz(): p_2<Quiz> {
        return mapResponse(retrofit.getOnboardingQuiz())
    }

    override fun getTutorial(): p_2<OnboardingTutorial> {
        return mapResponse(retrofit.getOnboardingTutorial())
    }

    /**
     * Forwards to loadOfflinePartnerHowTo despite the shorter name.
     */
    override fun loadHowTO(): p_2<HowTo> {
        return mapResponse(retrofit.loadOfflinePartnerHowTo())
    }
}

package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.Quiz

interface IOnboardingRepository {

    fun getOnboarding(): p_2<Onboarding>

    /**
     * Both ids are non-null Long in quest-then-choice order; swapped arguments still compile.
     */
    fun checkChoice(questId: Long, choiceId: Long): p_2<BaseResponse>

    fun loadHowTO(): p_2<HowTo>

    fun getOnboardingQuiz(): p_2<Quiz>

    fun completeQuiz(): p_2<BaseResponse>

    fun getTutorial(): p_2<OnboardingTutorial>

    /**
     * completeTutorialChat is the only other method here that takes an argument.
     */
    fun completeTutorialChat(chatId: Long): p_2<BaseResponse>

    fun completeOnboarding(): p_2<OnboardingCompleting>

}

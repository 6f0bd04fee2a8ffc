/*
 * Declares onboarding operations as RxJava Single calls: reads of onboarding, how-to, quiz and
 * tutorial content, a choice check, and the complete calls for the quiz, a tutorial chat and
 * onboarding as a whole.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.Quiz

interface IOnboardingRepository {

    fun getOnboarding(): Single<Onboarding>

    /**
     * Both ids are non-null Long values, so callers must supply a quest id and a choice id.
     */
    fun checkChoice(questId: Long, choiceId: Long): Single<BaseResponse>

    fun loadHowTO(): Single<HowTo>

    fun getOnboardingQuiz(): Single<Quiz>

    fun completeQuiz(): Single<BaseResponse>

    fun getTutorial(): Single<OnboardingTutorial>

    fun completeTutorialChat(chatId: Long): Single<BaseResponse>

    fun completeOnboarding(): Single<OnboardingCompleting>

}

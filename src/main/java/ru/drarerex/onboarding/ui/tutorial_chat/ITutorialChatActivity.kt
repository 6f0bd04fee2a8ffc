/*
 * Lists the calls the tutorial chat presenter makes on its screen: the chat header, batches of
 * messages with an optional next-action label and progress, errors, and moving on to the quiz.
 */
package ru.drarerex.onboarding.ui.tutorial_chat

import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.onboarding.model.ChatMessage

interface ITutorialChatActivity : BaseView {

    fun showChatInfo(onboardingTutorial: OnboardingTutorial)

    fun showMessages(
        messages: List<ChatMessage>,
        nextActionLabel: String?,
        emulateWriting: Boolean,
        progress: Int? = null
    )

    fun showError(message: String?)

    fun openQuiz()
}

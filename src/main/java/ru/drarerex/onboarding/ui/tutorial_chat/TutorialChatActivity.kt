/*
 * Shows the tutorial chat screen and applies what the Koin-injected presenter sends through
 * ITutorialChatActivity. The layout binding is inflated in onViewCreated, and onCreate reads it
 * right after super.onCreate, so it must already be set by then or the lateinit access throws.
 * Taps on the chat's next action go to the presenter's completeChat.
 */
package ru.drarerex.onboarding.ui.tutorial_chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ActivityOnboardingTutorialChatBinding
import ru.drarerex.onboarding.model.ChatMessage
import ru.drarerex.onboarding.ui.quiz.QuizActivity
import ru.drarerex.core.model.network.OnboardingTutorial

class TutorialChatActivity : BaseActivity<ITutorialChatActivity>(), ITutorialChatActivity {

    private lateinit var binding: ActivityOnboardingTutorialChatBinding
    private val presenter: TutorialChatPresenter by inject()
    override fun getMvpView(): TutorialChatActivity = this
    override fun getMvpPresenter(): TutorialChatPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.onboarding_tutorial)
        binding.chatView.onNextActionClick = presenter::completeChat
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingTutorialChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun openQuiz() {
        startActivity(QuizActivity.makeIntent(this))
        // Finishing removes the chat from the back stack, so leaving the quiz does not return
        // here.
        finish()
    }

    override fun showChatInfo(onboardingTutorial: OnboardingTutorial) {
        onboardingTutorial.title?.let {
            title = it
        }
        binding.chatView.setMessageLogo(onboardingTutorial.logo)
        // The bar counts chat steps from zero. Five chats give a max of 4, so the last step fills
        // the bar, and a null chats list gives 0.
        binding.progressBar.max = onboardingTutorial.chats?.let { it.size - 1 } ?: 0
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMessages(
        messages: List<ChatMessage>,
        nextActionLabel: String?,
        emulateWriting: Boolean,
        progress: Int?
    ) {
        binding.chatView.addMessages(messages, emulateWriting)
        binding.chatView.setNextAction(nextActionLabel)
        // A null progress leaves the bar where it was.
        progress?.let {
            binding.progressBar.setProgress(it)
        }
    }

    companion object {

        fun makeIntent(context: Context) = Intent(context, TutorialChatActivity::class.java)
    }
}

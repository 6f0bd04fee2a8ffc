/*
 * Drives the tutorial chat screen by loading the onboarding tutorial once, keeping it in memory
 * and in saved state, and replaying its chats to the view. The tutorial is the only state the
 * methods share; the current chat is worked out from it on each read. onCreate either loads the
 * tutorial or reuses a restored one, and then the completed chats are printed as history before
 * the current chat's messages. completeChat reports the current chat to the repository, and
 * onChatCompleted then echoes its button label, sets the local flag and moves on to the next chat
 * or the quiz.
 */
package ru.drarerex.onboarding.ui.tutorial_chat

import android.os.Build
import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.OnboardingTutorialChat
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.onboarding.model.ChatMessage
import ru.drarerex.onboarding.model.ChatMessageType

class TutorialChatPresenter(
    private val onboardingRepository: IOnboardingRepository
) : BasePresenter<ITutorialChatActivity>() {

    private var onboardingTutorial: OnboardingTutorial? = null

    /**
     * This is worked out again on each read, so setting completed moves it forward. For chats with
     * completed flags [true, null, false], it returns the second chat, because null counts as not
     * completed.
     */
    private val currentChat: OnboardingTutorialChat?
        get() = onboardingTutorial?.chats?.firstOrNull { it.completed != true }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message on; any other error reaches the view with a
        // null message.
        mView?.showError((throwable as? ClientException)?.message)
    }

    private fun loadChatMessages() {
        onboardingRepository
            .getTutorial()
            .doOnSuccess { onboardingTutorial = it }
            .observeOnMainThread()
            .subscribe({
                onChatMessagesLoaded(it)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    private fun onChatMessagesLoaded(onboardingTutorial: OnboardingTutorial) {
        mView?.showChatInfo(onboardingTutorial)
        // History is sent before the current chat, so the view receives the older messages first.
        printPreviousChats()
        printCurrentChat()
    }

    private fun printCurrentChat() {
        currentChat?.let { currentChat ->
            val chatItems = currentChat.messages?.map {
                val chatMessage = ChatMessage(
                    type = ChatMessageType.SOMEONE,
                    image = it.image,
                    text = it.text
                )
                chatMessage
            } ?: emptyList()
            mView?.let {
                val btnLabel = currentChat.btnLabel
                // This is null when the chat is not found, because takeIf drops the -1 from
                // indexOf.
                val index = onboardingTutorial
                    ?.chats
                    ?.indexOf(currentChat)
                    ?.takeIf { it != -1 }
                it.showMessages(
                    chatItems,
                    btnLabel,
                    true,
                    index
                )
            }
        }
    }

    private fun printPreviousChats() {
        val chatItems = mutableListOf<ChatMessage>()
        var btnLabel: String? = null
        // This stays 0 if no chat is completed and otherwise ends as the index of the last
        // completed chat; for [done, done, open] it is 1.
        var replayableTutorialChatIndex = 0
        onboardingTutorial?.chats?.forEachIndexed { index, tutorialChat ->
            val currPosition = index + 1
            if (tutorialChat.completed != true) {
                return@forEachIndexed
            }
            // This case is the last chat, completed while the quiz is not done. For three chats
            // all completed, index 2 gives currPosition 3, which equals the size. Its label goes
            // out as btnLabel rather than as a MY reply.
            if (currPosition == onboardingTutorial?.chats?.size && onboardingTutorial?.quizCompleted != true) {
                tutorialChat.messages?.let { messages ->
                    chatItems.addAll(
                        messages.map {
                            val chatMessage = ChatMessage(
                                type = ChatMessageType.SOMEONE,
                                image = it.image,
                                text = it.text
                            )
                            chatMessage
                        }
                    )
                }
                btnLabel = tutorialChat.btnLabel
            } else {
                tutorialChat.messages?.let { messages ->
                    chatItems.addAll(
                        messages.map {
                            val chatMessage = ChatMessage(
                                type = ChatMessageType.SOMEONE,
                                image = it.image,
                                text = it.text
                            )
                            chatMessage
                        }
                    )
                }
                // Every other completed chat shows its button label as the user's own reply after
                // its messages.
                tutorialChat.btnLabel?.let { text ->
                    chatItems += ChatMessage(
                        type = ChatMessageType.MY,
                        image = null,
                        text = text
                    )
                }
            }
            replayableTutorialChatIndex = index
        }
        mView?.showMessages(
            chatItems,
            btnLabel,
            false,
            replayableTutorialChatIndex
        )
    }

    fun completeChat() {
        val currentChat = currentChat
        // Runs the request for any current chat, including one with a null flag. A null chat
        // (all chats done) goes straight to onChatCompleted, which opens the quiz.
        if (currentChat == null) {
            onChatCompleted()
            return
        }
        // A chat with a null id sends no request and never reaches onChatCompleted.
        currentChat.id?.let { chatId ->
            onboardingRepository
                .completeTutorialChat(chatId)
                .observeOnMainThread()
                .subscribe({
                    onChatCompleted()
                }, {
                    handleError(it)
                }).putIn(disposables)
        }
    }

    private fun onChatCompleted() {
        // This is read before the flag is set, so the echoed label belongs to the chat that was
        // just finished.
        val currentChat = currentChat
        currentChat?.completed = true
        mView?.showMessages(
            listOf(
                ChatMessage(
                    type = ChatMessageType.MY,
                    image = null,
                    text = currentChat?.btnLabel
                )
            ),
            null,
            true
        )
        // Reading the property again after the flag change gives the next unfinished chat, or null
        // once all are done.
        if (this.currentChat == null) {
            mView?.openQuiz()
        } else {
            printCurrentChat()
        }
    }

    override fun restoreState(state: Bundle?) {
        state ?: return
        // The typed overload is used from API 33 on. The key must match the one in saveState.
        onboardingTutorial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            state.getParcelable(
                "onboarding_tutorial",
                OnboardingTutorial::class.java
            )
        } else {
            state.getParcelable("onboarding_tutorial")
        }
    }

    override fun saveState(state: Bundle?) {
        state ?: return
        // This can store null before loading has finished; after restore, onCreate then loads
        // again.
        state.putParcelable(
            "onboarding_tutorial",
            onboardingTutorial
        )
    }

    override fun onCreate(mView: ITutorialChatActivity?) {
        super.onCreate(mView)
        val onboardingTutorial = onboardingTutorial
        // A restored tutorial is shown without a new repository request.
        if (onboardingTutorial == null) {
            loadChatMessages()
        } else {
            onChatMessagesLoaded(onboardingTutorial)
        }
    }

}

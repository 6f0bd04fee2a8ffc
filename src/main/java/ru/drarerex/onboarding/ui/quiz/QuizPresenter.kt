/*
 * Runs an onboarding quiz screen through three stages held in statusQuiz: start screen, questions,
 * then final screen. The quiz is fetched from the repository when none is held, and its question
 * list works as a queue whose head is the current question. checkChoice asks the server to judge
 * an answer and stores the verdict in currentChoice, and nextStage then acts on it: a correct
 * question is dropped and a wrong one is moved to the end. The quiz, stage, total count and choice
 * go into a Bundle so that restoreView can rebuild the screen after recreation.
 */
package ru.drarerex.onboarding.ui.quiz

import android.os.Build
import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.Quiz
import ru.drarerex.core.model.network.QuizChoice
import ru.drarerex.core.model.network.QuizChoiceStatus
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.onboarding.model.StatusQuizType

class QuizPresenter(private val onboardingRepository: IOnboardingRepository) : BasePresenter<IQuizActivity>() {
    private var quiz: Quiz? = null
    private var statusQuiz = StatusQuizType.START
    /**
     * Total question count taken at load time, kept because the list shrinks as questions are
     * answered correctly.
     */
    private var maxProgressCount = 0
    private var currentChoice: QuizChoice? = null

    private fun getQuiz() {
        onboardingRepository.getOnboardingQuiz()
            .observeOnMainThread()
            .subscribe({ quiz ->
                this.quiz = quiz

                mView?.initMetaView(quiz.firstScreen, false)
                maxProgressCount = quiz?.questions?.size ?: 0
                mView?.initMaxProgress(quiz.questions?.size ?: 0)
            }, {
                mView?.showToastError(it?.message)
            })
            .putIn(disposables)
    }

    private fun reCreateCurrentQuestion() {
        // Moves the head to the tail so a wrongly answered question comes back after the others,
        // e.g. [A, B, C] becomes [B, C, A].
        val currentQuestion = quiz?.questions?.removeAt(0)
        currentQuestion?.let {
            quiz?.questions?.add(it)
        }
    }

    private fun restoreView() {
        when (statusQuiz) {
            StatusQuizType.START -> {
                mView?.initMetaView(quiz?.firstScreen, false)
                mView?.initMaxProgress(maxProgressCount)
            }
            StatusQuizType.QUEST -> {
                mView?.initQuizView(quiz?.questions?.firstOrNull())
                mView?.initMaxProgress(maxProgressCount)
                updateCurrentProgress()
                // An answered but not yet advanced question gets its verdict shown again.
                currentChoice?.let {
                    mView?.updateChoice(it, quiz?.questions?.firstOrNull())
                }
            }
            StatusQuizType.FINISH -> mView?.initMetaView(quiz?.finalScreen, true)
        }
    }

    private fun updateCurrentProgress() {
        quiz?.let { quiz ->
            quiz.questions?.size?.let {
                // The position is derived from the remaining count, e.g. 5 total with 3 left shows
                // 3. A rotated wrong question keeps the size, so the number repeats.
                mView?.initCurrentProgressCount(maxProgressCount - it + 1)
            }
        }
    }

    fun nextStage() {
        when (statusQuiz) {
            StatusQuizType.START -> {
                statusQuiz = StatusQuizType.QUEST
                mView?.initQuizView(quiz?.questions?.firstOrNull())
                updateCurrentProgress()
            }
            StatusQuizType.QUEST -> {
                // With no choice yet, nothing is removed and the same head question is shown
                // again.
                when (currentChoice?.choiceStatus) {
                    QuizChoiceStatus.CORRECT -> {
                        quiz?.questions?.removeAt(0)
                    }
                    QuizChoiceStatus.WRONG -> {
                        reCreateCurrentQuestion()
                    }
                    else -> { /*ignored*/ }
                }
                val size = quiz?.questions?.size ?: 0
                // The list empties only after the last correct removal. A missing quiz or question
                // list also counts as 0 and finishes at once.
                if (size <= 0) {
                    completeQuiz()
                    statusQuiz = StatusQuizType.FINISH
                    mView?.initMetaView(quiz?.finalScreen, true)
                } else {
                    mView?.initQuizView(quiz?.questions?.firstOrNull())
                    updateCurrentProgress()
                }
                // Cleared so the next question starts without a verdict.
                currentChoice = null
            }
            StatusQuizType.FINISH -> {
                mView?.closeQuiz()
            }
        }
    }

    private fun completeQuiz() {
        // The result is not used: progress is hidden on success and on error alike.
        onboardingRepository.completeQuiz()
            .observeOnMainThread()
            .doOnSubscribe { mView?.showProgress() }
            .subscribe(
                { mView?.hideProgress() },
                { mView?.hideProgress() },
            )
            .putIn(disposables)
    }

    fun checkChoice(choice: QuizChoice) {
        // Needs a loaded quiz with a current question, otherwise the !! throws before any request.
        val questionId = quiz?.questions?.firstOrNull()?.id!!

        onboardingRepository.checkChoice(questionId, choice.id)
            .observeOnMainThread()
            .doOnSubscribe { mView?.showProgress() }
            .subscribe(
                {
                    // A successful check call is taken to mean the answer is right.
                    choice.choiceStatus = QuizChoiceStatus.CORRECT
                    currentChoice = choice

                    mView?.updateChoice(choice, quiz?.questions?.firstOrNull())
                    mView?.hideProgress()
                },
                {
                    // Only the first description code of a ClientException is read. Any other
                    // failure leaves currentChoice unchanged and just shows the message.
                    val error = (it as? ClientException)?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.code
                    if (error == "IncorrectAnswer") {
                        choice.choiceStatus = QuizChoiceStatus.WRONG
                        currentChoice = choice

                        mView?.updateChoice(choice, quiz?.questions?.firstOrNull())
                    } else {
                        mView?.showToastError(it?.message)
                    }
                    mView?.hideProgress()
                }
            )
            .putIn(disposables)
    }

    fun saveCurrentChoice(choice: QuizChoice) {
        // Stores a copy so that later changes to the caller's object, such as checkChoice setting
        // choiceStatus, do not reach the saved choice.
        currentChoice = choice.copy()
    }

    override fun onCreate(view: IQuizActivity?) {
        super.onCreate(view)
        // A held quiz means state was restored, so the view is rebuilt instead of fetching again.
        if (quiz == null) {
            getQuiz()
        } else {
            restoreView()
        }
    }

    override fun saveState(state: Bundle?) {
        // With no Bundle nothing is saved.
        state ?: return
        state.putParcelable(QUIZ, quiz)
        state.putSerializable(STATUS_QUIZ, statusQuiz)
        state.putInt(PROGRESS_COUNT, maxProgressCount)
        state.putParcelable(QUIZ_CHOICE, currentChoice)
        super.saveState(state)
    }

    override fun restoreState(state: Bundle?) {
        state ?: return
        quiz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            state.getParcelable(QUIZ, Quiz::class.java)
        } else {
            state.getParcelable(QUIZ)
        }
        statusQuiz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            state.getSerializable(STATUS_QUIZ, StatusQuizType::class.java)
        } else {
            state.getSerializable(STATUS_QUIZ) as? StatusQuizType
        } ?: statusQuiz
        // A missing key reads as 0 here.
        maxProgressCount = state.getInt(PROGRESS_COUNT)
        currentChoice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            state.getParcelable(QUIZ_CHOICE, QuizChoice::class.java)
        } else {
            state.getParcelable(QUIZ_CHOICE)
        }
        super.restoreState(state)
    }

    companion object {
        private const val QUIZ = "quiz"
        private const val STATUS_QUIZ = "status_quiz"
        private const val PROGRESS_COUNT = "progress_count"
        private const val QUIZ_CHOICE = "quiz_choice"
    }
}

/*
 * Contract through which the quiz presenter drives its screen: it sets progress bounds, switches
 * between info and question screens, reflects a choice's status, toggles a loading dialog, reports
 * errors and closes.
 */
package ru.drarerex.onboarding.ui.quiz

import ru.drarerex.core.model.network.QuizChoice
import ru.drarerex.core.model.network.QuizMetaScreen
import ru.drarerex.core.model.network.QuizQuest
import ru.drarerex.core_ui.ui.base.BaseView

interface IQuizActivity : BaseView {
    fun initCurrentProgressCount(currentProgress: Int)
    fun initMaxProgress(size: Int)
    fun initMetaView(screen: QuizMetaScreen?, isFinal: Boolean)
    fun initQuizView(quest: QuizQuest?)
    fun showProgress()
    fun hideProgress()
    fun closeQuiz()
    fun showToastError(message: String?)
    fun updateChoice(currentChoice: QuizChoice?, quizQuest: QuizQuest?)
}

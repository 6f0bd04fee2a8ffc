/*
 * View contract the questions presenter drives: progress first, then either the question list or
 * an error.
 */
package com.miletra.gorod.ui.faq.faq.questions

import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseView

interface IQuestionsFragment : BaseView {

    fun showProgress()

    fun populateQuestions(questions: List<About>)

    fun showError(message: String?)
}

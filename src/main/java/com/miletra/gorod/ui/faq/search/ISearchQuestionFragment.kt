/*
 * View contract for FAQ search: show progress, found questions, or an error message.
 */
package com.miletra.gorod.ui.faq.search

import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseView

interface ISearchQuestionFragment : BaseView {

    fun showProgress()
    fun populateQuestions(questions: List<About>)
    fun showError(message: String?)

}

/*
 * Callbacks the ask-question presenter uses to push loaded data, send results and errors to its
 * view.
 */
package com.miletra.gorod.ui.faq.ask_question

import ru.drarerex.core.model.network.FeedbackItem
import ru.drarerex.core_ui.ui.base.BaseView

interface IAskQuestionFragment : BaseView {
    fun showSuccessScreen()
    fun initProfile(name: String?, email: String?)
    fun populateThemes(themes: List<FeedbackItem>)
    fun showError(message: String?)
}

/*
 * Loads feedback themes and profile data and sends questions through the two repositories,
 * delivering each result on the main thread to the attached view, if one exists. Every
 * subscription is added to the base presenter's disposables. All failures go to handleError, which
 * forwards only a ClientException's message and passes null for any other error.
 */
package com.miletra.gorod.ui.faq.ask_question

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IFeedbackRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class AskQuestionPresenter(
    private val repository: IFeedbackRepository,
    private val profileRepo: IProfileRepository
) : BasePresenter<IAskQuestionFragment>() {

    fun sendQuestion(name: String, email: String, themeId: Long, problemDescription: String) {
        repository.sendFeedback(name, email, themeId, problemDescription)
            .observeOnMainThread()
            .subscribe({
                mView?.showSuccessScreen()
            }, this::handleError)
            .putIn(disposables)
    }

    fun getThemes() {
        repository.getFeedbackThemes()
            .observeOnMainThread()
            .subscribe({
                mView?.populateThemes(it)
            }, this::handleError)
            .putIn(disposables)
    }

    fun getProfile() {
        profileRepo.getProfileInfo()
            .observeOnMainThread()
            .subscribe({
                // Name and email may be null; the view then keeps the existing field contents.
                mView?.initProfile(it.name, it.email)
            }, this::handleError)
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        mView?.showError((throwable as? ClientException)?.message)
    }
}

/*
 * Loads FAQ questions for one category from IFaqRepository and pushes the result or the failure to
 * the view. onExtras must supply the category id before onCreate, which starts the single load.
 * Results are delivered on the main thread, and the subscription is kept in disposables.
 */
package com.miletra.gorod.ui.faq.faq.questions

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class QuestionsPresenter(private val repository: IFaqRepository) :
    BasePresenter<IQuestionsFragment>() {

    private var categoryId: Long? = null

    override fun onExtras(extras: Bundle?) {
        // If the bundle is non-null but lacks the key, getLong yields 0. Only a null bundle leaves
        // categoryId null.
        categoryId = extras?.getLong("category_id")
    }

    override fun onCreate(mView: IQuestionsFragment?) {
        super.onCreate(mView)
        loadQuestions()
    }

    private fun loadQuestions() {
        // Without a category id nothing loads and no progress is shown.
        val categoryId = categoryId ?: return
        mView?.showProgress()
        repository.getFAQ(categoryId)
            .observeOnMainThread()
            .subscribe({
                mView?.populateQuestions(it)
            }, ::handleError)
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other failures pass null, so the view uses
        // its default text.
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }
}

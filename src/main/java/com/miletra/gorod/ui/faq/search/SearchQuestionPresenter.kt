/*
 * Runs one FAQ search at a time against the repository and reports progress, results or errors to
 * the attached view on the main thread.
 */
package com.miletra.gorod.ui.faq.search

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class SearchQuestionPresenter(
    private val repository: IFaqRepository
): BasePresenter<ISearchQuestionFragment>() {

    private var cancelSearch: (() -> Unit)? = null

    fun searchQuestion(query: String) {
        // Cancelling first means a slower earlier search can never overwrite newer results.
        stopSearch()
        mView?.showProgress()
        val subscription = repository.searchFAQ(query)
            .observeOnMainThread()
            .subscribe({ mView?.populateQuestions(it) }) {
                // Only ClientException messages reach the view; other failures send null.
                mView?.showError((it as? ClientException)?.message)
            }
        subscription.putIn(disposables)
        cancelSearch = { subscription.dispose() }
    }

    fun stopSearch() {
        cancelSearch?.invoke()
    }

}

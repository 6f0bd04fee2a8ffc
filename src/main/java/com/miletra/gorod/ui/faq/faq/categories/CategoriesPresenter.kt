/*
 * Loads FAQ categories from IFaqRepository when the presenter is created and delivers them to the
 * view on the main thread. The subscription is kept in the inherited disposables, and view calls
 * are skipped while mView is null.
 */
package com.miletra.gorod.ui.faq.faq.categories

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class CategoriesPresenter(private val repository: IFaqRepository) :
    BasePresenter<ICategoriesFragment>() {

    override fun onCreate(mView: ICategoriesFragment?) {
        super.onCreate(mView)
        loadCategories()
    }

    private fun loadCategories() {
        mView?.showProgress()

        repository.getFAQCategory()
            .observeOnMainThread()
            .subscribe(
                { mView?.populateQuestions(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message on; anything else sends null.
        mView?.showError((throwable as? ClientException)?.message)
    }

}

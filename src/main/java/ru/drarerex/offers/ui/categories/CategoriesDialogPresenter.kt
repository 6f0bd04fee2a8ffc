/*
 * Loads the category list from the partners repository once, when the first view attaches. It
 * keeps a copy so that a tapped position can be mapped back to a category. Results arrive on the
 * main thread, and the subscription is tracked in disposables.
 */
package ru.drarerex.offers.ui.categories

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CategoriesDialogPresenter(
    private val partnersRepository: IPartnersRepository,
) : BaseMvpPresenter<ICategoriesDialogFragment>() {

    /**
     * Same list last sent to showCategories, so click positions index into exactly what is
     * displayed.
     */
    private var categories = listOf<CategoryResponse>()

    override fun onFirstViewAttach() {
        loadCategories()
    }

    private fun loadCategories() {
        partnersRepository
            .getCategories()
            .observeOnMainThread()
            .subscribe(
                { onCategoriesLoadingSuccess(it) },
                { onCategoriesLoadingError(it) },
            )
            .putIn(disposables)
    }

    internal fun onCategoriesLoadingSuccess(response: CategoriesResponse) {
        // A null elements list is treated as empty.
        categories = response.elements ?: listOf()

        viewState.showCategories(categories)
    }

    internal fun onCategoriesLoadingError(throwable: Throwable) {
        val message = (throwable as? ClientException)?.message

        viewState.showError(message)
    }

    fun processCategoryClick(position: Int) {
        // Positions outside the list, such as NO_POSITION (-1) while a row is being removed, are
        // ignored.
        val category = categories.getOrNull(position) ?: return

        viewState.showCategorySelected(category)
    }
}

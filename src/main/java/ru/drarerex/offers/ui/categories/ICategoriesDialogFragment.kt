/*
 * View contract for the categories dialog. Selection and error are OneExecution, so each is
 * delivered once rather than replayed on reattach.
 */
package ru.drarerex.offers.ui.categories

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.CategoryResponse

interface ICategoriesDialogFragment : MvpView {

    fun showCategories(items: List<CategoryResponse>)

    @OneExecution
    fun showCategorySelected(category: CategoryResponse)

    @OneExecution
    fun showError(message: String?)
}

/*
 * Keeps the loaded category list and the set of selected category ids for the categories sheet,
 * fetches the categories from the coupons repository and pushes the results to the view. The
 * fragment assigns selectedCategories, paymentMethods and headingId in onCreate, and loadData
 * passes the last two to getCategories. A checkbox change only updates the set and the clear
 * button, clear empties the set and redraws every row, and the action hands the set to complete.
 */
package ru.drarerex.market.ui.coupons_dashboard.categories

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class CouponsCategoriesPresenter(
    private val couponsRepository: ICouponsRepository,
) : BaseMvpPresenter<ICouponsCategoriesDialogFragment>() {

    private val categories = mutableListOf<CategoryResponse>()
    var selectedCategories = mutableSetOf<Long>()
    var paymentMethods = listOf<String>()
    var headingId: Long? = null

    /**
     * Only a ClientException's message is passed on; any other error gives null, and the view then
     * shows its default text.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
        viewState.showError((throwable as? ClientException)?.message)
    }

    private fun onCategoriesLoadingSuccess(categoriesResponse: CategoriesResponse) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // A null element list is treated as empty, so the sheet shows no rows.
        categories.replaceWith(categoriesResponse.elements ?: emptyList())
        viewState.showData(categories, selectedCategories)
        viewState.showClearButton(selectedCategories.isNotEmpty())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Also used as the retry handler. Each call starts a new subscription and stores it in
     * disposables.
     */
    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)

        couponsRepository
            .getCategories(headingId, paymentMethods)
            .observeOnMainThread()
            .subscribe(
                ::onCategoriesLoadingSuccess,
                ::handleError
            )
            .putIn(disposables)
    }

    fun processActionClick() {
        viewState.complete(selectedCategories)
    }

    fun processClearClick() {
        selectedCategories.clear()
        viewState.showData(categories, selectedCategories)
        viewState.showClearButton(selectedCategories.isNotEmpty())
    }

    /**
     * The rows are not redrawn here because the checkbox already shows the new state. Only the
     * clear button's visibility is refreshed.
     */
    fun processCategoryCheckedChange(category: CategoryResponse, isChecked: Boolean) {
        if (isChecked) {
            selectedCategories.add(category.id)
        } else {
            selectedCategories.remove(category.id)
        }
        viewState.showClearButton(selectedCategories.isNotEmpty())
    }

}

/*
 * Drives the categories screen. On first view attach it loads the categories once and starts
 * following the basket counter, keeping both subscriptions in disposables. The loaded list is
 * cached so a clicked grid position can be turned back into a category, and clicks and screen
 * opens are logged to analytics.
 */
package ru.drarerex.save_time.ui.categories

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimeCategoriesPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimeCategoriesFragment>() {

    /**
     * Null until the first load succeeds; clicks before that are ignored.
     */
    private var categories: List<SaveTimeCategory>? = null

    override fun onFirstViewAttach() {
        loadCategories()
        listenBasketCounter()
    }

    private fun loadCategories() {
        saveTimeRepository.getCategories()
            .map { it.elements.orEmpty() }
            .doOnSuccess { categories = it }
            .observeOnMainThread()
            .subscribe(viewState::showCategories, ::handleError)
            .putIn(disposables)
    }

    private fun listenBasketCounter() {
        saveTimeRepository.getCartCounterSubject()
            .observeOnMainThread()
            .subscribe(viewState::showBasketCounter)
            .putIn(disposables)
    }

    fun processCategoryClick(position: Int) {
        // An out-of-range position or a missing list returns without logging or navigating.
        val category = categories?.getOrNull(position) ?: return

        analyticsManager.logEvent("click", "save_time_category", value = (category.id).toString())

        viewState.openProducts(category)
    }

    fun processBasketClick() {
        analyticsManager.logEvent("click", "save_time_basket")

        viewState.openBasket()
    }

    fun log() {
        analyticsManager.logEvent("open_screen", "save_time_categories")
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message on; any other error sends null, which the view
        // turns into the connection-error text.
        viewState.showError(if (throwable is ClientException) throwable.message else null)
    }

}

/*
 * Declares what the categories screen can be told to do; @Skip marks errors and navigation as
 * one-off calls that are never replayed.
 */
package ru.drarerex.save_time.ui.categories

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.SaveTimeCategory

interface ISaveTimeCategoriesFragment : MvpView {

    fun showCategories(categories: List<SaveTimeCategory>)
    fun showBasketCounter(count: Int)

    @Skip
    fun showError(message: String?)

    @Skip
    fun openProducts(category: SaveTimeCategory)

    @Skip
    fun openBasket()
}

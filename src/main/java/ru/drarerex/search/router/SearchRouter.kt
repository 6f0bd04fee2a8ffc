/*
 * Returns a new search fragment on each call.
 */
package ru.drarerex.search.router

import ru.drarerex.core.routers.ISearchRouter
import ru.drarerex.search.SearchFragment

class SearchRouter : ISearchRouter {
    override fun getSearchFragment() = SearchFragment.newInstance()
}

/*
 * Registers the search feature's Koin bindings: one shared router and a view model whose
 * constructor arguments Koin resolves.
 */
package ru.drarerex.search.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.routers.ISearchRouter
import ru.drarerex.search.SearchViewModel
import ru.drarerex.search.router.SearchRouter

val searchModule = module {
    single<ISearchRouter> { SearchRouter() }
    viewModelOf(::SearchViewModel)
}

/*
 * Registers the web view router as one shared instance, and builds a view model for each request
 * from an id and an optional analytics label passed as parameters.
 */
package ru.drarerex.webview.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IWebViewRouter
import ru.drarerex.webview.router.WebViewRouter
import ru.drarerex.webview.ui.WebViewViewModel

val webViewModule = module {
    single<IWebViewRouter> {
        WebViewRouter()
    }
    // Parameters are destructured by position, so callers must pass the id first and the label
    // second.
    viewModel { (id: Long, analyticsLabel: String?) ->
        WebViewViewModel(
            id = id,
            analyticsLabel = analyticsLabel,
            servicesRepository = get(),
            analyticsManager = get(),
        )
    }
}

/*
 * Lets other modules open the web view screen through IWebViewRouter, returning a new
 * WebViewFragment built from the given id and label.
 */
package ru.drarerex.webview.router

import androidx.fragment.app.Fragment
import ru.drarerex.core.routers.IWebViewRouter
import ru.drarerex.webview.ui.WebViewFragment

class WebViewRouter : IWebViewRouter {

    override fun getWebViewFragment(id: Long?, analyticsLabel: String): Fragment {
        return WebViewFragment.newInstance(id, analyticsLabel)
    }
}

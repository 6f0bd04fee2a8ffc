/*
 * Web view states: loading, redirected to target URL, failed with a WebResourceError, or showing
 * HTML.
 */
package app.factories

import android.webkit.WebResourceError

sealed class WebViewState {
    data object LoadingUrl : WebViewState()
    data object RedirectToTargetUrl : WebViewState()
    class ErrorState(val error: WebResourceError) : WebViewState()
    class HtmlState(val html: String) : WebViewState()
}

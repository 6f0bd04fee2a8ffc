/*
 * Web navigation actions: start a timer, or process a nullable URL with an optional load error.
 */
package app.factories

import android.webkit.WebResourceError

sealed class WebNavigationAction {

    data object StartTimer : WebNavigationAction()
    data class ProcessUrl(
        val url: String?,
        val error: WebResourceError? = null
    ) : WebNavigationAction()
}

/*
 * Loads the redirect URL into the activity's WebView, if there is one, then creates and starts a
 * new RedirectTimer on the presenter.
 */
package app.payment

import spay.sdk.RedirectActivity

class RedirectWebViewAction(
    private val activity: RedirectActivity,
    private val event: PaymentEvent
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless the event is a RedirectUrlEvent, and the timer still starts when
        // webView is null.
        activity.webView?.loadUrl((event as RedirectUrlEvent).url)
        activity.presenter.run {
            timer = RedirectTimer(timerSource, timerTick, timerLimit, timerScope)
            timer.start()
        }
    }
}

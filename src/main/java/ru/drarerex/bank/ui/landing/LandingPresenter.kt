/*
 * Decides what the landing screen does. It loads landingUrl once the view first attaches, routes
 * downloads by MIME type, opens card binding with bindingUrl and logs a screen-open analytics
 * event. Both URLs are lateinit and must be set before onFirstViewAttach or processNewCardClick
 * reads them.
 */
package ru.drarerex.bank.ui.landing

import android.app.Activity
import androidx.activity.result.ActivityResult
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal class LandingPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ILandingActivity>() {

    lateinit var landingUrl: String
    lateinit var bindingUrl: String

    /**
     * Only RESULT_OK closes the landing, through showCancelled. Any other result code leaves the
     * page open.
     */
    fun processWebCardBindingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewState.showCancelled()
        }
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category ="screen",
            label = "rb_landing_webview",
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(landingUrl)
    }

    fun processDownload(url: String, mimeType: String?) {
        // This is an exact string match, so a null or other type, such as
        // "application/octet-stream", goes to the browser instead.
        if (mimeType == "application/pdf") {
            viewState.openPdf(url)
        } else {
            viewState.openBrowser(url)
        }
    }

    fun processNewCardClick() {
        viewState.openWebCardBinding(bindingUrl)
    }

}

/*
 * Runs the card-binding screen's logic: on first attach it fetches the profile, showing a loading
 * overlay, then asks the view to load bindingUrl with profile values as cookies, or shows an error
 * with retry. As pages start loading, it compares each page's URL authority with bindingUrl. That
 * comparison sets the toolbar icon and decides whether JavaScript actions are honoured. bindingUrl
 * must be assigned by the view before the first attach. Subscriptions are collected in the base
 * presenter's disposables.
 */
package ru.drarerex.bank.ui.landing.web_card_binding

import io.reactivex.Single
import ru.drarerex.bank.model.WebAppBindingActionType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Profile
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import java.net.URL

class WebCardBindingPresenter(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IWevCardBindingActivity>() {
    /**
     * Reading this before the activity assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var bindingUrl: String

    /**
     * Written on the main thread by processPageLoaded and read on the JavaScript bridge thread by
     * processWebAction.
     */
    @Volatile
    private var isBindingPageShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        profileRepository.getProfile()
            .observeOnMainThread()
            .subscribe(
                { profile -> onMetadataLoadingSuccess(profile) },
                { throwable -> onMetadataLoadingError(throwable) }
            )
            .putIn(disposables)
    }

    /**
     * Only CLOSE has an effect; other or null mapped types are ignored.
     */
    private fun onActionMapped(actionType: WebAppBindingActionType?) {
        when (actionType) {
            WebAppBindingActionType.CLOSE -> viewState.showSuccess()
            else -> {}
        }
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the user; other errors pass null as the message.
        val message = if (throwable is ClientException) throwable.message else null

        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    private fun onMetadataLoadingSuccess(profile: Profile) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        viewState.showData(bindingUrl, profile.uid, profile.phone)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_application_webview")
    }

    fun processDownload(url: String?, mimetype: String?) {
        if (mimetype == "application/pdf") {
            viewState.openPdf(url)
        } else {
            viewState.openBrowser(url)
        }
    }

    fun processPageLoaded(url: String?) {
        // Reset before parsing so an unparsable URL leaves script actions disabled.
        isBindingPageShown = false
        try {
            val visible = URL(url).authority != URL(bindingUrl).authority
            isBindingPageShown = !visible
            viewState.showBackButton(visible)
        } catch (ignored: Exception) {
            // Unparsable URLs leave the navigation button unchanged
        }
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processWebAction(actionType: String?) {
        // Actions from pages outside the binding authority are dropped.
        if (!isBindingPageShown) return
        // The mapping runs on the io scheduler and the result is delivered on main, because
        // viewState calls touch views.
        Single.fromCallable { WebAppBindingActionType.map(actionType) }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe { type -> onActionMapped(type) }
            .putIn(disposables)
    }
}

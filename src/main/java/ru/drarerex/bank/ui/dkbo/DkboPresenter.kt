/*
 * Drives the DKBO screen. It logs analytics for each tap, loads support contacts when the view
 * first attaches, and signs the agreement through applyDkbo. sign pushes LOADING, then either NONE
 * followed by success, or ERROR. The error view's retry action runs the same sign path again.
 * Every subscription goes into the base presenter's disposables.
 */
package ru.drarerex.bank.ui.dkbo

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

internal class DkboPresenter(
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IDkboActivity>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // This runs only on first attach, so contacts are fetched once per presenter rather than
        // on each activity recreation.
        loadContacts()
    }

    private fun loadContacts() {
        // Errors are ignored, so on failure the error view simply shows no support phone.
        systemRepository
            .getSystemContacts()
            .observeOnMainThread()
            .subscribe(
                viewState::showContacts,
                { }
            )
            .putIn(disposables)
    }

    fun processCloseClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_dkbo_close",
            screen = "rb_dkbo"
        )
        viewState.showCancelled()
    }

    /**
     * A retry is logged under the fail screen, then the sign request is repeated.
     */
    fun processErrorActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_dkbo_try_again",
            screen = "rb_dkbo_fail"
        )
        sign()
    }

    fun processLinkClick() {
        // The same fixed address opens whichever link was tapped, and nothing is logged.
        viewState.openBrowser("https://www.bank.example/klientskie-dokumenty/dogovor-o-kompleksnom-bankovskom-obsluzhivanii/")
    }

    fun processSignClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_dkbo_sign",
            screen = "rb_dkbo"
        )
        sign()
    }

    private fun sign() {
        viewState.showSigningState(LoadingState.LOADING)
        bankAuthRepository
            .applyDkbo()
            .observeOnMainThread()
            .subscribe(
                ::onSigningSuccess,
                ::onSigningError
            )
            .putIn(disposables)
    }

    /**
     * The response body is not read; any successful emission counts as signed.
     */
    private fun onSigningSuccess(response: NetworkResponse<Any>) {
        viewState.showSigningState(LoadingState.NONE)
        viewState.showSuccess()
    }

    /**
     * The throwable is not inspected. Every failure ends in the ERROR state, which shows the error
     * view with its retry action.
     */
    private fun onSigningError(throwable: Throwable) {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_dkbo_fail"
        )
        viewState.showSigningState(LoadingState.ERROR)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_dkbo"
        )
    }
}

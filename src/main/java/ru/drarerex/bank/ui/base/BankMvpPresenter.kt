/*
 * Base presenter for bank screens that, once its first view attaches, subscribes to the auth
 * repository's session-end stream on the main thread and passes each reason to onSessionEnd, which
 * subclasses may override.
 */
package ru.drarerex.bank.ui.base

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

abstract class BankMvpPresenter<View : BankMvpView> : BaseMvpPresenter<View>(), KoinComponent {

    protected val bankAuthRepository: IBankAuthRepository by inject()

    /**
     * hide() hands out the subject only as an observable, so nothing here can push events into it.
     */
    private fun listenSessionEnd() = bankAuthRepository.sessionEndSubject.hide().observeOnMainThread()
        .subscribe { reason -> onSessionEnd(reason) }
        .putIn(disposables)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listenSessionEnd()
    }

    /**
     * The default reaction ignores the reason and just asks the view to show the session end.
     */
    protected open fun onSessionEnd(reason: BankSessionEndReason) {
        viewState.showSessionEnd()
    }

}

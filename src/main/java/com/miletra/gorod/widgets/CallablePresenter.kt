/*
 * Default handlers that map a call's start, success, error, timeout and teardown onto the
 * progress, retry and error states of an optional view.
 */
package com.miletra.gorod.widgets

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.RegistrationInProgressException

interface CallablePresenter<T : CallableView> {

    fun getCallableView(): T?

    var retryCounter: Int

    fun onCallStart() {
        retryCounter = 0
        getCallableView()?.showProgress()
    }

    fun onCallSuccess() {
        getCallableView()?.hideProgress()
        getCallableView()?.hideRetrying()
    }

    fun onCallDestroy() {
        getCallableView()?.hideRetrying()
    }

    fun onCallError(throwable: Throwable) {
        getCallableView()?.also { view ->
            view.hideProgress()
            view.hideRetrying()

            // Only ClientException and RegistrationInProgressException expose their message; any
            // other error reaches the view as null.
            val message =
                if (throwable is ClientException || throwable is RegistrationInProgressException) throwable.message else null
            view.showError(message)
        }
    }

    fun onCallTimeout() {
        getCallableView()?.also { view ->
            view.hideProgress()
            // Pre-increment: the first timeout after onCallStart shows 1, the next 2, and so on.
            view.showRetrying(++retryCounter)
        }
    }
}

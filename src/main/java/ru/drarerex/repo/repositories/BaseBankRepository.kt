/*
 * Gives bank repositories two wrappers that run a blocking action on the IO scheduler and replace
 * any failure with the throwable returned by the injected BankErrorHandler. The Completable
 * variant discards the result; the Single variant emits the action's return value.
 */
package ru.drarerex.repo.repositories

import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.repo.handlers.BankErrorHandler

abstract class BaseBankRepository : BaseRepository(), KoinComponent {

    /**
     * Resolved from Koin lazily, on first error.
     */
    private val bankErrorHandler by inject<BankErrorHandler>()

    protected fun completableCall(action: () -> Unit): Completable {
        return Completable.fromAction(action)
            .subscribeOnIo()
            .onErrorResumeNext { throwable ->
                Completable.error(bankErrorHandler.onError(throwable))
            }
    }

    protected fun <T> singleCall(action: () -> T): Single<T> {
        return Single.fromCallable(action)
            .subscribeOnIo()
            .onErrorResumeNext { throwable ->
                Single.error(bankErrorHandler.onError(throwable))
            }
    }

}

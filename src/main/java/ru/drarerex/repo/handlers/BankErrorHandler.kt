/*
 * Maps a network or auth error onto a bank session end. Known exception types and error codes pick
 * TIMEOUT or BLOCK, and the reason is pushed to the repository's subjects. The caller then gets a
 * BankSessionEndException in place of the original error, and any other error passes through
 * unchanged.
 */
package ru.drarerex.repo.handlers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateErrorCodeException
import ru.dorlevan.mbdg.android.core.api.interceptors.SessionBlockException
import ru.dorlevan.mbdg.android.core.api.interceptors.SessionTimeoutException
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.drarerex.core.exceptions.BankSessionEndException
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.model.entity.BankSessionStatus
import ru.drarerex.core.repositories.IBankAuthRepository

class BankErrorHandler : KoinComponent {

    private val bankAuthRepository: IBankAuthRepository by inject()

    fun onError(sourceException: Throwable): Throwable {
        // Null unless the error is an ErrorResultException carrying a wrapped error code; a null
        // code matches neither list below.
        var code: String? = (sourceException as? ErrorResultException)?.wrapper?.error?.code
        // Order matters: the exception-type checks run before the code lists, so a
        // SessionTimeoutException gives TIMEOUT whatever its code.
        val reason = when {
            sourceException is SessionTimeoutException -> BankSessionEndReason.TIMEOUT
            sourceException is SessionBlockException -> BankSessionEndReason.BLOCK
            sourceException is AuthenticateErrorCodeException && (sourceException.code == "OAUT.01022" || sourceException.code == "OAUT.01023") -> {
                BankSessionEndReason.BLOCK
            }

            code in listOf(
                "OAUT.01001", "GTWX.01001", "UPRF.01022"
            ) -> BankSessionEndReason.TIMEOUT

            code in listOf(
                "GTWX.01200", "CLNT.01021", "CLNT.01007", "CLNT.01006", "CLNT.01005", "CLNT.01004"
            ) -> BankSessionEndReason.BLOCK

            else -> null
        }
        // Every session end is published, but only TIMEOUT also sets the status to SessionOut. For
        // example, code "GTWX.01200" yields BLOCK, one sessionEndSubject event and no status
        // event.
        reason?.also {
            bankAuthRepository.sessionEndSubject.onNext(it)
            if (it == BankSessionEndReason.TIMEOUT) {
                bankAuthRepository.sessionStatusSubject.onNext(BankSessionStatus.SessionOut)
            }
            // Returns from onError itself, not just from the also block.
            return BankSessionEndException(it)
        }
        return sourceException
    }

}

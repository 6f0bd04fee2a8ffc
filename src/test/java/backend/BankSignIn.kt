package backend

import org.koin.core.context.GlobalContext
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.core.repositories.IBankAuthRepository

/** Signs in to the bank as the OTP login does: the card, then the code the bank's stand-in sent for it. */
fun BankStandIn.signIn() = GlobalContext.get().get<IBankAuthRepository>().run {
    val sms: AuthenticateResult = authenticate(cardNumber).blockingGet()
    login(token(issuedCode()!!, sms).blockingGet()).blockingAwait()
}

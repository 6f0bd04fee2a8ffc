package backend

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.P10Host.Companion.waitFor
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardActivity
import ru.drarerex.core.repositories.IBankAuthRepository

/** Signs in to the bank as the OTP login does: the card, then the code the bank's stand-in sent for it. */
fun BankStandIn.signIn() = GlobalContext.get().get<IBankAuthRepository>().run {
    val sms: AuthenticateResult = authenticate(cardNumber).blockingGet()
    login(token(issuedCode()!!, sms).blockingGet()).blockingAwait()
}

/** The credit card screen by the intent the accounts sheet opens it with (signed in first), once its card is shown. */
fun openCreditCard(): CreditCardActivity {
    val card = Robolectric.buildActivity(CreditCardActivity::class.java,
        CreditCardActivity.makeIntentClearTop(ApplicationProvider.getApplicationContext())).setup().get()
    waitFor { card.findViewById<TextView>(R.id.cardNumberTextView)?.text?.takeIf { it.isNotEmpty() } }!!
    return card
}

package backend

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.ScreenHost.Companion.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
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

/** From its making until [end], each call on RxJava 2's io scheduler runs on a thread of its own, counted (io may hand a call a cached
 *  thread still busy with a call given up before, RxJava #5822); [awaitCalls] waits for them all to end, however long a busy machine takes. */
class CountedIoCalls {
    private val calls = AtomicInteger()
    init { RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { call -> calls.incrementAndGet(); thread(isDaemon = true) { try { call.run() } finally { calls.decrementAndGet() } } } } }
    fun awaitCalls() { while (calls.get() > 0) Thread.sleep(10) }
    fun end() = RxJavaPlugins.setIoSchedulerHandler(null)
}

/** The credit card screen by the intent the accounts sheet opens it with (signed in first), once its card is shown. The screen asks the
 *  bank for the card, its accounts and their actions by blocking calls on RxJava 2's io scheduler and shows them through the main looper:
 *  the wait is for those calls to end ([CountedIoCalls]), then for the main looper. */
fun openCreditCard(): CreditCardActivity {
    val io = CountedIoCalls()
    try {
        val card = Robolectric.buildActivity(CreditCardActivity::class.java,
            CreditCardActivity.makeIntentClearTop(ApplicationProvider.getApplicationContext())).setup().get()
        io.awaitCalls()
        waitFor { card.findViewById<TextView>(R.id.cardNumberTextView)?.text?.takeIf { it.isNotEmpty() } }!!
        return card
    } finally {
        io.end()
    }
}

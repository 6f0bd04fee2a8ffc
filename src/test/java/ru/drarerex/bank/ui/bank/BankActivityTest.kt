/*
 * Opens BankActivity from IBankRouter's intent for the accounts launch, with the real bankModule
 * and proxy fakes from BankFakes for the repositories and managers, then reads the accounts
 * sheet's views. The fakes answer the named calls with fixed Singles and leave all others to
 * fake's defaults. The card names account number 40817-2, the second credit account, so the sheet
 * must show its balance 12345.678 as 12,345.68 and not the first account's 1.5.
 */
package ru.drarerex.bank.ui.bank

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dorlevan.mbdg.android.card.dto.CardList
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.documents.DkboItem
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import ru.dorlevan.mbdg.android.finance.dto.FinanceData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.drarerex.bank.R
import ru.drarerex.bank.di.bankModule
import ru.drarerex.bank.fake
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.routers.IBankRouter

// The accounts sheet's rules for the card's accounts: of several credit accounts it shows the one the
// card names, its balance with at most two fraction digits. The bank's stand-in keeps one credit
// account with whole kopecks, so it can't show either: fake repositories answer, bankModule is the real one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankActivityTest {

    /**
     * Koin is started inside the test body and stopped here.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a credit account with fixed text, RUB, a balance parsed exactly as BigDecimal and the
     * given status; the fifth argument's text is what the subtitle check expects.
     */
    private fun credit(id: String, number: String, balance: String, status: String) = CreditAccountData(
        id, id, number, "Credit", "Credit line", null, "RUB", BigDecimal(balance), null, null, null, null,
        null, null, null, null, "GD * credit", null, null, status,
    )

    @Test
    fun theSheetShowsTheCreditAccountTheCardNamesRounded() {
        // Its account-number slot matches a2, which is BLOCKED while a1 is ACTIVE: the choice
        // follows the number, not the status. Its last six digits are 789012.
        val card = CreditCardData(
            "c1", "2200123456789012", "Card", "IVAN", "12/29", "Мир", "MIR", "GD * card", "ACTIVE",
            null, "40817-2", null, null, null,
        )
        val finance = FinanceInfo(FinanceData(
            listOf(credit("a1", "40817-1", "1.5", "ACTIVE"), credit("a2", "40817-2", "12345.678", "BLOCKED")),
            listOf(CurrentAccountData("s1", "40820", "Savings", "Savings account", null, "RUB", BigDecimal("250.5"), "GD * save", "ACTIVE")),
        ))
        startKoin {
            modules(bankModule, module {
                // hasUser is answered true here, overriding the fake's default false.
                single { fake<IBankAuthRepository>(
                    "hasUser" to { _ -> true },
                    "login" to { _ -> io.reactivex.Completable.complete() },
                    "getAuthInfo" to { _ -> Single.just(BankAuthInfo("https://bank/landing", "https://bank/apply", null, null)) },
                    "getDkboList" to { _ -> Single.just(NetworkResponse(200, DkboItem(null))) },
                ) }
                single { fake<IBankRepository>(
                    "getCards" to { _ -> Single.just(CardTransferResult(CardList(listOf(card)))) },
                    "getFinance" to { _ -> Single.just(NetworkResponse(200, finance)) },
                ) }
                single { fake<IPermissionsManager>() }
                single { fake<IAnalyticsManager>() }
            })
        }
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())

        val activity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper so the fakes' results and the sheet's
        // transaction settle before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails the test if there is no sheet or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().single()
        val view = dialog.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The card shows its last six digits; the credit account is the one the card names, its
        // balance with at most two fraction digits.
        assertEquals("789012", text(R.id.creditCardNumberTextView))
        // 12345.678 rounded to two fraction digits and grouped gives 12,345.68, inserted into the
        // bank_balance_rouble text.
        assertEquals(dialog.getString(R.string.bank_balance_rouble, "12,345.68"), text(R.id.creditAccountBalance))
        assertEquals("Credit line", text(R.id.creditAccountSubtitle))
    }
}

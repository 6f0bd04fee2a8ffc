/*
 * Drives BankPresenter directly under a plain Application, so nothing but the test starts Koin.
 * open registers only the auth repository in Koin and passes the bank repository and the managers
 * to the constructor. It then sets the launch params and attaches a recording view, and idles the
 * main looper so that the Rx work posted there has run before the assertions. Each test varies
 * only the launch route, the card's status or the agreements left to sign, and reads the view
 * calls in order.
 */
package ru.drarerex.bank.ui.bank

import android.app.Application
import android.os.Looper
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dorlevan.mbdg.android.card.dto.CardList
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.documents.DkboField
import ru.dorlevan.mbdg.android.documents.DkboItem
import ru.drarerex.bank.fake
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.recorder
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// BankPresenter's other routes (the landing, a card still on its way, an unsigned agreement), on fakes of the
// repositories; an active and an inactive card run against the bank stand-in (BankLoginTest, BankCardActivationTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankPresenterTest {

    /**
     * The view calls as the recorder stores them, each as a string such as openLanding(url,url),
     * in order; tests read the whole list or only its last entry.
     */
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /**
     * The tests vary only the status, which decides whether the card can be activated.
     */
    private fun card(status: String) = CreditCardData(
        "c1", "2200123456789012", "Card", "IVAN", "12/29", "MIR", "MIR", "GD * card", status,
        null, "a1", null, null, null,
    )

    /**
     * The default null dkbo wraps as DkboItem(null), so no unsigned agreement is seen.
     */
    private fun open(params: BankLaunchParams, status: String = "ACTIVE", dkbo: List<DkboField>? = null) {
        val auth = fake<IBankAuthRepository>(
            "hasUser" to { _ -> true },
            "login" to { _ -> io.reactivex.Completable.complete() },
            "getAuthInfo" to { _ -> Single.just(BankAuthInfo("https://bank/landing", "https://bank/apply", null, null)) },
            "getDkboList" to { _ -> Single.just(NetworkResponse(200, DkboItem(dkbo))) },
        )
        // The auth repository is not passed to the presenter, so it is reachable here only through
        // Koin.
        startKoin { modules(module { single { auth } }) }
        val bank = fake<IBankRepository>(
            "getCards" to { _ -> Single.just(CardTransferResult(CardList(listOf(card(status))))) },
        )
        val presenter = BankPresenter(bank, fake<IPermissionsManager>(), fake<IAnalyticsManager>())
        // Set before attachView, since attaching alone starts the route: the tests assert after
        // nothing but the attach and an idle.
        presenter.launchParams = params
        presenter.attachView(recorder<IBankActivity>(calls))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun landingOpensTheBanksLandingPage() {
        open(BankLaunchParams.landing())

        // Both URLs come from getAuthInfo, passed in the same order as BankAuthInfo holds them.
        assertEquals(listOf("openLanding(https://bank/landing,https://bank/apply)"), calls)
    }

    @Test
    fun aCardStillOnItsWayCantBeActivatedYet() {
        open(BankLaunchParams.accounts(), status = "DELIVERY_BY_COURIER")

        // A card out for courier delivery ends on ACTIVATION_NOT_AVAILABLE rather than on
        // activation.
        assertEquals("openResult(${ResultDialogType.ACTIVATION_NOT_AVAILABLE})", calls.last())
    }

    @Test
    fun anUnsignedAgreementOpensDkboFirst() {
        open(BankLaunchParams.accounts(), dkbo = listOf(DkboField("KBO")))

        // One agreement left to sign sends the view to the DKBO screen as the last step.
        assertEquals("openDkbo", calls.last())
    }
}

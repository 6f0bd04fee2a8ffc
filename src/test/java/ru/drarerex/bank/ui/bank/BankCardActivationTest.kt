package ru.drarerex.bank.ui.bank

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertTrue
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
import ru.drarerex.bank.R
import ru.drarerex.bank.di.bankModule
import ru.drarerex.bank.fake
import ru.drarerex.bank.ui.card_activation.CardActivationActivity
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodeFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.routers.IBankRouter

// As BankActivityTest: the bank repositories aren't in the build yet, fakes answer with the bank's data.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankCardActivationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anInactiveCardOpensCardActivationOnItsPinCodeStep() {
        val card = CreditCardData(
            "c1", "2200123456789012", "Card", "IVAN", "12/29", "Мир", "MIR", "GD * card", "NOT_ACTIVE",
            null, "40817-2", null, null, null,
        )
        startKoin {
            modules(bankModule, module {
                single { fake<IBankAuthRepository>(
                    "hasUser" to { _ -> true },
                    "login" to { _ -> io.reactivex.Completable.complete() },
                    "getAuthInfo" to { _ -> Single.just(BankAuthInfo("https://bank/landing", "https://bank/apply", null, null)) },
                    "getDkboList" to { _ -> Single.just(NetworkResponse(200, DkboItem(null))) },
                ) }
                single { fake<IBankRepository>("getCards" to { _ -> Single.just(CardTransferResult(CardList(listOf(card)))) }) }
                single { fake<IPermissionsManager>() }
                single { fake<IAnalyticsManager>() }
            })
        }
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val bank = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(bank).nextStartedActivity
        assertTrue(started.component!!.className, started.component!!.className == CardActivationActivity::class.java.name)
        // The flow's first step goes into the layout's containerLayout.
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activation.supportFragmentManager.findFragmentById(R.id.containerLayout) is CardActivationPinCodeFragment)
    }
}

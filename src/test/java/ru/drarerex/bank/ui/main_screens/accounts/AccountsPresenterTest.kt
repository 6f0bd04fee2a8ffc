/*
 * Runs AccountsPresenter on fakes under a plain Application. open registers a fake auth repository
 * in Koin and has getCards answer with no cards and getFinance with the Single each test passes.
 * It then attaches a recording view and idles the main looper, so the load has finished before the
 * test acts or reads the recorded calls.
 */
package ru.drarerex.bank.ui.main_screens.accounts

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
import ru.dorlevan.mbdg.android.finance.dto.FinanceData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.drarerex.bank.fake
import ru.drarerex.bank.recorder
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsPresenterTest {

    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Each test picks the finance answer: a success with empty data, or an error.
     */
    private fun open(finance: Single<NetworkResponse<FinanceInfo>>): AccountsPresenter {
        startKoin { modules(module { single { fake<IBankAuthRepository>() } }) }
        val bank = fake<IBankRepository>(
            "getCards" to { _ -> Single.just(CardTransferResult(CardList(null))) },
            "getFinance" to { _ -> finance },
        )
        return AccountsPresenter(bank, fake<IAnalyticsManager>()).also {
            it.attachView(recorder<IAccountsDialogFragment>(calls))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withoutAccountsTheCardClosesTheDialogAndTheSavingsGoToTheBanksApp() {
        // FinanceData with both fields null is a bank answer that has no accounts.
        val presenter = open(Single.just(NetworkResponse(200, FinanceInfo(FinanceData(null, null)))))

        presenter.processCreditCardClick()
        presenter.processCurrentAccountClick()

        // substringBefore drops any argument that starts with a URL, so openDeepLink is compared
        // by name while showResult(true) stays whole.
        assertEquals(listOf("showResult(true)", "openDeepLink"), calls.takeLast(2).map { it.substringBefore("(http") })
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        open(Single.error(IllegalStateException("no bank")))

        // A failing getFinance leaves the error state as the last view call.
        assertEquals("showMetadataLoadingState(ERROR)", calls.last())
    }
}

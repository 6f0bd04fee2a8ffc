/*
 * Builds EcomSbpViewModel from a DefaultPaymentSession holding an SBP payload, an ActionDispatcher
 * that does nothing and SbpConfigOnly's fixed bank list, then drives it with SbpEvents. Search
 * results are read from screenState after the main looper is idled. Tapped banks come back as
 * SbpLink values through the last event in the navigation flow's replay cache.
 */
package sbp

import android.app.Application
import android.os.Looper
import app.payment.api.SdkConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig.SbpBankInfo
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.result.Result
import payment.handle.PaymentHandle
import session.DefaultPaymentSession
import store.ActionDispatcher

/** The config repository's SBP bank list, as loaded; nothing else of it is read by these screens. */
internal class SbpConfigOnly(config: EcomSbpConfig?) : SdkConfigRepository {
    /**
     * The only member with a value: a state flow seeded with the config given, which may be null.
     */
    override val sbpConfigFlow = MutableStateFlow(config)
    /**
     * error() throws IllegalStateException, so any screen code that reads these fails the test at
     * once.
     */
    override val setupConfig get() = error("not set")
    override val merchantOptions get() = error("not set")
    override val sdkConfig get() = error("not set")
    override fun setSetupConfig(sdkSetupConfig: modern.payments.ecomAndroid.api.EcomSdkSetupConfig) = Unit
    override fun setMerchantOptions(options: modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig) = Unit
    /**
     * Loading does nothing; the flow keeps the config it was built with.
     */
    override suspend fun loadSdkConfig() = Unit
    override suspend fun loadSbpConfig() = Unit
}

// The SBP bank choice: the search filters the config's banks by name or search word (any case),
// main banks first; a tap on a bank opens the session's SBP payload in that bank (scheme, app or web).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomSbpViewModelTest {

    /**
     * Sber and T-Bank are the main banks, at positions 1 and 2; Sber alone has a package name and
     * the search word sber.
     */
    private val sber = SbpBankInfo("Сбербанк", "logo", "bank100000000111", packageName = "ru.sberbankmobile", showMain = true, position = 1, wordList = listOf("sber"))
    private val tbank = SbpBankInfo("Т-Банк", "logo", "bank100000000004", showMain = true, position = 2)
    private val alfa = SbpBankInfo("альфа-Банк", "logo", "bank100000000008")
    private val vtb = SbpBankInfo("ВТБ", "logo", "bank110000000005", wordList = listOf("vtb"))
    /**
     * The only bank with an active web client URL.
     */
    private val web = SbpBankInfo("Веб-банк", "logo", "bank1", webClientUrl = "https://web.bank.test/pay", isWebClientActive = true)

    private fun viewModel(): EcomSbpViewModel {
        val session = DefaultPaymentSession()
        // The payload is an https link; a bank tap swaps its scheme for the bank's id, as the
        // assertions below show.
        session.handleSessionIdResult(Result.Success(SessionIdResponseBody("key", "s1", sbpPayload = "https://qr.nspk.ru/AD10006M?type=02&sum=100")))
        // The banks are listed out of order, so the expected lists show the view model's own
        // ordering.
        return EcomSbpViewModel(object : ActionDispatcher { override fun dispatch(action: PaymentHandle) = Unit }, SbpConfigOnly(EcomSbpConfig(listOf(vtb, alfa, tbank, sber, web))), session)
    }

    private fun EcomSbpViewModel.search(text: String): List<String> {
        handleEvent(SbpEvent.SearchInputChangeEvent(text))
        // Idling lets the filtered result reach screenState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return screenState.value.visibleBanks.map { it.bankName }
    }

    @Test
    fun searchFiltersBanksByNameOrWordMainBanksFirst() {
        val viewModel = viewModel()
        // An empty search gives all five: main banks by position, then the rest by name regardless
        // of case, which puts альфа-Банк before Веб-банк and ВТБ.
        assertEquals(listOf("Сбербанк", "Т-Банк", "альфа-Банк", "Веб-банк", "ВТБ"), viewModel.search(""))
        // The spaces are trimmed and the case ignored: the four names containing "банк" match, ВТБ
        // does not.
        assertEquals(listOf("Сбербанк", "Т-Банк", "альфа-Банк", "Веб-банк"), viewModel.search(" БАНК "))
        // ВТБ is found only through its word vtb, matched regardless of case.
        assertEquals(listOf("ВТБ"), viewModel.search("VTB"))
        // A part of a word is enough: "sb" lies inside Sber's word sber.
        assertEquals(listOf("Сбербанк"), viewModel.search("sb"))
        assertTrue(viewModel.search("нет такого").isEmpty())
    }

    @Test
    fun aTappedBankOpensThePayloadInItsAppOrWebClient() {
        val viewModel = viewModel()
        val links = mutableListOf<SbpLink>()
        // Dispatches the tap, then takes the newest navigation event from the replay cache and
        // collects its SbpLink through handleEvent.
        fun tap(bank: SbpBankInfo) {
            viewModel.handleEvent(SbpEvent.BankItemClickEvent(bank, org.robolectric.RuntimeEnvironment.getApplication()))
            viewModel.navigation.replayCache.last().handleEvent { links += it }
        }
        tap(vtb)
        tap(sber)
        tap(web)
        // ВТБ has neither a package nor a web client, so it gets a plain URL link: the payload's
        // https swapped for bank110000000005.
        assertEquals("bank110000000005://qr.nspk.ru/AD10006M?type=02&sum=100", (links[0] as SbpLink.UrlLink).url)
        val packageLink = links[1] as SbpLink.PackageLink
        // Sber's package name makes its link a package link, with the same scheme swap.
        assertEquals("bank100000000111://qr.nspk.ru/AD10006M?type=02&sum=100" to "ru.sberbankmobile", packageLink.url to packageLink.packageName)
        // The web bank's link is its web client URL as given, without the payload.
        assertEquals("https://web.bank.test/pay", (links[2] as SbpLink.WebLink).url)
    }
}

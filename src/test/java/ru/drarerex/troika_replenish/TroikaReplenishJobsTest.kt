/*
 * Drives the Troika top-up screen through its router against a real repository over the started
 * API. The tests check what the screen shows, how an amount is refused or accepted, how card and
 * web payments begin, and how the result screen recovers from a failed status request. setUp
 * starts the API and Koin before each test. open builds the screen, waits for its view model to
 * load and records host, fragment and model in kept, which tearDown uses to remove every fragment
 * before Koin and the API stop. await polls a value while the main looper idles, and texts
 * collects shown text from classic views and Compose semantics. One test calls the use cases
 * directly, with no screen.
 */
package ru.drarerex.troika_replenish

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.binding.EcomAddNewCardFragment
import app.binding.EcomBottomSheetDialogFragment
import backend.EcomGatewayStandIn
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.composeNodes
import backend.tap
import backend.text
import io.reactivex.rxjava3.core.Single
import modern.payments.ecomAndroid.EcomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core.model.network.TroikaReplenishAmount
import ru.drarerex.core.model.network.TroikaReplenishAmountValue
import ru.drarerex.core.model.network.TroikaReplenishCashback
import ru.drarerex.core.model.network.TroikaReplenishCashbackThreshold
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishWebView
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.model.network.Information
import ru.drarerex.repo.repositories.TroikaRepository
import ru.drarerex.troika_replenish.di.troikaReplenishModule
import ru.drarerex.troika_replenish.model.EcomSdkResult
import ru.drarerex.troika_replenish.ui.information.InformationFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.RoublesReplenishViewAction
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel
import ru.drarerex.troika_replenish.ui.web_payment.WebPaymentFragment
import ru.drarerex.troika_replenish.use_case.CalculateAmountHelperUseCase
import ru.drarerex.troika_replenish.use_case.CalculateCashbackUseCase
import ru.drarerex.troika_replenish.use_case.CalculateChipsUseCase
import java.lang.reflect.Proxy

// Troika top-up: the screen opens through ITroikaReplenishRouter (troikaReplenishModule as App lists it) on the
// real TroikaRepository against the API stand-in; collaborators off the path are inert.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TroikaReplenishJobsTest {

    private val api = GorodApiStandIn()
    /**
     * Built in setUp and bound in Koin as a single, so tests that seed cards or create payments
     * through it share the repository the screen uses; the status test wraps it in a proxy.
     */
    private lateinit var troika: ITroikaRepository
    // Kept for the test's length: the host, its fragment and the view model.
    private val kept = mutableListOf<Any>()

    @Before
    fun setUp() {
        // The API must run before TroikaRepository is built on ScreenHost.gorodService().
        api.start()
        troika = TroikaRepository(ScreenHost.gorodService())
        startKoin {
            modules(troikaReplenishModule, module {
                single { ru.drarerex.repo.handlers.ResponseHandler() }
                // Binds the repository built above; the status test later replaces this binding
                // with loadKoinModules.
                single { troika }
                // The dashboard repository, services router and analytics manager come from
                // ScreenHost.unused.
                single { unused<ru.drarerex.core.repositories.IDashboardRepository>() }
                single { unused<ru.drarerex.core.routers.IServicesRouter>() }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
            })
        }
    }

    @After
    fun tearDown() {
        // The screens are removed, so their compositions and view models end with the test.
        kept.filterIsInstance<ScreenHost>().forEach { host ->
            host.supportFragmentManager.run { beginTransaction().apply { fragments.forEach(::remove) }.commitNowAllowingStateLoss() }
        }
        // Runs what the removal posted to the main looper while Koin is still started.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        stopKoin()
        api.stop()
    }

    /** Waits (idling the main looper) up to about 45 s: on a busy 2-core machine the answers come late. */
    private fun <T> await(value: () -> T?): T? {
        // Each round is one ScreenHost.waitFor, and the first non-null value ends the wait. Ten
        // empty rounds give null, which callers either unwrap with !! or check in an assertion.
        repeat(10) { ScreenHost.waitFor(value)?.let { return it } }
        return null
    }

    /**
     * Asks the router for the roubles top-up, for a given card number or, with null, for the
     * user's saved card as the first test shows. It hosts the screen and finds the view model in
     * the fragment's store by its type.
     */
    private fun open(troikaNumber: Long?): Pair<ScreenHost, TroikaReplenishViewModel> {
        val fragment = GlobalContext.get().get<ITroikaReplenishRouter>()
            .getTroikaReplenish(troikaNumber = troikaNumber, paymentType = TroikaReplenishPaymentType.ROUBLES)
        val host = ScreenHost.open(fragment)
        @Suppress("RestrictedApi")
        val model = await { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaReplenishViewModel } } }!!
        // Kept before the load wait, so tearDown still clears this host if a later wait or
        // assertion fails; that wait's result isn't checked, so a screen that never loads fails in
        // the test's own assertions.
        kept.addAll(listOf(host, fragment, model))
        // Loaded once the card's balance has come and the chips follow it (the card's answer resets the amount).
        await { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.chips.any { c -> c.plus == true } } }
        return host to model
    }

    /** The texts a screen shows: its visible text views and its composition's texts (plain and editable). */
    private fun texts(fragment: Fragment): List<String> {
        // Takes each node's Text list and its EditableText, then recurses into the children of the
        // unmerged tree, so a field's typed value appears beside the labels.
        fun walk(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap(::walk)
        fun texts(view: View): List<String> = when {
            // A hidden view and its whole subtree add nothing; a Compose root is read through its
            // semantics, not through child views.
            !view.isShown -> emptyList()
            view is ViewRootForTest -> walk(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(fragment.requireView())
    }

    /**
     * The host's first fragment is the screen ScreenHost.open added.
     */
    private fun ScreenHost.screen() = supportFragmentManager.fragments.first()

    @Test
    fun theTopUpOpensWithTheUsersCardAndTheAmounts() {
        // A saved card seeded before opening is what open(null) picks, so the number input starts
        // with it.
        troika.addTroikaSaved("0001234567", "Work", "2").blockingGet()
        val (host, model) = open(null)
        assertEquals("0001234567", model.container.stateFlow.value.troikaNumberInput.value.text)
        // Waits for the 500 ₽ chip, then checks the title, limit hint and chips, and compares the
        // card number with spaces removed. On failure the message lists every shown text.
        val shown = await { texts(host.screen()).takeIf { "500 ₽" in it } }.orEmpty()
        assertTrue(shown.toString(), listOf("Troika top-up", "From 100 to 7000 ₽", "500 ₽", "1000 ₽", "+7000 ₽").all { it in shown } &&
            shown.any { it.replace(" ", "") == "0001234567" })
    }

    @Test
    fun anAmountOutOfTheLimitsIsRefusedWithTheMessageTheApiGives() {
        val (host, model) = open(1234567890L)
        // 50 is under the 100 ₽ minimum, yet the button becomes available, so the refusal comes
        // only on the click, with the API's limit text as the error title.
        model.process(RoublesReplenishViewAction.OnChangeAmount(InputTextFieldState().updateText("50")))
        assertTrue(await { model.container.stateFlow.value.actionAvailability.takeIf { it } } == true)
        model.process(RoublesReplenishViewAction.OnActionClick)
        assertEquals(ScreenState.Error(title = "From 100 to 7000 ₽"), await { model.container.stateFlow.value.screenState as? ScreenState.Error })
        assertTrue(await { texts(host.screen()).takeIf { "From 100 to 7000 ₽" in it } } != null)
        // No activity is started, so no payment begins after the refusal.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aValidTopUpStartsTheCardPaymentThatStaysUnpaid() {
        val (host, model) = open(1234567890L)
        // Sets the amount by picking the 500 ₽ chip instead of typing it.
        model.process(RoublesReplenishViewAction.OnChipClick(model.container.stateFlow.value.chips.first { it.name == "500 ₽" }))
        assertTrue(await { model.container.stateFlow.value.actionAvailability.takeIf { it } } == true)
        model.process(RoublesReplenishViewAction.OnActionClick)
        // The click starts the payment SDK's activity on the host.
        val payment = await { shadowOf(host).nextStartedActivity }
        assertEquals("modern.payments.ecomAndroid.EcomActivity", payment?.component?.className)
        // The SDK's "waiting" answer asks the API for the payment's status: never paid.
        model.process(RoublesReplenishViewAction.OnEcomSdkResult(EcomSdkResult.WAITING))
        // The view model pushes its result screen through the host's recorded navigation actions,
        // and the InformationFragment among them carries the outcome.
        val screen = await { host.actions.filterIsInstance<MainNavigationAction.PushFragment>().map { it.fragment }
            .filterIsInstance<InformationFragment>().firstOrNull() }!!
        val information = screen.requireArguments().getParcelable<Information>("information")!!
        assertEquals(InformationType.FAILURE to "Payment not received", information.type to information.title)
        // Opened in a host of its own to check what it shows, and kept so tearDown removes it.
        kept += ScreenHost.open(screen)
        assertTrue(await { texts(screen).takeIf { "Payment not received" in it && "Back" in it } } != null)
    }

    @Test
    fun theCardPaymentAsksForTheTopUpsAmount() {
        // The gateway runs before the click so the SDK can open its session, and it is stopped in
        // finally together with the activity.
        val gateway = EcomGatewayStandIn().start()
        val (host, model) = open(1234567890L)
        model.process(RoublesReplenishViewAction.OnChangeAmount(InputTextFieldState().updateText("700")))
        await { model.container.stateFlow.value.actionAvailability.takeIf { it } }
        model.process(RoublesReplenishViewAction.OnActionClick)
        // Robolectric only records the start, so the test builds EcomActivity from the recorded
        // intent itself.
        val ecom = Robolectric.buildActivity(EcomActivity::class.java, await { shadowOf(host).nextStartedActivity }).setup()
        try {
            // The amount is awaited until its text is non-empty and doesn't start with 0, so an
            // early empty or zero text isn't the one compared.
            val sheet = await { ecom.get().supportFragmentManager.fragments.firstOrNull { it is EcomBottomSheetDialogFragment } } as EcomBottomSheetDialogFragment
            // The card form shows the amount of the order the gateway opened the session for.
            assertEquals("700 ₽", await { sheet.childFragmentManager.fragments.firstOrNull { it is EcomAddNewCardFragment }?.view
                ?.findViewById<TextView>(com.miletra.gorod.R.id.ecomEfancTvAmount)?.text?.toString()?.takeIf { it.isNotEmpty() && !it.startsWith("0") } })
        } finally {
            // Closed even when an assertion fails, so the activity and gateway don't reach the
            // next test.
            ecom.pause().stop().destroy()
            gateway.stop()
        }
    }

    @Test
    fun aWebPaymentWithoutResultUrlsStaysOpenOnItsFirstPage() {
        // No result URLs are given, so loading the form's own address must leave the host open.
        val screen = WebPaymentFragment.newInstance(TroikaReplenishWebView("https://pay.example/form", null, "1"))
        val host = ScreenHost.open(screen)
        kept += host
        val webView = screen.requireView().findViewById<WebView>(com.miletra.gorod.R.id.webView)
        // Calls the web view client directly as a navigation would, then idles so anything it
        // posted runs before the check.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://pay.example/form")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(host.isFinishing)
    }

    @Test
    fun chipsTopUpToTheCardsMaximumAndCashbackAndHelperFollowTheThreshold() {
        // Limit 3000 with no amount options; its text is what the helper shows when it isn't
        // showing cashback.
        val roubles = TroikaReplenishAmount(TroikaReplenishAmountValue(3000, "From 100 to 3000 ₽", emptyList()))
        val withOption = roubles.copy(amount = roubles.amount!!.copy(options = listOf(ru.drarerex.core.model.network.TroikaReplenishAmountOption("500 ₽", 500, false))))
        // The extra chip tops up to the maximum: the balance is rounded up and the typed amount counts.
        assertEquals(listOf("500 ₽", "+1499 ₽"), CalculateChipsUseCase()(withOption, 1000.2f, "500").map { it.name })
        // Without options no chips come at all, not even the extra one.
        assertEquals(emptyList<Any>(), CalculateChipsUseCase()(roubles, 1000f, "500"))
        val cashback = TroikaReplenishCashback(3, TroikaReplenishCashbackThreshold(250, "Bonuses from 250 ₽"))
        // 249 is under the 250 threshold, so it gives 0. 250 at 3 gives 7.5, shown as 7, so the
        // fraction is dropped. Paying in bonuses gives null.
        assertEquals(listOf("0", "7", null), listOf("249", "250").map { CalculateCashbackUseCase()(true, TroikaReplenishCurrency.ROUBLES, it, cashback) } +
            CalculateCashbackUseCase()(true, TroikaReplenishCurrency.BONUSES, "250", cashback))
        // A payment method with only its currency set, every other field null and the flag false.
        val method = { currency: TroikaReplenishCurrency -> ru.drarerex.core.model.network.TroikaReplenishPaymentMethod(null, null, currency,
            null, null, null, null, null, null, null, null, null, null, null, null, false) }
        // Under the threshold (100) the helper gives the cashback hint and true; from 250, or with
        // nothing typed, it gives the limit text and false.
        assertEquals(listOf("Bonuses from 250 ₽" to true, "From 100 to 3000 ₽" to false, "From 100 to 3000 ₽" to false),
            listOf("100", "250", "").map { CalculateAmountHelperUseCase()(method(TroikaReplenishCurrency.ROUBLES), roubles, it, cashback) })
    }

    // The result screen whose status request fails shows the error view; its retry asks again and shows the payment's status.
    @Test
    fun aFailedStatusRequestShowsTheErrorAndItsRetryAsksAgain() {
        // Creates a payment through the unwrapped repository first, so the result screen has a
        // real payment uid to ask about.
        val paymentUid = troika.troikaReplenishUniversal(500, "1234567890", "new_card", "new_bank_card", "sber", "", "", null, emptyMap()).blockingGet().paymentUid
        // Only the first status request fails: the counter reaches 0, and later calls go through
        // to troika.
        var fails = 1
        loadKoinModules(module {
            // This proxy replaces the setUp binding and passes every other call to troika, with
            // null arguments turned into an empty array.
            single<ITroikaRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITroikaRepository::class.java)) { _, m, args ->
                if (m.name == "getReplenishRoublesStatus" && fails-- > 0) Single.error<Any>(java.io.IOException("offline")) else m.invoke(troika, *args.orEmpty())
            } as ITroikaRepository }
        })
        // Resolved after the override, so the result screen gets the proxy.
        val screen = GlobalContext.get().get<ITroikaReplenishRouter>().getSuccessReplenishFragment(paymentUid, "sber", null)
        val host = ScreenHost.open(screen)
        kept += host
        // The retry label comes from resources, so the tap finds the error view's button among the
        // screen's Compose nodes.
        val retry = screen.getString(ru.drarerex.core_ui.R.string.button_retry)
        tap(await { composeNodes(screen.requireView()).firstOrNull { it.text() == retry } }!!)
        // The repeated request reaches the API, and this payment's status leads to the same
        // failure screen as in the unpaid test.
        val information = await { host.actions.filterIsInstance<MainNavigationAction.PushFragment>().map { it.fragment }
            .filterIsInstance<InformationFragment>().firstOrNull() }!!
        assertEquals("Payment not received", information.requireArguments().getParcelable<Information>("information")?.title)
    }
}

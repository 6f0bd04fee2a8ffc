/*
 * Runs the SIM feature under Robolectric with Koin built from the app's own modules and a
 * GorodApiStandIn server started for each test instance. There are two ways in. Some tests start
 * activities from ISimRouter intents and follow the intents they launch with next(). Others
 * resolve a presenter from Koin and attach a proxy view that logs every view call into calls, then
 * check the newest one with last(). Data arrives asynchronously, so checks go through waitFor with
 * lambdas that yield null until the expected state appears. setUp must prepare WorkManager, ML Kit
 * and Koin before anything is resolved, and tearDown stops Koin and the server so the next test
 * can start them again.
 */
package ru.drarerex.sim

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import moxy.MvpPresenter
import moxy.MvpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.Message
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SimPayment
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core.model.network.SimPaymentType
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.TariffChange
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.ISimRouter
import ru.drarerex.help.di.helpModule
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.sim.di.simModule
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.model.PurchaseNavigationAction
import ru.drarerex.sim.ui.activation.scanner.IScannerFragment
import ru.drarerex.sim.ui.activation.scanner.ScannerPresenter
import ru.drarerex.sim.ui.activation.step.ActivationStepFragment
import ru.drarerex.sim.ui.purchase.payment.IPaymentFragment
import ru.drarerex.sim.ui.purchase.payment.PaymentFragment
import ru.drarerex.sim.ui.purchase.payment.PaymentPresenter
import ru.drarerex.sim.ui.result.ResultDialogFragment
import ru.drarerex.sim.ui.tariff.about.ITariffAboutActivity
import ru.drarerex.sim.ui.tariff.about.TariffAboutPresenter
import ru.drarerex.sim.ui.tariff.list.ITariffListActivity
import ru.drarerex.sim.ui.tariff.list.TariffListPresenter
import ru.drarerex.sim.ui.tariff.next_step.TariffNextStepDialogFragment
import ru.drarerex.storage.di.storageModule
import java.lang.reflect.Proxy

// sim: the SIM screens open through ISimRouter and load from the API stand-in; then the rules the jobs rest
// on: the tariff list puts the user's tariff first and hides promo ones, a tariff switch needs the balance (else a
// top-up modal), the top-up's amount limits and its unpaid result, and the ICCID check's error modal.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimJobsTest {

    /**
     * JUnit builds a new instance of the test class for every test method, so each test starts its
     * own GorodApiStandIn here, and tearDown stops it.
     */
    private val api = GorodApiStandIn().start()
    /**
     * Every logged view call, in call order, as the method name and its argument list (empty when
     * the method takes none); calls from all views attached during a test land here together, so
     * checks read from the end or filter.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val views = mutableListOf<Any>() // Moxy holds attached views weakly: kept here so GC can't drop them
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Gives WorkManager a test instance before Koin builds anything; WorkManager.getInstance
        // throws when WorkManager was never initialized.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        backend.startMlKit()
        // Koin gets the storage, managers, repo, help and SIM modules, plus one module supplying
        // AppInfo(1, "test") and an IHomeRouter from ScreenHost.unused(), all on the test
        // application context.
        startKoin { androidContext(app); modules(storageModule, managersModule, repoModule, helpModule, simModule,
            module { single { AppInfo(1, "test") }; single<IHomeRouter> { ScreenHost.unused() } }) }
    }

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so it is stopped after every test,
        // before the server.
        stopKoin()
        api.stop()
    }

    /**
     * Resolves P from Koin and runs setUp on it before attaching, so fields such as tariffId are
     * already set when Moxy's first attach starts the presenter's work; then attaches a dynamic
     * proxy implementing V and returns the presenter.
     */
    private inline fun <reified V : MvpView, reified P : MvpPresenter<V>> presenter(setUp: P.() -> Unit = {}) =
        GlobalContext.get().get<P>().also { p ->
            p.setUp()
            // hashCode, equals and toString answer by identity, so each proxy is a distinct object
            // to Moxy. Any other method is logged and returns null, which only works for view
            // methods returning Unit or a nullable type: a null for a primitive return makes the
            // proxy throw NullPointerException.
            p.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(V::class.java)) { self, m, a ->
                when (m.name) {
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === a?.get(0)
                    "toString" -> "view"
                    else -> { calls += m.name to (a?.toList() ?: emptyList()); null }
                }
            }.also { views += it } as V)
        }

    /**
     * Arguments of the latest call to the named method on any attached view, or null if it was
     * never called; after two showDialog calls, the second one's arguments.
     */
    private fun last(name: String) = calls.lastOrNull { it.first == name }?.second

    /**
     * Robolectric removes the intent it returns from the shadow's queue, so each call takes the
     * next activity that from started; that activity is then run through create, start and resume
     * with the intent.
     */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    @Test
    fun simMainOpensThroughTheRouterWithItsFaqAndPackages() {
        // The intent comes from the Koin-bound ISimRouter, so SimActivity starts exactly as the
        // router builds it.
        val intent = GlobalContext.get().get<ISimRouter>().getSimActivity(app)
        val sim = Robolectric.buildActivity(ru.drarerex.sim.ui.SimActivity::class.java, intent).setup().get()
        // ifEmpty turns the still-empty text into null, so the lambda yields a value only once the
        // tariff name is set; the balance is then read without waiting.
        assertEquals("Basic", waitFor { sim.findViewById<TextView>(R.id.tariffTextView).text?.toString()?.ifEmpty { null } })
        assertEquals("150 RUB", sim.findViewById<TextView>(R.id.balanceTextView).text.toString())
        sim.findViewById<android.view.ViewGroup>(R.id.menuLinearLayout).getChildAt(0).performClick()
        val faq = next(sim, ru.drarerex.sim.ui.faq.FaqActivity::class.java)
        assertEquals("How to activate?", waitFor { faq.window.decorView.findText("How to activate?") })
        sim.findViewById<android.view.ViewGroup>(R.id.residueLinearLayout).getChildAt(0).performClick() // the internet counter
        val packages = next(sim, ru.drarerex.sim.ui.packages.PackagesActivity::class.java)
        assertEquals("Internet", waitFor { packages.window.decorView.findText("Internet") })
    }

    // Pulling the SIM's main screen refreshes it: the refresh spinner shows.
    @Test
    fun pullingTheSimScreenRefreshesIt() {
        val sim = Robolectric.buildActivity(ru.drarerex.sim.ui.SimActivity::class.java, GlobalContext.get().get<ISimRouter>().getSimActivity(app)).setup().get()
        // Waits for the first load to show a tariff, so the pull happens on a loaded screen.
        waitFor { sim.findViewById<TextView>(R.id.tariffTextView).text?.toString()?.ifEmpty { null } }
        val refresh = sim.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        backend.pullDown(refresh)
        assertEquals(true, refresh.isRefreshing)
    }

    @Test
    fun theMenusManagementItemLeadsToTheTariffListAndATariffsConditions() {
        val intent = GlobalContext.get().get<ISimRouter>().getSimActivity(app)
        val sim = Robolectric.buildActivity(ru.drarerex.sim.ui.SimActivity::class.java, intent).setup().get()
        val menu = sim.findViewById<android.view.ViewGroup>(R.id.menuLinearLayout)
        // getChildAt returns null while the menu has fewer than two entries, so this yields the
        // management entry only once the menu is built.
        waitFor { menu.getChildAt(1) }!!.performClick()
        val dialog = waitFor { sim.supportFragmentManager.fragments.filterIsInstance<ru.drarerex.sim.ui.management.ManagementDialogFragment>().firstOrNull() }!!
        backend.tap(backend.textView(dialog.requireView(), "Change tariff")!!)
        // The management dialog starts activities through its host, so the tariff list's intent is
        // taken from SimActivity.
        val tariffs = next(sim, ru.drarerex.sim.ui.tariff.list.TariffListActivity::class.java)
        assertEquals("Plus", waitFor { tariffs.window.decorView.findText("Plus") })
        // a tariff's full conditions open in the PDF screen on the document the tariff gives
        backend.tap(backend.textView(tariffs.window.decorView, "Plus")!!)
        val about = next(tariffs, ru.drarerex.sim.ui.tariff.about.TariffAboutActivity::class.java)
        waitFor { about.findViewById<TextView>(R.id.actionButton).text?.toString()?.takeIf { it == "Switch" } }!! // the tariff has loaded
        backend.tap(backend.textView(about.window.decorView, "Full tariff conditions")!!)
        // The PDF intent is checked first, by its target class and its url extra, before the
        // activity is built from it.
        val opened = shadowOf(about).nextStartedActivity
        assertEquals(ru.drarerex.sim.ui.pdf.PdfActivity::class.java.name, opened.component!!.className)
        // the document is at an address the stand-in answers, beside the API
        assertEquals(System.getProperty("gorod.api.url")!!.replace("/v1.7.2/", "/docs/sim-tariff-2.pdf"), opened.getStringExtra("url"))
        val pdf = Robolectric.buildActivity(ru.drarerex.sim.ui.pdf.PdfActivity::class.java, opened).setup().get()
        waitFor { pdf.findViewById<android.view.View>(R.id.progressBar)?.takeIf { it.visibility == android.view.View.GONE } }!! // the document has loaded
    }

    @Test
    fun promoOpensThroughTheRouterAndItsButtonOpensActivation() {
        val intent = GlobalContext.get().get<ISimRouter>().getPromoActivity(app)
        val promo = Robolectric.buildActivity(ru.drarerex.sim.ui.promo.PromoActivity::class.java, intent).setup().get()
        assertEquals("City SIM", waitFor { promo.title?.toString()?.takeIf { it == "City SIM" } })
        promo.findViewById<android.view.ViewGroup>(R.id.buttonContainer).getChildAt(0).performClick()
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        val shown = Robolectric.buildActivity(ru.drarerex.sim.ui.activation.ActivationActivity::class.java, shadowOf(promo).nextStartedActivity).setup()
        val activation = shown.get()
        assertEquals("Activation", waitFor { activation.window.decorView.findText("Activation") })
        // the activation's first screen: its text, the SIM card's picture, and "Scan" asks for the camera (refused: how to allow it)
        val screen = activation.window.decorView
        assertEquals("Scan the barcode on the SIM card", screen.findText("Scan the barcode on the SIM card"))
        assertNotNull(waitFor { activation.findViewById<android.widget.ImageView>(R.id.cardImageView).drawable })
        backend.tap(backend.textView(screen, "Scan")!!)
        // Robolectric shows no permission prompt; it records the request, and its code and
        // permissions are handed back below with a denial.
        val asked = shadowOf(activation).lastRequestedPermission!!
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        activation.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        assertEquals("Allow access to the camera to scan codes", waitFor { screen.findText("Allow access to the camera to scan codes") })
        // the camera allowed in the settings, "Scan" opens the scanner; its back arrow returns to the first screen, which shows its text, picture and "Scan" again
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        backend.tap(backend.textView(screen, "Scan")!!)
        // The scanner is a fragment inside ActivationActivity; the lambda yields its view once it
        // has been created.
        val scanner = waitFor { activation.supportFragmentManager.fragments.filterIsInstance<ru.drarerex.sim.ui.activation.scanner.ScannerFragment>().firstOrNull()?.view }!!
        backend.tap(scanner.findViewById(R.id.backButton))
        assertEquals("Scan the barcode on the SIM card", waitFor { screen.findText("Scan the barcode on the SIM card") })
        assertNotNull(waitFor { activation.findViewById<android.widget.ImageView>(R.id.cardImageView).drawable })
        assertNotNull(backend.textView(screen, "Scan"))
        shown.pause().stop().destroy() // the screen closes, and its snackbar leaves Material's snackbar queue
    }

    // Recreated (a rotation), the activation keeps one first screen instead of adding it again over the restored one.
    @Test
    fun theActivationRecreatedKeepsOneFirstScreen() {
        val shown = Robolectric.buildActivity(ru.drarerex.sim.ui.activation.ActivationActivity::class.java,
            ru.drarerex.sim.ui.activation.ActivationActivity.makeIntent(app)).setup()
        // Waits for the first screen before recreating, so there is a fragment to restore.
        waitFor { shown.get().window.decorView.findText("Activation") }
        // recreate saves the state, destroys the activity and builds a new one from that state,
        // the same path a rotation takes.
        shown.recreate()
        assertEquals("Activation", waitFor { shown.get().window.decorView.findText("Activation") })
        // Counts fragments placed in containerLayout: a restored first screen plus a newly added
        // one would give 2.
        assertEquals(1, shown.get().supportFragmentManager.fragments.count { it.id == R.id.containerLayout })
        shown.pause().stop().destroy()
    }

    @Test
    fun switchingTariffNeedsTheBalanceAndPutsTheNewTariffFirst() {
        presenter<ITariffAboutActivity, TariffAboutPresenter> { tariffId = 3 }.processActionButtonClick() // 300 > 150
        // The lambda casts the latest dialog and reads the TariffChange stored as the fragment's
        // first argument; it yields null until a next-step sheet is shown.
        assertEquals("Not enough money", waitFor { (last("showDialog")?.get(0) as? TariffNextStepDialogFragment)?.modal()?.title })
        presenter<ITariffAboutActivity, TariffAboutPresenter> { tariffId = 1 }.processActionButtonClick() // already the user's
        // Tariff 1 produces a ResultDialogFragment instead of a next-step sheet, with its
        // ResultModal stored under modal_data.
        assertEquals("Already your tariff", waitFor { (last("showDialog")?.get(0) as? ResultDialogFragment)?.modal<ResultModal>("modal_data")?.title })
        val plus = presenter<ITariffAboutActivity, TariffAboutPresenter> { tariffId = 2 }
        plus.processActionButtonClick()
        // The title check makes sure the sheet read is Plus's own and not an earlier next-step
        // sheet.
        val sheet = waitFor { (last("showDialog")?.get(0) as? TariffNextStepDialogFragment)?.modal()?.takeIf { it.title == "Switch to Plus?" } }!!
        assertEquals(listOf("Switch"), sheet.buttons?.map { it.label }) // the sheet's button in words
        // The sheet's answer is delivered directly: request key sim_next_step and a bundle whose
        // link has type SIM_BUY_TARIFF and every other field null.
        plus.processTariffNextStep("sim_next_step", bundleOf("link" to Link(LinkType.SIM_BUY_TARIFF, null, null, null, null, null)))
        assertEquals("Tariff changed", (waitFor { last("processTariffAboutResult") }!![0] as ResultModal).title)
        // Cleared so the check below only sees calls made after the switch.
        calls.clear()
        presenter<ITariffListActivity, TariffListPresenter>()
        // the list's data, not a late Tariff that the about screens' views, still attached, are shown
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Plus", "Basic", "Max"), (waitFor { calls.lastOrNull { it.first == "showData" && (it.second[0] as? List<*>)?.isNotEmpty() == true } }!!.second[0] as List<Tariff>).map { it.name })
    }

    // With 30 RUB left (Plus, 120, paid from 150) the 50 RUB package's sheet offers only Top up, and a finger on it opens the payment.
    @Test
    fun aPackageAboveTheBalanceOffersTopUpWhichOpensThePayment() {
        presenter<ITariffAboutActivity, TariffAboutPresenter> { tariffId = 2 }.processTariffNextStep("sim_next_step", bundleOf("link" to Link(LinkType.SIM_BUY_TARIFF, null, null, null, null, null)))
        assertEquals("Tariff changed", (waitFor { last("processTariffAboutResult") }!![0] as ResultModal).title)
        val sim = Robolectric.buildActivity(ru.drarerex.sim.ui.SimActivity::class.java, GlobalContext.get().get<ISimRouter>().getSimActivity(app)).setup().get()
        assertEquals("30 RUB", waitFor { sim.findViewById<TextView>(R.id.balanceTextView).text?.toString()?.ifEmpty { null } })
        // As on the main screen, the first counter opens PackagesActivity; the lambda waits until
        // the counters are built.
        waitFor { sim.findViewById<android.view.ViewGroup>(R.id.residueLinearLayout).getChildAt(0) }!!.performClick()
        val packages = next(sim, ru.drarerex.sim.ui.packages.PackagesActivity::class.java)
        backend.tap(waitFor { backend.textView(packages.window.decorView, "Add") }!!)
        val sheet = waitFor { packages.supportFragmentManager.fragments.filterIsInstance<ru.drarerex.sim.ui.packages.next_step.PackageNextStepDialogFragment>().firstOrNull()?.view }!!
        assertEquals("Not enough money", sheet.findViewById<TextView>(R.id.titleTextView).text.toString())
        backend.tap(backend.textView(sheet, "Top up")!!)
        // The started intent is only checked for its PurchaseActivity target, not built.
        assertEquals(ru.drarerex.sim.ui.purchase.PurchaseActivity::class.java.name, waitFor { shadowOf(packages).nextStartedActivity }!!.component!!.className)
    }

    // A tariff row tapped while the reloaded list has not given it a position yet (-1) opens nothing.
    @Test
    fun aTariffRowTappedBeforeItHasAPositionOpensNothing() {
        val p = presenter<ITariffListActivity, TariffListPresenter>()
        // Waits for a non-empty list, so the -1 click is tried against loaded data.
        waitFor { last("showData")?.takeIf { (it[0] as List<*>).isNotEmpty() } }
        p.proceedItemClick(-1)
        // null means openTariffAbout was never called on the view.
        assertEquals(null, last("openTariffAbout"))
    }

    // The top-up's message block without colours shows its text.
    @Test
    fun aPaymentMessageWithoutColoursShows() {
        val purchase = Robolectric.buildActivity(ru.drarerex.sim.ui.purchase.PurchaseActivity::class.java,
            ru.drarerex.sim.ui.purchase.PurchaseActivity.makeIntent(app)).setup().get()
        // Waits for the PaymentFragment and for the activity title to read Top up before showData
        // is called directly with its own data.
        val payment = waitFor { purchase.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().firstOrNull()?.takeIf { purchase.title == "Top up" } }!!
        // The Message has only its text set and all its other fields null.
        payment.showData(SimPayment("Top up", null, null, Message("Pay before noon", null, null, null, null), null, null, null, "Pay"))
        assertEquals("Pay before noon", purchase.findViewById<TextView>(R.id.messageTitleTextView).text.toString())
    }

    @Test
    fun topUpKeepsTheAmountLimitsAndStaysUnpaid() {
        val p = presenter<IPaymentFragment, PaymentPresenter>()
        // Waits for the initial showData, so the input is checked against loaded limits.
        waitFor { last("showData") }
        p.processReplenishInput("100")
        assertEquals(listOf<Any?>(0, 100, 90), last("showCurrentProgress")) // bonuses up to the amount less the 10 RUB minimum
        p.processReplenishInput("5")
        p.processActionClick()
        // Calls whose first argument is empty are skipped, so the lambda waits for the two error
        // texts.
        assertEquals(listOf<Any?>("At least 10 RUB", "From 10 RUB"), waitFor { last("showReplenishError")?.takeIf { it[0] != "" } })
        p.processReplenishInput("300")
        // 300 RUB with the bonus slider at 50 passes the checks, so the click opens the YooKassa
        // web view.
        p.processSeekbarChange(50)
        p.processActionClick()
        waitFor { last("openYooKassa") }
        p.processYooKassaWebViewResult(ActivityResult(Activity.RESULT_OK, null))
        val pushed = (waitFor { last("makeNavigationAction") }!![0] as PurchaseNavigationAction.PushFragment).fragment
        // RESULT_OK from the web view alone does not make the top-up paid: the pushed fragment's
        // SimPaymentResult has type FAILURE.
        assertEquals(SimPaymentType.FAILURE, pushed.modal<SimPaymentResult>(null)?.type)
    }

    @Test
    fun iccidCheckShowsAnErrorModalForAnUnknownCardAndTheNextStepForAKnownOne() {
        val p = presenter<IScannerFragment, ScannerPresenter>()
        // A barcode reading 1234 is answered with an error modal and no navigation.
        p.processBarcodeDetected(barcode("1234"))
        assertEquals("SIM card not recognised", (waitFor { last("showErrorModal") }!![0] as ResultModal).title)
        // Seven digits followed by twelve zeros, 19 characters in all, is accepted and pushes the
        // next activation step.
        p.processBarcodeDetected(barcode("8970199" + "0".repeat(12)))
        val action = waitFor { last("makeNavigationAction") }!![0] as ActivationNavigationAction.PushFragment
        assertEquals(ActivationStepFragment::class.java, action.fragment.javaClass)
    }

    /**
     * Wraps a proxy BarcodeSource in ML Kit's Barcode: getRawValue returns raw, and int-returning
     * methods return 0 because null cannot become a primitive. Every other method returns null.
     */
    private fun barcode(raw: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when { m.name == "getRawValue" -> raw; m.returnType == Integer.TYPE -> 0; else -> null }
    } as BarcodeSource)

    /**
     * The sheet's TariffChange is read as its first argument, whatever its key.
     */
    private fun TariffNextStepDialogFragment.modal() = modal<TariffChange>(null)

    /**
     * Reads the argument under key, or under the bundle's first key when key is null.
     * requireArguments throws when there are no arguments, and a null key on an empty bundle
     * throws NoSuchElementException. The cast is unchecked, so a wrong T fails only where the
     * value is used.
     */
    @Suppress("DEPRECATION")
    private fun <T> Fragment.modal(key: String?): T? = requireArguments().let { b -> b.get(key ?: b.keySet().first()) } as T?

    private fun android.view.View.findText(text: String): String? = when {
        // Depth-first search that returns the searched text when any TextView below, buttons
        // included, shows exactly it, and null otherwise. assertEquals(text, findText(text))
        // therefore passes only when the text is in the view tree.
        this is TextView && this.text?.toString() == text -> text
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}

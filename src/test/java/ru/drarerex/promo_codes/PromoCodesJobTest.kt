package ru.drarerex.promo_codes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.tap
import backend.textView
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.promo_codes.di.promoCodesModule
import ru.drarerex.promo_codes.ui.PromoCodesFragment
import ru.drarerex.repo.repositories.PromoCodeRepository
import java.lang.reflect.Proxy

// Promo code entry: the screen opens through IPromoCodesRouter with a code to preview, enables
// sending only from the metadata's minimum length, activates a code once (the archive under its titled bar
// opens with it) and refuses it again.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoCodesJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        startKoin {
            modules(module { single { ru.drarerex.repo.handlers.ResponseHandler() } }, promoCodesModule, module {
                single<IPromoCodeRepository> { PromoCodeRepository(ScreenHost.gorodService()) }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Test
    fun previewedCodeIsCheckedForLengthActivatedOnceAndRefusedTheSecondTime() {
        val fragment = GlobalContext.get().get<IPromoCodesRouter>().getPromoCodesFragment("gorod1")
        val view = ScreenHost.open(fragment).let { fragment.requireView() }
        val code = view.findViewById<EditText>(R.id.codeEditText)
        val send = view.findViewById<View>(R.id.promoActionImageView)
        assertEquals("Enter a code", waitFor { view.findViewById<TextView>(R.id.firstTitleTextView).text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("GOROD1", code.text.toString()) // the preview goes through the all-caps filter
        // the bottom bar: the archive's entry, titled
        val archiveBar = view.findViewById<TextView>(R.id.secondTitleTextView)
        assertEquals("My promo codes", archiveBar.text.toString())
        assertTrue(archiveBar.isShown)

        code.setText("GOR") // below the metadata's minimum of 6
        assertFalse(send.isEnabled)
        code.setText("gorod1")
        assertTrue(send.isEnabled)

        send.performClick()
        // The archive reloads with the activated code, and the field is cleared.
        assertTrue(waitFor { view.findViewById<View>(R.id.archiveEmptyTextView).takeIf { it.visibility != View.VISIBLE } } != null)
        assertEquals("", code.text.toString())
        // The archive opens with the activated code; a tap on its bar closes it.
        assertTrue(waitFor { textView(view, "GOROD1") } != null)
        tap(archiveBar)
        assertFalse(view.findViewById<View>(R.id.archiveRecyclerView).isShown)

        code.setText("GOROD1")
        send.performClick()
        assertTrue(waitFor { view.findViewById<View>(R.id.promoWarningImageView).takeIf { it.visibility == View.VISIBLE } } != null)
        assertFalse(view.findViewById<View>(R.id.promoActionImageView).visibility == View.VISIBLE)
    }

    // A promo code whose load fails says so and closes its dialog, instead of leaving it blank with a button that does nothing.
    @Test
    fun aPromoCodeThatFailsToLoadSaysSoAndClosesItsDialog() {
        val codes = GlobalContext.get().get<IPromoCodeRepository>()
        loadKoinModules(module {
            single<IPromoCodeRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPromoCodeRepository::class.java)) { _, m, args ->
                if (m.name == "getPromoCode") Single.error<Any>(java.io.IOException("offline")) else m.invoke(codes, *args.orEmpty())
            } as IPromoCodeRepository }
        })
        val fragment = GlobalContext.get().get<IPromoCodesRouter>().getPromoCodesFragment(null) as PromoCodesFragment
        val host = ScreenHost.open(fragment)
        fragment.showPromoCodeDialogFragment(1) // as a tap on an archived code does
        assertEquals(fragment.getString(R.string.toast_connection_error), waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(waitFor { true.takeIf { host.supportFragmentManager.findFragmentByTag("PromoCodeDialogFragment") == null } } == true)
    }
}

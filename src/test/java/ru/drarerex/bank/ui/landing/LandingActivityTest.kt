package ru.drarerex.bank.ui.landing

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.bank.R
import ru.drarerex.bank.fake
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.routers.IHelpRouter

// The bank flow opens the landing when the user has no bank card yet (BankPresenter.openLanding).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LandingActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensTheBanksLandingPage() {
        startKoin {
            modules(module {
                single { fake<IBankAuthRepository>() }
                single { fake<IHelpRouter>() }
                factory { LandingPresenter(fake<IAnalyticsManager>()) }
            })
        }
        val intent = LandingActivity.makeIntent(
            ApplicationProvider.getApplicationContext(), "https://bank.example/landing", "https://bank.example/bind",
        )

        val activity = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://bank.example/landing", shadowOf(webView).lastLoadedUrl)
    }
}

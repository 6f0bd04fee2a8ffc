package ru.drarerex.bank.ui.otp_login

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenErrorCodeException
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenResult
import ru.drarerex.bank.R
import ru.drarerex.bank.fake
import ru.drarerex.bank.recorder
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankAuthRepository

// The bank's server and the SDK's auth client aren't in the build yet, so the repository is a fake
// bank: it sends an SMS code and takes only that code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpLoginPresenterTest {

    private val sentCode = "4815"
    private val calls = mutableListOf<String>()
    private var loggedIn = false

    @Before
    fun setUp() {
        val sms = object : AuthenticateResult {
            override val phone = "+7 999 000-11-22"
            override val smsResendDelay = 60_000L
        }
        val repository = fake<IBankAuthRepository>(
            "authenticate" to { _ -> Single.just(sms) },
            "token" to { a ->
                if (a[0] == sentCode) Single.just(object : TokenResult {})
                else Single.error<TokenResult>(TokenErrorCodeException("OTPA.01005"))
            },
            "login" to { _ -> Completable.fromAction { loggedIn = true } },
        )
        startKoin {
            modules(module {
                single { repository }
                factory { OtpLoginPresenter(fake<IAnalyticsManager>()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun enter(code: String): OtpLoginPresenter {
        val presenter = OtpLoginPresenter(fake<IAnalyticsManager>())
        presenter.cardNumber = "2200 1234 5678 9012"
        presenter.attachView(recorder<IOtpLoginActivity>(calls))
        shadowOf(Looper.getMainLooper()).idle()
        presenter.processCodeInput(code)
        presenter.processActionClick()
        shadowOf(Looper.getMainLooper()).idle()
        return presenter
    }

    @Test
    fun theScreenOpensOnTheCodeSentToTheCardsPhone() {
        val intent = OtpLoginActivity.makeIntent(ApplicationProvider.getApplicationContext(), "2200 1234 5678 9012")

        val activity = Robolectric.buildActivity(OtpLoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val subtitle = activity.findViewById<TextView>(R.id.subtitleTextView)!!.text.toString()
        assertTrue(subtitle, subtitle.contains("999"))
    }

    @Test
    fun theSentCodeLogsIn() {
        enter(sentCode)

        assertTrue(calls.contains("showPhoneNumber(+7 999 000-11-22)"))
        assertTrue(calls.contains("showActionAvailability(true,false)"))
        assertTrue(loggedIn)
        assertTrue(calls.contains("showSuccess"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        enter("0000")

        assertFalse(loggedIn)
        assertFalse(calls.contains("showSuccess"))
        assertTrue(calls.contains("showOtpErrorVisibility(true)"))
        assertTrue(calls.contains("showActionProcessingState(ERROR,false)"))
    }

    @Test
    fun aShortCodeKeepsTheActionOff() {
        enter("48")

        assertTrue(calls.contains("showActionAvailability(false,false)"))
    }
}

package ru.drarerex.auth.ui.sign_up

import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.text
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordViewAction
import ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordViewModel
import ru.drarerex.auth.ui.sign_up.optional_fields.OptionalFieldsViewAction
import ru.drarerex.auth.ui.sign_up.optional_fields.OptionalFieldsViewModel
import ru.drarerex.auth.ui.sign_up.otp.OtpViewAction
import ru.drarerex.auth.ui.sign_up.otp.OtpViewModel
import ru.drarerex.auth.ui.sign_up.password.PasswordViewAction
import ru.drarerex.auth.ui.sign_up.password.PasswordViewModel
import ru.drarerex.auth.ui.sign_up.phone.PhoneViewAction
import ru.drarerex.auth.ui.sign_up.phone.PhoneViewModel
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.routers.IAuthRouter
import ru.drarerex.core.storage.ISecurePreferences

// Sign-up from its router to its end, as App's Koin runs it against the API stand-in: each step's screen
// gets what a user types and taps (through the view model its screen feeds), then the next screen opens;
// at the end the new user is signed in and the main screen is started.
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        // Frames only as the clock moves: the screens' loading indicators animate endlessly
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    private fun input(text: String) = InputTextFieldState(TextFieldValue(text, TextRange(text.length)))

    @Suppress("RestrictedApi")
    private inline fun <reified F : Fragment, reified V : ViewModel> SignUpActivity.step(): V = waitFor {
        supportFragmentManager.executePendingTransactions()
        (supportFragmentManager.findFragmentById(R.id.containerLayout) as? F)
            ?.let { f -> f.viewModelStore.keys().firstNotNullOfOrNull { f.viewModelStore[it] as? V } }
    } ?: error("${F::class.simpleName} is not shown: ${supportFragmentManager.findFragmentById(R.id.containerLayout)}")

    @Test
    fun aNewUserSignsUpStepByStepAndLandsOnTheMainScreen() {
        val intent = GlobalContext.get().get<IAuthRouter>().getSignUpActivity(ApplicationProvider.getApplicationContext(), null)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()

        activity.step<ru.drarerex.auth.ui.sign_up.phone.PhoneFragment, PhoneViewModel>().run {
            waitFor { container.stateFlow.value.agreements.takeIf { it.isNotEmpty() } }
            // the agreement's body is HTML: its link reads as its word
            assertTrue(waitFor { composeNodes(activity.window.decorView).firstOrNull { it.text() == "I accept the rules" } } != null)
            process(PhoneViewAction.OnPhoneChange(input("9161234567")))
            process(PhoneViewAction.OnAgreementClick(0))
            waitFor { container.stateFlow.value.actionAvailability.takeIf { it } }
            process(PhoneViewAction.OnActionClick)
        }
        activity.step<ru.drarerex.auth.ui.sign_up.otp.OtpFragment, OtpViewModel>().run {
            // the code may be asked again in a minute: the timer counts down from the time the server gave
            waitFor { container.stateFlow.value.timer }
            process(OtpViewAction.OnCodeChange(input(checkNotNull(api.issuedCode("+79161234567")) { "no code sent: ${container.stateFlow.value}" })))
        }
        activity.step<ru.drarerex.auth.ui.sign_up.password.PasswordFragment, PasswordViewModel>().run {
            // each tap on the keypad lands before the next
            "2468".forEachIndexed { i, d -> waitFor { container.stateFlow.value.input.takeIf { it.length == i } }; process(PasswordViewAction.OnDigitClick("$d")) }
        }
        activity.step<ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordFragment, ConfirmPasswordViewModel>().run {
            "2468".forEachIndexed { i, d -> waitFor { container.stateFlow.value.input.takeIf { it.length == i } }; process(ConfirmPasswordViewAction.OnDigitClick("$d")) }
        }
        // the device offers to sign in by biometrics: the user declines
        val biometrics = waitFor { ShadowDialog.getLatestDialog()?.takeIf { d ->
            d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.auth_use_biometric) } }!!
        biometrics.findViewById<Button>(android.R.id.button2).performClick()
        activity.step<ru.drarerex.auth.ui.sign_up.optional_fields.OptionalFieldsFragment, OptionalFieldsViewModel>().run {
            waitFor { container.stateFlow.value.stations.takeIf { it.isNotEmpty() } }
            process(OptionalFieldsViewAction.OnChangeEmail(input("new@citycard.example")))
            process(OptionalFieldsViewAction.OnActionClick)
        }

        val main = waitFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("+79161234567", GlobalContext.get().get<ISecurePreferences>().phone)
    }
}

/*
 * Drives a sign-in on Robolectric from the intent IAuthRouter builds to the start of MainActivity,
 * on a device whose biometrics report available. screen reaches the view model of whichever
 * fragment fills containerLayout, and the test feeds it actions, waiting for each screen's title
 * first. setUp readies WorkManager and the API before the activity is built; tearDown resets the
 * global choreographer pause, Koin and the API.
 */
package ru.drarerex.auth.ui.sign_in

import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.startUnderApp
import com.miletra.gorod.App
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_in.otp.OtpViewAction
import ru.drarerex.auth.ui.sign_in.otp.OtpViewModel
import ru.drarerex.auth.ui.sign_in.password.PasswordViewAction
import ru.drarerex.auth.ui.sign_in.password.PasswordViewModel
import ru.drarerex.auth.ui.sign_in.phone.PhoneViewAction
import ru.drarerex.auth.ui.sign_in.phone.PhoneViewModel
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.routers.IAuthRouter

// Sign-in through its screens as App runs it, on a phone with biometrics: phone, the code the stand-in
// sent, a password, the biometrics question answered, then the main screen.
@RunWith(RobolectricTestRunner::class)
class SignInToMainTest {

    /**
     * Typed as App: the cast fails unless the test runs under App.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        api.startUnderApp()
        // Robolectric's biometric shadow reports that the device can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Frames only as the clock moves: the screens' loading spinners would keep the looper busy
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // The pause is a static flag, so it is reset here before other tests in the process run.
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    @Suppress("RestrictedApi")
    private inline fun <reified T : ViewModel> SignInActivity.screen(): T = waitFor {
        // Applies transactions the previous screen's action committed, so the lookup finds the new
        // fragment rather than the old one.
        supportFragmentManager.executePendingTransactions()
        // Takes the first stored view model that casts to the reified T; the block gives null
        // until such a fragment is in the container, and the final !! fails the test if waitFor
        // yields null.
        supportFragmentManager.findFragmentById(R.id.containerLayout)?.let { f: Fragment ->
            f.viewModelStore.keys().firstNotNullOfOrNull { f.viewModelStore[it] as? T }
        }
    }!!

    @Test
    fun answeringTheBiometricsQuestionOpensTheMainScreen() {
        val intent = GlobalContext.get().get<IAuthRouter>().getSignInActivity(app, null)
        val activity = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()

        activity.screen<PhoneViewModel>().run {
            // A non-empty title marks the screen's state as loaded before any action is sent.
            waitFor { container.stateFlow.value.title.takeIf { it.isNotEmpty() } }
            process(PhoneViewAction.OnPhoneChange(InputTextFieldState().updateText("9161234567")))
            process(PhoneViewAction.OnActionClick)
        }
        activity.screen<OtpViewModel>().run {
            waitFor { container.stateFlow.value.title.takeIf { it.isNotEmpty() } }
            // The code is whatever the API issued for this number; !! fails if none was.
            process(OtpViewAction.OnCodeChange(InputTextFieldState().updateText(api.issuedCode("9161234567")!!)))
        }
        activity.screen<PasswordViewModel>().run { "1234".forEach { process(PasswordViewAction.OnDigitClick("$it")) } }

        val question = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } as AlertDialog? }!!
        assertEquals(app.getString(R.string.auth_use_biometric_next), shadowOf(question).message.toString())
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }?.component?.className)
    }
}

/*
 * Drives the sign-in flow's view models and screens against the server that AuthTestGraph starts,
 * with a fresh Koin graph per test. View models are driven directly by process() calls. Their
 * Orbit containers are observed through two helpers: nextEffect returns the first side effect and
 * awaitState returns a state that passes a check, both polling the main looper with idleUntil.
 * Screens are checked only for which fragment SignInActivity shows first. The two confirm dialogs
 * are shown on a plain activity, with their presenters loaded into Koin, and their fragment
 * results are read back.
 */
package ru.drarerex.auth.ui.sign_in

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.drarerex.auth.AuthTestGraph
import ru.drarerex.auth.R
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.phone_confirm.RecoveryPhoneConfirmDialogFragment
import ru.drarerex.auth.ui.recovery.phone_confirm.RecoveryPhoneConfirmPresenter
import ru.drarerex.auth.ui.sign_in.phone_confirm.SignInPhoneConfirmDialogFragment
import ru.drarerex.auth.ui.sign_in.phone_confirm.SignInPhoneConfirmPresenter
import ru.drarerex.auth.ui.sign_in.otp.OtpSideEffect
import ru.drarerex.auth.ui.sign_in.otp.OtpViewAction
import ru.drarerex.auth.ui.sign_in.otp.OtpViewModel
import ru.drarerex.auth.ui.sign_in.password.PasswordFragment
import ru.drarerex.auth.ui.sign_in.password.PasswordSideEffect
import ru.drarerex.auth.ui.sign_in.password.PasswordViewAction
import ru.drarerex.auth.ui.sign_in.password.PasswordViewModel
import ru.drarerex.auth.ui.sign_in.phone.PhoneFragment
import ru.drarerex.auth.ui.sign_in.phone.PhoneSideEffect
import ru.drarerex.auth.ui.sign_in.phone.PhoneViewAction
import ru.drarerex.auth.ui.sign_in.phone.PhoneViewModel
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthAuthorizationPhoneMetadata
import ru.drarerex.core.model.network.AuthNextScreenType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.routers.IAuthRouter
import ru.drarerex.core.storage.ISessionStorage

// Sign in: phone -> SMS code -> password -> signed in, against the API stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    private lateinit var api: GorodApiStandIn
    /**
     * A getter, so each use reads the Koin context that the current test started.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        api = AuthTestGraph.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = AuthTestGraph.stop(api)

    // The main looper is run while waiting: the view models' intents and the answers meet there.
    private fun <S : Any, E : Any> ContainerHost<S, E>.nextEffect(): E {
        // A thread-safe list, because effects may be added from whichever thread the flow emits on
        // while the test thread polls the list.
        val seen = CopyOnWriteArrayList<E>()
        // With Dispatchers.Unconfined, the collection starts inside launch itself, so it is
        // running before the looper is idled.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { container.sideEffectFlow.collect { seen += it } }
        AuthTestGraph.idleUntil { seen.isNotEmpty() }
        // The collector is cancelled after the wait, so it does not stay attached to the container
        // for the rest of the test.
        job.cancel()
        // Only the first effect is returned, even if several arrived. If none arrived within the
        // time limit, first() throws NoSuchElementException.
        return seen.first()
    }

    // The state is collected as the screen collects it (collectAsState): a container loads its data when first collected.
    private fun <S : Any> ContainerHost<S, *>.awaitState(check: (S) -> Boolean): S {
        val job = CoroutineScope(Dispatchers.Unconfined).launch { container.stateFlow.collect {} }
        // The check is applied to stateFlow.value on each pass, so a state that passed and was
        // then replaced between passes is not seen.
        AuthTestGraph.idleUntil { check(container.stateFlow.value) }
        job.cancel()
        // If the wait timed out, the state is returned unchecked, and the caller's assertions fail
        // on it.
        return container.stateFlow.value
    }

    // Started but not shown: the compose screens' loading spinners would keep the looper busy.
    private fun firstFragment(controller: ActivityController<SignInActivity>): Fragment? {
        val fm = controller.create().start().resume().get().supportFragmentManager
        // executePendingTransactions runs on every pass, so a transaction the activity committed
        // is applied before findFragmentById looks.
        AuthTestGraph.idleUntil { fm.executePendingTransactions(); fm.findFragmentById(R.id.containerLayout) != null }
        return fm.findFragmentById(R.id.containerLayout)
    }

    /**
     * Every text input goes through InputTextFieldState.updateText, as the screens' fields would.
     */
    private fun input(text: String) = InputTextFieldState().updateText(text)

    private fun sendPhone(phone: String): PhoneSideEffect {
        // The phone is sent only once the view model's state has loaded, which shows here as a
        // non-empty title.
        val vm = PhoneViewModel(koin.get()).apply { awaitState { it.title.isNotEmpty() } }
        vm.process(PhoneViewAction.OnPhoneChange(input(phone)))
        vm.process(PhoneViewAction.OnActionClick)
        // Whatever side effect comes first after the click is returned, of any type.
        return vm.nextEffect()
    }

    private fun next(type: AuthNextScreenType) =
        SignInNavigationAction.OpenSignInByNextScreen(type)

    @Test
    fun routerOpensSignInOnThePhoneStep() {
        val intent = koin.get<IAuthRouter>().getSignInActivity(ApplicationProvider.getApplicationContext(), null)
        assertTrue(firstFragment(Robolectric.buildActivity(SignInActivity::class.java, intent)) is PhoneFragment)
    }

    @Test
    fun issuedCodeAndPasswordSignIn() {
        // For this phone, the server's answer leads to PHONE_CONFIRM, the SMS step.
        assertEquals(PhoneSideEffect.OnNavigationAction(next(AuthNextScreenType.PHONE_CONFIRM)), sendPhone("9161234567"))

        // The OTP view model is built by Koin with a single null parameter.
        val otp = koin.get<OtpViewModel> { parametersOf(null) }
        otp.awaitState { it.title.isNotEmpty() }
        // issuedCode gives back the code the server issued for this phone; !! fails the test if
        // none was issued.
        otp.process(OtpViewAction.OnCodeChange(input(api.issuedCode("9161234567")!!)))
        assertEquals(OtpSideEffect.OnNavigationAction(next(AuthNextScreenType.PASSWORD)), otp.nextEffect())

        // Biometrics were declined before, so the password leads straight to the main screen.
        koin.get<ru.drarerex.core.storage.IPreferences>().hasBiometricAgreement = false
        // The password view model comes from the same graph, so it sees the preference set just
        // above.
        val password = koin.get<PasswordViewModel>()
        "1234".forEach { password.process(PasswordViewAction.OnDigitClick("$it")) }
        assertEquals(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain), password.nextEffect())
        // A stored token shows that sign-in reached session storage, not only the navigation.
        assertNotNull(koin.get<ISessionStorage>().token)
    }

    @Test
    fun wrongCodeShowsTheErrorAndClearsTheCode() {
        sendPhone("9161234567")
        val otp = koin.get<OtpViewModel> { parametersOf(null) }
        otp.awaitState { it.title.isNotEmpty() }
        // The wrong code is chosen so it always differs from the issued one: "1111" unless that is
        // the real code, then "2222".
        val wrong = if (api.issuedCode("9161234567") == "1111") "2222" else "1111"
        otp.process(OtpViewAction.OnCodeChange(input(wrong)))
        // Waiting for errorMsg and then reading codeInput from the same state shows both changes
        // made together.
        val state = otp.awaitState { it.errorMsg != null }
        assertEquals("Wrong code", state.errorMsg)
        assertEquals("", state.codeInput.value.text)
    }

    @Test
    fun rejectedPhoneShowsTheServerMessage() {
        val vm = PhoneViewModel(koin.get()).apply { awaitState { it.title.isNotEmpty() } }
        vm.process(PhoneViewAction.OnPhoneChange(input("12")))
        // The wait ensures the two digits have reached the state before actionAvailability is read
        // from that same state.
        assertEquals(false, vm.awaitState { it.phoneNumberInput.value.text == "12" }.actionAvailability)
        // The click is still sent with the action unavailable, and the server's rejection must
        // reach errorMsg.
        vm.process(PhoneViewAction.OnActionClick)
        assertEquals("Invalid phone number", vm.awaitState { it.errorMsg != null }.errorMsg)
    }

    @Test
    fun phoneMetadataFailureEndsTheLoading() {
        // Kotlin class delegation forwards every call to the graph's repository, except
        // getAuthorizationPhoneMetadata, which now fails as a network error would.
        val offline = object : IAuthRepository by koin.get<IAuthRepository>() {
            override fun getAuthorizationPhoneMetadata() = Single.error<AuthAuthorizationPhoneMetadata>(IOException("No network"))
        }
        // The wait ends on any state that is not Loading. The assertion then requires that state
        // to be None.
        assertEquals(ScreenState.None, PhoneViewModel(offline).awaitState { it.screenState !is ScreenState.Loading }.screenState)
    }

    @Test
    fun fingerprintAgreementBeforeAFullCodeSavesNoCode() {
        val password = koin.get<PasswordViewModel>()
        "12".forEach { password.process(PasswordViewAction.OnDigitClick("$it")) }
        // Waiting for both digits to register puts the fingerprint click after them.
        password.awaitState { it.input.length == 2 }
        password.process(PasswordViewAction.OnFingerPrintClick)
        assertEquals(PasswordSideEffect.OnBiometricAgreementAction(isFinishing = false), password.nextEffect())
        // The agreement is accepted while only two digits have been entered.
        password.process(PasswordViewAction.OnBiometricAgreementResult(accepted = true, isFinishing = false))
        // joinIntents waits for all queued intents. It runs on Dispatchers.Default because the
        // test thread must keep driving the looper meanwhile.
        val answered = CoroutineScope(Dispatchers.Default).launch { password.container.joinIntents() }
        AuthTestGraph.idleUntil { answered.isCompleted }
        // No password is stored, since the code was incomplete when the agreement was given.
        assertNull(koin.get<ru.drarerex.core.storage.ISecurePreferences>().password)
    }

    @Test
    fun storedPhoneOfAnAuthenticatedUserStartsOnThePassword() {
        // The phone and the authenticated flag are set before the activity starts, so
        // SignInActivity reads them at creation.
        koin.get<ru.drarerex.core.storage.ISecurePreferences>().phone = "9161234567"
        koin.get<ru.drarerex.core.storage.IPreferences>().isAuthenticated = true
        // The activity is built without an intent. The stored state alone decides that the
        // password step comes first.
        assertTrue(firstFragment(Robolectric.buildActivity(SignInActivity::class.java)) is PasswordFragment)
    }

    // The recovery's confirm dialog opened before its metadata (no modal): its button posts an empty result and closes it.
    @Test
    fun recoveryConfirmWithoutAModalPostsNoTypeAndCloses() {
        // The dialog's presenter is added as a factory to the graph that setUp started.
        loadKoinModules(module { factory { RecoveryPhoneConfirmPresenter() } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var result: Bundle? = null
        // The listener is bound to the activity as its lifecycle owner and receives results only
        // while the activity is started, which setup() has done.
        activity.supportFragmentManager.setFragmentResultListener("auth_recovery_phone_confirm", activity) { _, b -> result = b }
        val dialog = RecoveryPhoneConfirmDialogFragment.newInstance(null)
        dialog.show(activity.supportFragmentManager, null)
        // Idling lets the dialog's show transaction complete, so requireView() finds its view.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The key must be present with a null value, which a bundle lacking the key would not
        // satisfy.
        assertTrue(result!!.containsKey("type"))
        assertNull(result!!.getSerializable("type"))
        // An empty fragment list shows that the dialog removed itself after posting.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    // The sign-in phone dialog's change-phone button posts an empty type (go back) and closes.
    @Test
    fun signInConfirmChangePhonePostsNoTypeAndCloses() {
        // As in the recovery test, the presenter is loaded into the running graph before the
        // dialog asks for it.
        loadKoinModules(module { factory { SignInPhoneConfirmPresenter() } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("auth_sign_in_phone_confirm", activity) { _, b -> result = b }
        val dialog = SignInPhoneConfirmDialogFragment.newInstance(null)
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The change-phone button, not the action button, is the one expected to post the empty
        // type.
        dialog.requireView().findViewById<View>(R.id.changePhoneButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result!!.containsKey("type"))
        assertNull(result!!.getSerializable("type"))
        // The fragment manager has no fragments left, so the dialog closed after posting its
        // result.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}

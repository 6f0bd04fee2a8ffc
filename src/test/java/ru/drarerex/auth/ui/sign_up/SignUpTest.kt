/*
 * Two checks under a plain Application, each with the API and DI graph set up and taken down by
 * AuthTestGraph. One builds the sign-up activity from the router's intent and waits until
 * PhoneFragment fills containerLayout; the other hosts the phone-confirm dialog alone in a bare
 * FragmentActivity and reads what it posts through the fragment result API.
 */
package ru.drarerex.auth.ui.sign_up

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.auth.AuthTestGraph
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_up.phone.PhoneFragment
import ru.drarerex.auth.ui.sign_up.phone_confirm.SignUpPhoneConfirmDialogFragment
import ru.drarerex.auth.ui.sign_up.phone_confirm.SignUpPhoneConfirmPresenter
import ru.drarerex.core.routers.IAuthRouter

// Sign up opens from its router, starts a registration on the server and shows the phone step.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpTest {
    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        // The API that start returns is kept for AuthTestGraph.stop.
        api = AuthTestGraph.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = AuthTestGraph.stop(api)

    @Test
    fun startsTheRegistrationOnThePhoneStep() {
        val intent = GlobalContext.get().get<IAuthRouter>().getSignUpActivity(ApplicationProvider.getApplicationContext(), null)
        // Started but not shown: the compose screen's loading spinner would keep the looper busy.
        val fm = Robolectric.buildActivity(SignUpActivity::class.java, intent).create().start().resume().get().supportFragmentManager
        // The condition applies pending transactions itself, so a committed fragment counts as
        // soon as it is added.
        AuthTestGraph.idleUntil { fm.executePendingTransactions(); fm.findFragmentById(R.id.containerLayout) != null }
        assertTrue(fm.findFragmentById(R.id.containerLayout) is PhoneFragment)
    }

    // The sign-up's confirm dialog: its change-phone button posts an empty result and closes it.
    @Test
    fun signUpConfirmChangePhonePostsNoTypeAndCloses() {
        // Adds a presenter factory to the graph AuthTestGraph started.
        loadKoinModules(module { factory { SignUpPhoneConfirmPresenter() } })
        // The theme goes on before setup, so the dialog's layout can resolve AppTheme attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var result: Bundle? = null
        // Tied to the activity's lifecycle: the result is delivered only while it is at least
        // started, which setup has done.
        activity.supportFragmentManager.setFragmentResultListener("auth_sign_up_phone_confirm", activity) { _, b -> result = b }
        val dialog = SignUpPhoneConfirmDialogFragment.newInstance(null)
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.changePhoneButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // containsKey and a null value together mean the key was posted empty, not left out.
        assertTrue(result!!.containsKey("type"))
        assertNull(result!!.getSerializable("type"))
        // No fragments left means the dialog dismissed itself.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}

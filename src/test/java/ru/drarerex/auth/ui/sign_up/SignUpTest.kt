package ru.drarerex.auth.ui.sign_up

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.auth.AuthTestGraph
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_up.phone.PhoneFragment
import ru.drarerex.core.routers.IAuthRouter

// Sign up opens from its router, starts a registration on the server and shows the phone step.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpTest {
    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        api = AuthTestGraph.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = AuthTestGraph.stop(api)

    @Test
    fun startsTheRegistrationOnThePhoneStep() {
        val intent = GlobalContext.get().get<IAuthRouter>().getSignUpActivity(ApplicationProvider.getApplicationContext(), null)
        // Started but not shown: the compose screen's loading spinner would keep the looper busy.
        val fm = Robolectric.buildActivity(SignUpActivity::class.java, intent).create().start().resume().get().supportFragmentManager
        AuthTestGraph.idleUntil { fm.executePendingTransactions(); fm.findFragmentById(R.id.containerLayout) != null }
        assertTrue(fm.findFragmentById(R.id.containerLayout) is PhoneFragment)
    }
}

package ru.drarerex.troika_confirmation

import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.unused
import backend.P10Host.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.repo.repositories.TroikaRepository
import ru.drarerex.troika_confirmation.di.troikaConfirmationModule
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberFragment
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewAction
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewModel
import ru.drarerex.troika_confirmation.ui.troika_confirmation.TroikaConfirmationActivity

// P13 card confirmation: the activity opens from the router's intent, loads the binding metadata
// from the stand-in and, KYC being done, starts at the number step (Next needs all 10 digits).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TroikaConfirmationJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        startKoin {
            modules(troikaConfirmationModule, module {
                single { ru.drarerex.repo.handlers.ResponseHandler() }
                single<ITroikaRepository> { TroikaRepository(P10Host.gorodService()) }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
                single { unused<ru.drarerex.core.managers.IFileManager>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Suppress("RestrictedApi")
    @Test
    fun confirmationOpensAtTheNumberStepWhichNeedsTenDigits() {
        val intent = GlobalContext.get().get<ITroikaConfirmationRouter>().getTroikaConfirmationActivity(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TroikaConfirmationActivity::class.java, intent).setup().get()
        val fragment = waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as? TroikaNumberFragment }!!
        val model = waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaNumberViewModel } } }!!
        fun enabled(digits: String): Boolean {
            model.process(TroikaNumberViewAction.OnTroikaNumberChange(InputTextFieldState().updateText(digits)))
            return waitFor { model.container.stateFlow.value.takeIf { it.troikaNumberInput.value.text == digits } }!!.actionAvailability
        }
        assertEquals(false, enabled("123456789"))
        assertEquals(true, enabled("1234567890"))
        assertEquals(false, enabled("12345678901"))
    }
}

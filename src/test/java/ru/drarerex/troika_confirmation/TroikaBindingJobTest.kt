package ru.drarerex.troika_confirmation

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.finger
import backend.signIn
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.troika_confirmation.databinding.FragmentTroikaConfirmationStationsBinding
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberFragment
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewAction
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewModel
import ru.drarerex.troika_confirmation.ui.stations.StationsFragment
import ru.drarerex.troika_confirmation.ui.troika_confirmation.TroikaConfirmationActivity

// Card binding, signed in (Koin as App starts it, the API stand-in): the confirmation opens from the
// router's intent at the number step; a 10-digit number leads to the stations step, which refuses stations
// that are not the card's last ones and binds the card with the right ones, closing with the result modal.
@RunWith(RobolectricTestRunner::class)
class TroikaBindingJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
        // the user's name, surname and e-mail given (TroikaConfirmationJobTest fills them in), the binding starts at the number
        GlobalContext.get().get<IProfileRepository>().updateUserKyc("Anna", "Smirnova", "anna@example.com").blockingGet()
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Suppress("RestrictedApi")
    @Test
    fun aCardIsBoundByTheStationsOfItsLastTrips() {
        val intent = GlobalContext.get().get<ITroikaConfirmationRouter>().getTroikaConfirmationActivity(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TroikaConfirmationActivity::class.java, intent).setup().get()
        val number = waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as? TroikaNumberFragment }!!
        val model = waitFor { number.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaNumberViewModel } } }!!
        model.process(TroikaNumberViewAction.OnTroikaNumberChange(InputTextFieldState().updateText("0001234567")))
        model.process(TroikaNumberViewAction.OnActionClick)

        val stations = waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as? StationsFragment }!!
        val binding = FragmentTroikaConfirmationStationsBinding.bind(stations.requireView())
        waitFor { binding.subtitleTextView.text.toString().takeIf { it.isNotEmpty() } }
        // a station is typed as a user types it: a finger on the field (a finger's height), then the keyboard
        fun type(field: EditText, text: String) {
            assertTrue(field.height >= 48 * field.resources.displayMetrics.density)
            finger(field)
            activity.window.currentFocus!!.onCreateInputConnection(EditorInfo())!!.run { setSelection(0, field.length()); commitText(text, 1) }
        }
        fun send(first: String, second: String) {
            type(binding.firstStationEditText, first)
            type(binding.secondStationEditText, second)
            binding.actionButton.performClick()
        }
        send("Arbatskaya", "Sokol")
        assertEquals("These are not the stations of the card's last trips", waitFor { ShadowToast.getTextOfLatestToast() })
        send("Kurskaya", "Kievskaya")
        waitFor { activity.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Card bound", shadowOf(activity).resultIntent.getParcelableExtra<TroikaBindingResultModal>("modal_data")?.title)
    }
}

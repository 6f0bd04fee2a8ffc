package ru.drarerex.troika_confirmation

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.finger
import backend.signIn
import backend.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_confirmation.databinding.FragmentTroikaConfirmationUserDataBinding
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberFragment
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewAction
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewModel
import ru.drarerex.troika_confirmation.ui.troika_confirmation.TroikaConfirmationActivity
import ru.drarerex.troika_confirmation.ui.user_data.UserDataFragment

// Card confirmation, signed in as a new user (Koin as App starts it, the API stand-in): the activity opens from the
// router's intent, loads the binding metadata and, the user's name, surname and e-mail not given yet, starts at the user
// data form; the form filled in and sent, it goes on to the number step (Next needs all 10 digits).
@RunWith(RobolectricTestRunner::class)
class TroikaConfirmationJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Suppress("RestrictedApi")
    @Test
    fun aNewUserFillsInTheFormThenTheNumberStepNeedsTenDigits() {
        val intent = GlobalContext.get().get<ITroikaConfirmationRouter>().getTroikaConfirmationActivity(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TroikaConfirmationActivity::class.java, intent).setup().get()
        val form = FragmentTroikaConfirmationUserDataBinding.bind(waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as? UserDataFragment }!!.requireView())
        // typed as on the keyboard: the text into the field in focus, then the keyboard's Next, which moves the focus on as
        // TextView does for it (Robolectric's window doesn't deliver the key the IME sends)
        fun keyboard(text: String) = activity.window.currentFocus!!.run { onCreateInputConnection(EditorInfo())!!.commitText(text, 1); focusSearch(View.FOCUS_FORWARD)?.requestFocus() }
        waitFor { form.metadataStateView.state.takeIf { it == StateView.Companion.State.NOT_LOADING } } // the profile loaded: its empty fields pre-filled
        finger(form.firstNameEditText)
        keyboard("Anna")
        keyboard("Smirnova")
        keyboard("anna@example.com")
        finger(form.actionButton)
        val fragment = waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as? TroikaNumberFragment }!!
        val model = waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaNumberViewModel } } }!!
        fun enabled(digits: String): Boolean {
            model.process(TroikaNumberViewAction.OnTroikaNumberChange(InputTextFieldState().updateText(digits)))
            return waitFor { model.container.stateFlow.value.takeIf { it.troikaNumberInput.value.text == digits } }!!.actionAvailability
        }
        assertEquals(false, enabled("123456789"))
        assertEquals(true, enabled("1234567890"))
        // the number shown as the mask groups it, and the grey placeholder under it filled with the same digits, so no grey shows
        val field = waitFor { composeNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1234 567 890" } }!!
        assertEquals("1234 567 890", field.children.firstNotNullOf { it.text() })
        assertEquals(false, enabled("12345678901"))
    }
}

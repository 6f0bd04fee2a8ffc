/*
 * Tests changing the phone number. One test walks the whole flow inside a signed-in MainActivity
 * backed by GorodApiStandIn; the other drives PhoneViewModel alone over a reflective
 * IProfileRepository proxy. The flow test reaches Compose nodes through their semantics. It builds
 * the activities that Robolectric only records as started, and hands the change screen's result
 * back to MainActivity by hand. Koin is stopped after every test so the next one can start its
 * own.
 */
package ru.drarerex.profile.ui.settings.change_phone

import androidx.compose.ui.text.input.TextFieldValue
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.composeNodes
import backend.tap
import backend.text
import backend.textView
import org.robolectric.shadows.ShadowToast
import ru.drarerex.profile.ui.profile.ProfileFragment
import ru.drarerex.profile.ui.profile.ProfileViewAction
import ru.drarerex.profile.ui.profile.ProfileViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.ProfileEditPhoneMetadata
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneViewAction
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneViewModel
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {

    // The profile repository answers the phone metadata; any other call fails the test.
    private val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProfileRepository::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfileEditPhoneMetadata" -> Single.just(ProfileEditPhoneMetadata("New phone", "Enter it", "Note"))
            "hashCode" -> 0
            "toString" -> "profile"
            else -> throw AssertionError(m.name)
        }
    } as IProfileRepository

    /**
     * The flow test runs on App's Koin, and Koin refuses a second start while a context is
     * running, so the context is stopped after each test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    // Settings from the profile tab of MainActivity (App's Koin, the API stand-in): the phone reads as its field's mask
    // shows it, its arrow opens the change, the new phone and the code sent to it change it, and settings show the new phone.
    @Test
    fun thePhoneIsChangedFromTheProfileSettings() {
        val api = GorodApiStandIn()
        val main = SignedInMain(api).open()
        // The finally block closes MainActivity even when an assertion or a wait fails.
        try {
            tap(textView(main.activity.findViewById(com.miletra.gorod.R.id.tabsLayout), "Profile")!!)
            val profile = waitFor { main.activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() }!!
            // ViewModelStore.keys() is restricted API, hence the suppression. The ProfileViewModel
            // is found among the store's entries and sent OnSettingsClick, as the settings button
            // would send it.
            @Suppress("RestrictedApi")
            waitFor { profile.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? ProfileViewModel } } }!!.process(ProfileViewAction.OnSettingsClick)
            val root = main.activity.window.decorView
            // The field is re-queried on each call because recomposition replaces nodes. The phone
            // field is told apart by its masked text starting with "+7 (".
            fun phoneField() = composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("+7 (") == true }
            assertEquals("+7 (999) 000-11-22", waitFor { phoneField() }!!.config[SemanticsProperties.EditableText].text)
            // the phone's arrow: the first tappable thing after its field that is neither a field nor a text
            val nodes = composeNodes(root)
            tap(nodes.drop(nodes.indexOfFirst { it.id == phoneField()!!.id } + 1)
                .first { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config && it.text() == null })
            // Robolectric only records started activities, so the intent for ChangePhoneActivity
            // is picked from the recorded ones and the activity is built from it at the next line.
            val started = waitFor { shadowOf(main.activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ChangePhoneActivity::class.java.name } }!!
            val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, started).setup().get()
            // The first node with a SetText action takes the typed text. The same helper serves
            // the phone and then the code, since each step shows one field.
            fun type(text: String) = waitFor { composeNodes(change.window.decorView).firstOrNull { SemanticsActions.SetText in it.config } }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // Ten bare digits, which the confirmation below shows as +79990003344.
            type("9990003344")
            // Next, once the ten digits make it tappable
            tap(waitFor { composeNodes(change.window.decorView).firstOrNull { it.text() == "Next" }
                ?.takeIf { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config.getOrNull(SemanticsProperties.Disabled) == null } }!!)
            // This text appears once the code has been requested for the new number.
            waitFor { composeNodes(change.window.decorView).firstOrNull { it.text() == "Sent to +79990003344" } }!!
            // The code GorodApiStandIn issued for that number completes the change.
            type(api.issuedCode("+79990003344")!!)
            // takeIf turns false into null, the not-yet value these waits work with.
            waitFor { change.isFinishing.takeIf { it } }!!

            // The change screen's result code and intent go back to MainActivity, as the system
            // would deliver them on return.
            shadowOf(main.activity).receiveResult(started, shadowOf(change).resultCode, shadowOf(change).resultIntent)
            assertEquals("Phone changed", waitFor { ShadowToast.getTextOfLatestToast() })
            // The settings field shows the new number in the same mask it used before.
            assertTrue(waitFor { phoneField()?.takeIf { it.config[SemanticsProperties.EditableText].text == "+7 (999) 000-33-44" } } != null)
        } finally {
            main.close()
        }
    }

    @Test
    fun theActionIsEnabledOnlyForATenDigitNumber() {
        // The model is built over the proxy, which answers only the metadata call, so any other
        // repository call fails the test.
        val model = PhoneViewModel(profile)
        fun type(text: String): Boolean {
            model.process(PhoneViewAction.OnPhoneChange(InputTextFieldState(TextFieldValue(text))))
            // State is read right after process, so the test counts on it being updated by the
            // time process returns.
            return model.container.stateFlow.value.actionAvailability
        }
        // Nine digits leave the action off and ten turn it on. Clearing the field turns it off
        // again, so availability follows each new value.
        assertEquals(false, type("999123456"))
        assertEquals(true, type("9991234567"))
        assertEquals(false, type(""))
    }
}

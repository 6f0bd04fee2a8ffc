/*
 * Signs in, takes the settings fragment from the Koin graph found after signIn (this file starts
 * none itself), and opens it in a ScreenHost. The test waits for the SettingsViewModel's form to
 * load, then sends a name change and a save, and waits for the confirming toast. tearDown stops
 * that graph, un-pauses the choreographer and stops the server.
 */
package ru.drarerex.profile.ui.settings

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.routers.IProfileRouter

// The profile settings as the profile tab opens them, as App's Koin runs them against the API stand-in:
// the form shows what the user's profile holds, and a changed name is saved.
@RunWith(RobolectricTestRunner::class)
class SettingsFormJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        // Pauses Robolectric's frame callbacks for the test. tearDown sets them running again.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    @Test
    @Suppress("RestrictedApi")
    fun theFormShowsTheProfileAndSavesAChangedName() {
        signIn(api)
        val fragment = GlobalContext.get().get<IProfileRouter>().getSettingsFragment()
        ScreenHost.open(fragment)
        // Polls the fragment's store until the SettingsViewModel exists.
        val model = waitFor { fragment.viewModelStore.keys().firstNotNullOfOrNull { fragment.viewModelStore[it] as? SettingsViewModel } }!!
        // Loaded means no loading state and a non-empty phone field.
        val form = waitFor { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.phoneInput.value.text.isNotEmpty() } }!!
        assertEquals("9990001122", form.phoneInput.value.text)

        // TextRange(4) puts the cursor right after "Anna", at its end.
        model.process(SettingsViewAction.OnNameChange(InputTextFieldState(TextFieldValue("Anna", TextRange(4)))))
        model.process(SettingsViewAction.OnSaveClick)
        assertEquals("Profile saved", waitFor { ShadowToast.getTextOfLatestToast() })
    }
}

/*
 * Drives a signed-in MainActivity to the onboarding screen through a link navigation action, taps
 * the fragment's "How it works" text, and then builds TutorialChatActivity from the intent that
 * tap recorded. The test then polls the chat's message list until the expected line shows up.
 */
package ru.drarerex.onboarding

import androidx.recyclerview.widget.RecyclerView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import backend.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.onboarding.ui.onboarding.OnboardingFragment
import ru.drarerex.onboarding.ui.tutorial_chat.TutorialChatActivity

// The onboarding tutorial chat as the onboarding screen's "How it works" opens it from MainActivity (App's Koin,
// the API stand-in): the chat writes out the training's first chat.
@RunWith(RobolectricTestRunner::class)
class TutorialChatTest {

    /**
     * Opened in setUp and closed in tearDown, so each test gets its own signed-in MainActivity.
     */
    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun tutorialChatShowsTheTrainingsMessages() {
        main.activity.onNavigationAction(MainNavigationAction.OpenByLink(Link(LinkType.ONBOARDING, null, null, null, null, null)))
        // The fragment may attach after the navigation action returns, so its view is polled for.
        // If waitFor gives up, the `!!` fails the test here.
        val onboarding = waitFor { main.activity.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().firstOrNull()?.view }!!
        tap(waitFor { backend.textView(onboarding, "How it works") }!!)
        // Robolectric records the start but does not run the activity. nextStartedActivity hands
        // back the recorded intent, so it must be read after the tap.
        val intent = shadowOf(main.activity).nextStartedActivity
        // setup() drives the built activity through create, start and resume, so its RecyclerView
        // exists for the next line.
        val chat = Robolectric.buildActivity(TutorialChatActivity::class.java, intent).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { texts(messages).takeIf { "Top up your Troika here" in it } } != null)
    }
}

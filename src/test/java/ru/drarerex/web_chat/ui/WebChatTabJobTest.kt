/*
 * Drives the real MainActivity under Robolectric through the chat flow, with GorodApiStandIn
 * started before each test and stopped after it. Each step waits through waitFor for its block to
 * give a non-null view or fragment, and the !! after it turns a null result into a test failure.
 * The fragments of each step are read from WebChatFragment's own child fragment manager at
 * containerLayout. Each wait therefore only succeeds once the step before has put the next
 * fragment into that container.
 */
package ru.drarerex.web_chat.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import com.miletra.gorod.R
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.web_chat.ui.agreement.AgreementFragment
import ru.drarerex.web_chat.ui.chat.ChatFragment
import ru.drarerex.web_chat.ui.user_data.UserDataFragment

// The support chat from the main screen's Chat tab, against the API stand-in: a new user first gives
// their name, surname and e-mail, then accepts the chat's rules, and the chat's page opens.
@RunWith(RobolectricTestRunner::class)
class WebChatTabJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        // Initialised before any activity is built, so any WorkManager lookup made while
        // MainActivity starts finds the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        // The paused setting is static in Robolectric's shadow, which is why tearDown sets it back
        // before later tests run.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        // Koin's context is global; stopping it here lets the next test start its own instead of
        // finding one already started.
        stopKoin()
        api.stop()
    }

    @Test
    fun theChatTabAsksTheUsersDataAndTheRulesThenOpensTheChat() {
        signIn(api)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val tabs = main.get().findViewById<ViewGroup>(R.id.tabsLayout)
            // The Chat tab is the tabsLayout child whose textView reads exactly "Chat"; any other
            // label leaves waitFor with null and the test fails on !!.
            val chatTab = waitFor { (0 until tabs.childCount).map(tabs::getChildAt).find { it.findViewById<TextView>(R.id.textView).text == "Chat" } }!!
            chatTab.performClick()
            val chat = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<WebChatFragment>().firstOrNull() }!!
            // Looks the container up anew on each call, so every later wait sees the fragment that
            // replaced the one before.
            fun shown(): Fragment? = chat.childFragmentManager.findFragmentById(R.id.containerLayout)

            val form = waitFor { shown() as? UserDataFragment }!!.requireView()
            form.findViewById<EditText>(R.id.firstNameEditText).setText("Anna")
            form.findViewById<EditText>(R.id.secondNameEditText).setText("Petrova")
            form.findViewById<EditText>(R.id.emailEditText).setText("anna@citycard.example")
            form.findViewById<TextView>(R.id.actionButton).performClick()

            val rules = waitFor { shown() as? AgreementFragment }!!.requireView()
            assertEquals("Chat rules", rules.findViewById<TextView>(R.id.agreementTitleTextView).text.toString())
            rules.findViewById<TextView>(R.id.agreementAcceptButton).performClick()

            // the chat's layout is its web view
            val page = waitFor { ((shown() as? ChatFragment)?.view as? WebView)?.let { shadowOf(it).lastLoadedUrl } }!!
            // The page must start with the gorod.api.url system property plus chats/page; !! fails
            // if the property is unset, and the loaded URL is the assertion's message.
            assertTrue(page, page.startsWith(System.getProperty("gorod.api.url")!! + "chats/page"))
        } finally {
            main.pause().stop().destroy()
        }
    }
}

/*
 * Robolectric tests that run a signed-in MainActivity over a GorodApiStandIn and open the
 * onboarding through an ONBOARDING link navigation action. openTab is the shared entry: each call
 * adds a new OnboardingFragment and returns its binding once it has a view, so a later call shows
 * data reloaded after earlier actions. The tests check the steps and the partner how-to sheet, the
 * prize button becoming disabled, and a quiz answered to its end whose step then counts as done.
 */
package ru.drarerex.onboarding

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.onboarding.databinding.DialogOnboardingPartnerHowToBinding
import ru.drarerex.onboarding.databinding.FragmentOnboardingBinding
import ru.drarerex.onboarding.ui.onboarding.OnboardingFragment
import ru.drarerex.onboarding.ui.partner_how_to.PartnerHowToFragment
import ru.drarerex.onboarding.ui.quiz.QuizActivity

// The onboarding as MainActivity opens it by its link (App's Koin, the API stand-in): it shows the steps the API
// gives (the partner step opens the how-to sheet with its steps); the prize completes it; the quiz answered shows its final screen and its step is done.
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    private fun openTab(): FragmentOnboardingBinding {
        // Counts the OnboardingFragments already present, so the wait below picks the one this
        // call adds at that index, not an earlier one.
        val shown = main.activity.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().size
        // The link carries only its type; every other field is null.
        main.activity.onNavigationAction(MainNavigationAction.OpenByLink(Link(LinkType.ONBOARDING, null, null, null, null, null)))
        val fragment = waitFor { main.activity.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().getOrNull(shown)?.takeIf { it.view != null } }!!
        return FragmentOnboardingBinding.bind(fragment.requireView())
    }

    @Test
    fun onboardingTabOpensThroughItsRouterAndShowsTheSteps() {
        val binding = openTab()
        waitFor { binding.stepsLayout.takeIf { it.childCount == 3 } }
        assertEquals("Getting started", binding.onboardingTitleTextView.text.toString())
        // One of the three steps is done at the start, and that first row is disabled.
        assertEquals("1/3", binding.stepsProgressTextView.text.toString())
        assertEquals("Take the quiz", binding.stepsLayout.getChildAt(1).findViewById<TextView>(R.id.titleTextView).text.toString())
        // A completed step's row is disabled; an open one can be tapped.
        assertFalse(binding.stepsLayout.getChildAt(0).isEnabled)
        // The partner step opens the how-to sheet with its steps.
        tap(textView(binding.stepsLayout, "Pay at a partner")!!)
        // Waits until layoutContainer has its two rows, so the texts read below are already filled
        // in.
        val howTo = DialogOnboardingPartnerHowToBinding.bind(waitFor { main.activity.supportFragmentManager.fragments
            .filterIsInstance<PartnerHowToFragment>().firstOrNull()?.view?.takeIf { it.findViewById<ViewGroup>(R.id.layoutContainer).childCount == 2 } }!!)
        assertEquals("How to pay at a partner", howTo.footerTitleTextView.text.toString())
        assertEquals(listOf("Show the QR code at the till", "Pay by your card"), (0 until howTo.layoutContainer.childCount)
            .map { howTo.layoutContainer.getChildAt(it).findViewById<TextView>(R.id.nameTextView).text.toString() })
    }

    @Test
    fun thePrizeCompletesTheOnboardingOnceAndTheTabReloads() {
        val binding = openTab()
        // Waits for both the enabled prize button and the three steps, so the tap comes after the
        // tab has loaded.
        waitFor { binding.prizeButtonLayout.takeIf { it.isEnabled && binding.stepsLayout.childCount == 3 } }
        tap(binding.prizeButtonTextView) // the prize button's label, as the user taps it
        // The prize button becomes disabled once the prize is taken.
        assertEquals(false, waitFor { binding.prizeButtonLayout.isEnabled.takeIf { !it } })
    }

    @Test
    fun theQuizAnsweredShowsItsFinalScreenAndItsStepIsDone() {
        tap(waitFor { textView(openTab().stepsLayout, "Take the quiz") }!!)
        // nextStartedActivity removes each entry it returns, so started activities that are not
        // QuizActivity are dropped while polling until the quiz intent appears.
        val started = waitFor { shadowOf(main.activity).nextStartedActivity?.takeIf { it.component?.className == QuizActivity::class.java.name } }
        // The recorded intent is not run by Robolectric, so the quiz activity is built from it and
        // set up by hand.
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, started).setup().get()
        // btnMeta reads "Start" before the questions and "Finish" after them; testButton reads
        // "Answer" until an answer is checked and "Next" after that.
        val meta = quiz.findViewById<TextView>(R.id.btnMeta)
        val answer = quiz.findViewById<TextView>(R.id.testButton)
        waitFor { meta.takeIf { it.text.toString() == "Start" } }!!.performClick()
        (1..3).forEach { q ->
            waitFor { quiz.findViewById<TextView>(R.id.testTitleTextView).takeIf { it.text.toString() == "Question $q" } }!!
            tap(waitFor { textView(quiz.findViewById<RecyclerView>(R.id.recyclerView), "Answer 1") }!!) // the right one
            // The button shows "Answer" only once an option has been chosen; clicking it checks
            // the answer and turns its label to "Next".
            waitFor { answer.takeIf { it.isShown && it.text.toString() == "Answer" } }!!.performClick()
            waitFor { answer.takeIf { it.text.toString() == "Next" } }!!.performClick()
        }
        assertEquals("Finish", waitFor { meta.text.toString().takeIf { it == "Finish" } })
        assertEquals("Well done", quiz.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("All 3 questions answered", quiz.findViewById<TextView>(R.id.bodyTextView).text.toString())
        // "Finish" closes the quiz, so the activity is finishing.
        meta.performClick()
        assertEquals(true, quiz.isFinishing)

        // A newly opened tab loads the steps again: the quiz now counts as done (2/3), and its row
        // at index 1 is disabled.
        val binding = openTab()
        assertEquals("2/3", waitFor { binding.stepsProgressTextView.text.toString().takeIf { it == "2/3" } })
        assertFalse(binding.stepsLayout.getChildAt(1).isEnabled)
    }
}

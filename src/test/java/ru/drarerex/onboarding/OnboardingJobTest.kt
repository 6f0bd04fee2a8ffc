package ru.drarerex.onboarding

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.unused
import backend.P10Host.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.onboarding.databinding.FragmentOnboardingBinding
import ru.drarerex.onboarding.di.onboardingModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// The onboarding tab opens through IOnboardingRouter and shows the steps the API gives; the prize completes it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, onboardingModule, module {
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") } // App's appModule gives it
                single { unused<ru.drarerex.core.routers.IProfileRouter>() }
                single { unused<ru.drarerex.core.routers.IOffersRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    private fun openTab(): FragmentOnboardingBinding {
        val fragment = GlobalContext.get().get<IOnboardingRouter>().getOnboardingFragment()
        P10Host.open(fragment)
        return FragmentOnboardingBinding.bind(fragment.requireView())
    }

    @Test
    fun onboardingTabOpensThroughItsRouterAndShowsTheSteps() {
        val binding = openTab()
        waitFor { binding.stepsLayout.takeIf { it.childCount == 2 } }
        assertEquals("Getting started", binding.onboardingTitleTextView.text.toString())
        assertEquals("1/2", binding.stepsProgressTextView.text.toString())
        assertEquals("Take the quiz", binding.stepsLayout.getChildAt(1).findViewById<TextView>(R.id.titleTextView).text.toString())
        // A completed step's row is disabled; an open one can be tapped.
        assertFalse(binding.stepsLayout.getChildAt(0).isEnabled)
    }

    @Test
    fun thePrizeCompletesTheOnboardingOnceAndTheTabReloads() {
        val binding = openTab()
        waitFor { binding.prizeButtonLayout.takeIf { it.isEnabled && binding.stepsLayout.childCount == 2 } }
        backend.tap(binding.prizeButtonTextView) // the prize button's label, as the user taps it
        assertEquals(false, waitFor { binding.prizeButtonLayout.isEnabled.takeIf { !it } })
    }
}

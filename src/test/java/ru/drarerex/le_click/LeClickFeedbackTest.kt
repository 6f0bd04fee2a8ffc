package ru.drarerex.le_click

import android.app.Application
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.le_click.di.leClickModule
import ru.drarerex.le_click.ui.card.feedback.LeClickFeedbackActivity
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// le_click: a restaurant's feedback screen, opened by the intent the card's comments tab launches.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeClickFeedbackTest {

    private val api = GorodApiStandIn().start()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager gets its test setup before startKoin, so it is ready before any module is
        // built.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin { androidContext(app); modules(storageModule, managersModule, repoModule, leClickModule, module { single { AppInfo(1, "test") } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Test
    fun feedbackAsksForWhatWasLikedAndWhatWasNot() {
        val intent = LeClickFeedbackActivity.makeIntent(ApplicationProvider.getApplicationContext(), 1)
        val feedback = Robolectric.buildActivity(LeClickFeedbackActivity::class.java, intent).setup().get()
        // The hint is read from the EditText inside the first child of the container with the
        // given id, the layout both the pluses and minuses views use.
        val hint = { id: Int -> (feedback.findViewById<ViewGroup>(id).getChildAt(0).findViewById<EditText>(R.id.editText)).hint.toString() }
        assertEquals("What did you like?", hint(R.id.plusesView))
        assertEquals("What did you not like?", hint(R.id.minusesView))
    }
}

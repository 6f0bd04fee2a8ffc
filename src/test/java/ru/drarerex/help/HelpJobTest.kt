/*
 * Runs the help module's FAQ screens and view models under Robolectric against a local
 * GorodApiStandIn server, with Koin started for each test from the storage, managers, repo and
 * help modules. Fragments come from IHelpRouter and are hosted through ScreenHost, while view
 * models are taken straight from Koin. Lists and states fill in asynchronously, so every check
 * polls with waitFor until a non-null value appears.
 */
package ru.drarerex.help

import android.app.Application
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.help.ui.faq.category.FaqCategoryFragment
import ru.drarerex.help.ui.faq.feedback.FeedBackActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.drarerex.core.model.entity.AppInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.help.di.helpModule
import ru.drarerex.help.model.FaqItem
import ru.drarerex.help.ui.faq.FaqViewModel
import ru.drarerex.help.ui.faq.category.FaqCategoryViewModel
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// Help: the FAQ opens through IHelpRouter and loads from the FAQ repository; its search rule
// (empty query -> the FAQ back, one letter -> nothing, two or more -> the server's hits); an unknown category fails.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpJobTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here,
     * and tearDown stops it.
     */
    private val api = GorodApiStandIn().start()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This gives WorkManager a test instance for this application before Koin starts, so any
        // WorkManager use during a test finds one instead of failing as uninitialized.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Koin resolves definitions lazily, so a definition missing here fails only when a test
        // asks for something that needs it.
        startKoin { androidContext(app); modules(storageModule, managersModule, repoModule, helpModule, module { single { AppInfo(1, "test") } }) }
    }

    @After
    fun tearDown() {
        // The global Koin context is stopped first, so the next test's startKoin does not find an
        // application already started.
        stopKoin()
        api.stop()
    }

    @Test
    fun faqOpensThroughTheRouterAndShowsHeadingsAndCategories() {
        val fragment = GlobalContext.get().get<IHelpRouter>().getFaqFragment()
        ScreenHost.open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // 1 heading + 2 category titles with 2 questions each + the feedback button
        assertEquals(8, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun aQuestionTappedInTheFaqOpensItsAnswers() {
        // The returned host records the navigation actions the fragment emits; the next lines read
        // its last one.
        val host = ScreenHost.open(GlobalContext.get().get<IHelpRouter>().getFaqFragment())
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // heading, category title, then its first topic
        val topic = waitFor { list.findViewHolderForAdapterPosition(2)?.itemView }!!
        topic.performClick()
        // A last action that is not PushFragment makes this cast throw, which fails the test.
        val opened = (waitFor { host.actions.lastOrNull() } as MainNavigationAction.PushFragment).fragment
        assertTrue(opened is FaqCategoryFragment)
        // The category fragment gets its own host activity, and shadowOf reads that activity's
        // started intents.
        val category = ScreenHost.open(opened)
        val answers = opened.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the topic's two questions
        assertTrue(waitFor { answers.adapter?.itemCount?.takeIf { it > 0 } }!! >= 2)
        // the list ends with the worded button that asks support a question
        val ask = waitFor { answers.findViewHolderForAdapterPosition(answers.adapter!!.itemCount - 1)?.itemView?.findViewById<Button>(R.id.actionButton) }!!
        assertEquals("Ask", ask.text.toString())
        tap(ask)
        // nextStartedActivity returns null until the tap has started something, so it is polled;
        // it also removes the intent it returns.
        assertEquals(FeedBackActivity::class.java.name, waitFor { shadowOf(category).nextStartedActivity }?.component?.className)
    }

    @Test
    fun faqSearchNeedsTwoLettersAndAnEmptyQueryRestoresTheFaq() {
        val vm = GlobalContext.get().get<FaqViewModel>()
        val faq = waitFor { vm.items.value?.takeIf { it.isNotEmpty() } }!!
        // A single letter empties the list at once, so the size is read without waiting.
        vm.processQueryChange("t")
        assertEquals(0, vm.items.value!!.size)
        // With two or more letters the hits come from the server, so they are awaited.
        vm.processQueryChange("top up")
        val hits = waitFor { vm.items.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Top up the card", "Top up by bank card"), hits.filterIsInstance<FaqItem.ExpandableCategory>().map { it.name })
        vm.processQueryChange("")
        // assertEquals compares by equals, so the restored list must match the first one element
        // for element.
        assertEquals(faq, vm.items.value)
    }

    // A search hit opens its category at the question (categoryId, faq id); a question the category no longer
    // lists leaves the category's questions shown, not the error.
    @Test
    fun aCategoryOpenedAtAQuestionItNoLongerListsShowsItsQuestions() {
        // The parameters are the category id, 1, and the question id, 12, which that category does
        // not list.
        val vm = GlobalContext.get().get<FaqCategoryViewModel> { parametersOf(1L, 12L) }
        assertEquals(LoadingState.NONE, waitFor { vm.metadataLoadingState.value?.takeIf { it != LoadingState.LOADING } })
        assertEquals(listOf("Top up the card", "Card balance"), vm.items.value!!.filterIsInstance<FaqItem.ExpandableCategory>().map { it.name })
    }

    @Test
    fun unknownFaqCategoryEndsInError() {
        // Category 99 is not one the server knows; the null means no question to open at.
        val vm = GlobalContext.get().get<FaqCategoryViewModel> { parametersOf(99L, null) }
        assertEquals(LoadingState.ERROR, waitFor { vm.metadataLoadingState.value?.takeIf { it != LoadingState.LOADING } })
    }
}

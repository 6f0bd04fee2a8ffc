/*
 * Opens StoriesActivity from IStoriesRouter intents with a fake IStoriesRepository and a fake
 * IGetPollUseCase, then inspects the ViewPager2 it shows. start() registers the fakes alongside
 * storiesModule in Koin. The repository fake logs every call into calls and answers only
 * getTrainingById and getTrainingDetails. pager() builds the activity, runs the main looper's
 * queued work and returns the pager. Its page count is the number of stories plus two empty end
 * pages: 3 for one training, 5 for three stories.
 */
package ru.drarerex.stories.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.Choice
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core.model.entity.PollLocal
import ru.drarerex.core.model.entity.PollScreen
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.PollMultipleChoices
import ru.drarerex.core.model.network.Slide
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.TrainingStyle
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.core.use_cases.IGetPollUseCase
import ru.drarerex.stories.di.storiesModule
import ru.drarerex.testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Repository calls in order, each as the method name followed by its comma-joined arguments,
     * trimmed so a call without arguments is just its name.
     */
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    private fun start(
        training: Single<TrainingShort> = Single.just(TrainingShort(42L, TrainingStyle.BG_IMAGE_PLAIN_COLOR)),
        details: Single<Training> = Single.never(), // the slides are still loading
        poll: PollLocal? = null,
    ) {
        // Every other method returns null, so only the two training lookups can be used through
        // this fake.
        val repository = fake<IStoriesRepository> { name, args ->
            calls += "$name ${args.joinToString()}".trim()
            when (name) {
                "getTrainingById" -> training
                "getTrainingDetails" -> details
                else -> null
            }
        }
        val polls = object : IGetPollUseCase {
            // Throws NullPointerException when start was given no poll.
            override suspend fun getPollById(id: Long) = poll!!
        }
        // Koin starts without androidContext; the three single definitions supply the repository,
        // a fake IHomeRouter and the poll use case.
        startKoin { modules(storiesModule, module { single { repository }; single { fake<IHomeRouter>() }; single<IGetPollUseCase> { polls } }) }
    }

    /**
     * Texts of every TextView in the tree, depth-first, used to check what a page shows.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pager(intent: android.content.Intent): ViewPager2 {
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        // Runs the work queued on the main looper, so posted results and pages are in place before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // the layout's root is the pager itself
        return activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
    }

    @Test
    fun aTrainingOpenedByLinkLoadsItsStyleBeforeShowing() {
        start()
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 42L, LinkType.TRAINING)

        val pager = pager(intent)

        // The style lookup comes first: the first logged call is getTrainingById with argument 42.
        assertEquals("getTrainingById 42", calls.first())
        // the story between the two empty end pages
        assertEquals(3, pager.adapter!!.itemCount)
    }

    @Test
    fun dashboardStoriesArePagedBetweenTwoEmptyEndPages() {
        start()
        // Three stories with ids 1 to 3, opened at id 2.
        val stories = (1L..3L).map { HomeStory(it, LinkType.TRAINING, "story $it", null, false, TrainingStyle.BG_IMAGE_PLAIN_COLOR, null) }
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, stories, 2L)

        val pager = pager(intent)

        // Three stories plus the two end pages.
        assertEquals(5, pager.adapter!!.itemCount)
    }

    @Test
    fun aTrainingWhoseStyleCannotBeLoadedStillOpens() {
        // The style lookup fails with ClientException, yet the pager still holds the story and its
        // two end pages.
        start(training = Single.error(ClientException(null)))
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 42L, LinkType.TRAINING)

        assertEquals(3, pager(intent).adapter!!.itemCount)
    }

    @Test
    fun aTrainingWithoutSlidesOpensWithoutCrashing() {
        // The details arrive with an empty slide list.
        start(details = Single.just(Training(42L, TrainingStyle.BG_IMAGE_PLAIN_COLOR, false, 5, null, null, null, emptyList())))
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 42L, LinkType.TRAINING)

        assertEquals(3, pager(intent).adapter!!.itemCount)
    }

    @Test
    fun aTrainingSlideWithoutColoursIsShown() {
        val slide = Slide(1L, false, "Plain slide", "Its text", null, null, false, 0, null, null, null, null)
        // Both the short training and its details have a null style, and the single slide has null
        // in its remaining optional fields.
        start(training = Single.just(TrainingShort(42L, null)), details = Single.just(Training(42L, null, false, 5, null, null, null, listOf(slide))))
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 42L, LinkType.TRAINING)

        assertTrue(texts(pager(intent)).containsAll(listOf("Plain slide", "Its text")))
    }

    @Test
    fun aPollWithoutColoursIsShown() {
        val screen = PollScreen(9L, "Question", null, null, null, null, null, null, null, null, null, null)
        val choices = ChoicesData(listOf(Choice.DefaultChoice(1L, "Answer", false, null)), false, PollMultipleChoices(1, 2, true), false, 9L)
        start(poll = PollLocal(5L, null, listOf(screen), listOf(choices)))
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 5L, LinkType.POLL)

        // The question and its answer both appear among the pager's texts.
        assertTrue(texts(pager(intent)).containsAll(listOf("Question", "Answer")))
    }
}

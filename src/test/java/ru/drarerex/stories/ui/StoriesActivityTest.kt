package ru.drarerex.stories.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.TrainingStyle
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.stories.di.storiesModule
import ru.drarerex.testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    private fun start() {
        val repository = fake<IStoriesRepository> { name, args ->
            calls += "$name ${args.joinToString()}".trim()
            when (name) {
                "getTrainingById" -> Single.just(TrainingShort(42L, TrainingStyle.BG_IMAGE_PLAIN_COLOR))
                "getTrainingDetails" -> Single.never<Any>() // the slides are still loading
                else -> null
            }
        }
        startKoin { modules(storiesModule, module { single { repository }; single { fake<IHomeRouter>() } }) }
    }

    private fun pager(intent: android.content.Intent): ViewPager2 {
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the layout's root is the pager itself
        return activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
    }

    @Test
    fun aTrainingOpenedByLinkLoadsItsStyleBeforeShowing() {
        start()
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 42L, LinkType.TRAINING)

        val pager = pager(intent)

        assertEquals("getTrainingById 42", calls.first())
        // the story between the two empty end pages
        assertEquals(3, pager.adapter!!.itemCount)
    }

    @Test
    fun dashboardStoriesArePagedBetweenTwoEmptyEndPages() {
        start()
        val stories = (1L..3L).map { HomeStory(it, LinkType.TRAINING, "story $it", null, false, TrainingStyle.BG_IMAGE_PLAIN_COLOR, null) }
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, stories, 2L)

        val pager = pager(intent)

        assertEquals(5, pager.adapter!!.itemCount)
    }
}

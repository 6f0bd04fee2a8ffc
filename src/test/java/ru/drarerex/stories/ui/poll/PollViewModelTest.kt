/*
 * Tests PollViewModel in isolation, with an in-memory IGetPollUseCase and fake() for its other two
 * collaborators. answer loads one screen with three unselected choices, idles the main looper so
 * the load has run, replays taps by choice index and then reads each choice's selected flag. The
 * last test makes the load throw and checks that a forward tap still navigates to the next story.
 */
package ru.drarerex.stories.ui.poll

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.Choice
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core.model.entity.PollLocal
import ru.drarerex.core.model.entity.PollScreen
import ru.drarerex.core.model.network.PollMultipleChoices
import ru.drarerex.core.use_cases.IGetPollUseCase
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction
import ru.drarerex.testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollViewModelTest {

    /**
     * A null multiple means a single-choice question; taps are indexes into the three choices (ids
     * 1 to 3).
     */
    private fun answer(multiple: PollMultipleChoices?, vararg taps: Int): List<Boolean> {
        val choices = ChoicesData((1L..3L).map { Choice.DefaultChoice(it, "answer $it", false, "#000000") }, false, multiple, false, 5L)
        val screen = PollScreen(9L, "Question", null, "#000000", null, null, null, null, null, null, null, null)
        val useCase = object : IGetPollUseCase {
            override suspend fun getPollById(id: Long) = PollLocal(id, null, listOf(screen), listOf(choices))
        }
        val model = PollViewModel(5L, fake(), useCase, fake())
        // Idling here lets the poll load finish before any tap, since the taps rely on the choices
        // already being loaded.
        shadowOf(Looper.getMainLooper()).idle()
        taps.forEach(model::processChoiceClick)
        // The flags are read from the same Choice instances that the use case handed over, so this
        // sees whatever the model set on them.
        return choices.choices.map { it.selected }
    }

    @Test
    fun aSingleChoiceQuestionKeepsOnlyTheLastTappedAnswer() {
        // Tap 0 selects the first choice, and tap 2 then moves the single selection to the third:
        // the result is false, false, true.
        assertEquals(listOf(false, false, true), answer(null, 0, 2))
    }

    @Test
    fun aMultipleChoiceQuestionStopsAtItsMaximumAndLetsAnAnswerBeUntapped() {
        val upToTwo = PollMultipleChoices(minCount = 1, maxCount = 2, allowed = true)
        // Taps 0 and 1 reach maxCount 2, so the third tap, on 2, is ignored.
        assertEquals(listOf(true, true, false), answer(upToTwo, 0, 1, 2))
        // Taps 0 and 1 select two choices; tapping 0 again clears it, which leaves room for 2: the
        // result is false, true, true.
        assertEquals(listOf(false, true, true), answer(upToTwo, 0, 1, 0, 2))
    }

    @Test
    fun aTapForwardOnAPollThatFailedToLoadMovesOnToTheNextStory() {
        val useCase = object : IGetPollUseCase {
            override suspend fun getPollById(id: Long): PollLocal = throw java.io.IOException("no network")
        }
        val model = PollViewModel(5L, fake(), useCase, fake())
        shadowOf(Looper.getMainLooper()).idle()
        // The load threw, so no question is shown, yet a forward tap must still yield
        // OpenNextStory.
        model.processNextNavigate()
        assertEquals(StoriesNewNavigationAction.OpenNextStory, model.makeNavigationAction.value)
    }
}

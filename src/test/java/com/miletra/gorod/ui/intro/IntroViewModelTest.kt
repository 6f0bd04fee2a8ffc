/*
 * Checks that closing the intro when no intro pages were loaded leaves the screen state at
 * ScreenState.None. The view model is built from fakes whose named methods return fixed answers.
 * stateAfter keeps a collector on the state flow and pumps the main looper until a condition holds
 * or time runs out, then returns the last state.
 */
package com.miletra.gorod.ui.intro

import android.app.Application
import android.os.Looper
import com.miletra.gorod.fake
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroViewModelTest {

    // A signed-out user who has seen the intro: the app check passes and the screen shows no intro.
    private val viewModel = IntroViewModel(
        GorodAction.DeepLink(null),
        fake(),
        fake<IPreferences>("isIntroScreensShown" to true, "getLastVersionCode" to 242),
        fake(),
        fake<ISystemRepository>("getSystemAppCheck" to Single.just(SystemCheck(null))),
        fake(),
        fake(),
    )

    /**
     * Polls every 20 ms: idling the main looper runs the posted work, and the sleep leaves time
     * for background threads. With the default condition it waits the full time, for example the
     * whole 500 ms after the close click.
     */
    private fun stateAfter(millis: Long, done: (IntroScreenState) -> Boolean = { false }): IntroScreenState {
        // An Unconfined collector keeps the state flow subscribed while polling; it is cancelled
        // before the state is returned.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.container.stateFlow.collect {} }
        val end = System.currentTimeMillis() + millis
        while (!done(viewModel.container.stateFlow.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return viewModel.container.stateFlow.value
    }

    @Test
    fun closeWithNoIntroLoadedLeavesNoLoadingOverlay() {
        // Waits up to 10 s for the startup check to settle on None before sending the close, so
        // the close starts from a settled state.
        assertEquals(ScreenState.None, stateAfter(10_000) { it.screenState == ScreenState.None }.screenState)
        viewModel.process(IntroViewAction.OnCloseClick(0))
        assertEquals(ScreenState.None, stateAfter(500).screenState)
    }
}

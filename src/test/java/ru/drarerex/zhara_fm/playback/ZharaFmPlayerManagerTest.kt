/*
 * Starts Koin with zharaFmModule and a task root activity, takes the IZharaFmPlayerManager from
 * it, and checks the manager's state and the service intents it starts. The intents are read from
 * Robolectric's record of services started on the application. serviceStarts drains that record on
 * each call, so each check sees only the starts made since the one before.
 */
package ru.drarerex.zhara_fm.playback

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.managers.IZharaFmPlayerManager
import ru.drarerex.core.managers.ZharaFmPlayerState
import ru.drarerex.zhara_fm.di.zharaFmModule
import ru.drarerex.zhara_fm.di.zharaFmTaskRootActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZharaFmPlayerManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    // the service starts the manager asks for (the media controller's bind intents carry the session action)
    private fun serviceStarts() =
        generateSequence { shadowOf(app).nextStartedService }.filter { it.action == null }.toList()

    @Test
    fun playStartsTheRadioServiceAndStaysLoadingUntilTheStreamPlays() {
        val player = startKoin {
            androidContext(app)
            modules(zharaFmModule, zharaFmTaskRootActivity(Activity::class.java))
        }.koin.get<IZharaFmPlayerManager>()

        // -3 is out of range: the intent below is expected to carry 5 in its place.
        player.setRefreshPeriod(-3)
        player.play()
        // single() fails unless exactly one start without an action was made.
        val started = serviceStarts().single()
        assertEquals(ZharaFmPlaybackService::class.java.name, started.component?.className)
        assertEquals(5, started.getIntExtra(ZharaFmPlaybackService.EXTRA_REFRESH_PERIOD_SEC, 0))
        // Right after play the state is loading and not playing, as no stream plays in this test.
        assertTrue(player.state.value!!.isLoading)
        assertFalse(player.state.value!!.isPlaying)

        // a second tap while the stream starts neither pauses it nor starts the service again
        player.toggle()
        player.pause()
        // The first serviceStarts call already drained the earlier start, so any intent here would
        // be a new one.
        assertEquals(emptyList<Intent>(), serviceStarts())
        assertTrue(player.state.value!!.isLoading)

        // swiped away from recents before it played: back to idle
        player.onAppRemovedFromRecents()
        // The idle state is a ZharaFmPlayerState built with its defaults.
        assertEquals(ZharaFmPlayerState(), player.state.value)
    }
}

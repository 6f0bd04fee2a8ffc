package ru.drarerex.zhara_fm

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.RadioStreamStandIn
import backend.SignedInMain
import backend.composeNodes
import backend.tap
import backend.text
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.atomic.AtomicLong

// The radio on MainActivity's home tab, against the API stand-in (the track's metadata) and the stream stand-in:
// the device creates the playback service as the block's media controller binds to it (Robolectric does so when
// asked) and takes the player's PCM audio through its AudioTrack.
@RunWith(RobolectricTestRunner::class)
class ZharaFmRadioJobTest {

    private val stream = RadioStreamStandIn()
    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() {
        stream.start()
        System.setProperty("robolectric.bindRealServices", "true")
        main.open()
    }

    @After
    fun tearDown() {
        // the user leaves: the finished root activity lets the radio's service go
        main.activity.finish()
        main.close()
        System.clearProperty("robolectric.bindRealServices")
        stream.stop()
    }

    private fun texts() = composeNodes(main.activity.window.decorView).mapNotNull(SemanticsNode::text)

    private fun button(description: String) = waitFor {
        composeNodes(main.activity.window.decorView).firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    @Test
    fun playOnTheHomeBlockPlaysTheStreamAndPauseStopsIt() {
        val played = AtomicLong()
        ShadowAudioTrack.addAudioDataListener { _, audio, _ -> played.addAndGet(audio.size.toLong()) }
        tap(button("Play")!!)

        // the block shows the pause state and the track the radio's metadata names, while the stream's audio plays
        assertNotNull(button("Pause"))
        assertTrue(texts().toString(), waitFor { texts().takeIf { "ZHARA BAND" in it && it.any(Regex("SONG \\d+")::matches) } } != null)
        assertTrue(played.get() > 0)

        // the track's arrival composes the block anew: the button is looked up as it is now
        tap(button("Pause")!!)
        assertNotNull(button("Play"))
    }
}

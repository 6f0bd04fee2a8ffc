package media

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The status screens' sounds: a short acknowledge tone on success, a refusal tone on an error.
 */
class MediaPlayer {
    fun playSuccessSound() {
        tones.startTone(ToneGenerator.TONE_PROP_ACK, TONE_MS)
    }

    fun playErrorSound() {
        tones.startTone(ToneGenerator.TONE_PROP_NACK, TONE_MS)
    }

    private companion object {
        const val TONE_MS = 300

        // One tone generator for the whole process, shared by every player.
        val tones by lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2) }
    }
}

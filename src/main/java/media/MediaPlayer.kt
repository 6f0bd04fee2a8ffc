package media

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The status screens' sounds: a short acknowledge tone on success, a refusal tone on an error.
 */
class MediaPlayer {
    private val tones by lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2) }

    fun playSuccessSound() {
        tones.startTone(ToneGenerator.TONE_PROP_ACK, TONE_MS)
    }

    fun playErrorSound() {
        tones.startTone(ToneGenerator.TONE_PROP_NACK, TONE_MS)
    }

    private companion object {
        const val TONE_MS = 300
    }
}

package ru.drarerex.zhara_fm

object ZharaFmConstants {

    /** The live HLS stream; a run or a test points it at another server with the system property gorod.radio.stream.url. */
    val STREAM_URL: String get() = System.getProperty("gorod.radio.stream.url") ?: "https://hls-01-zharafm.hostingradio.ru/zharafm/playlist.m3u8"

    const val NOTIFICATION_CHANNEL_ID = "zhara_fm_playback"

    const val NOTIFICATION_ID = 42

    const val HASHTAG_PLACEHOLDER = "#ЖАРАFM"

    /**
     * Seconds between metadata polls; the poller multiplies by 1000, so 5 gives delay(5000).
     */
    const val DEFAULT_REFRESH_PERIOD_SEC = 5
}

package ru.drarerex.zhara_fm

object ZharaFmConstants {

    const val STREAM_URL = "https://hls-01-zharafm.hostingradio.ru/zharafm/playlist.m3u8"

    const val NOTIFICATION_CHANNEL_ID = "zhara_fm_playback"

    const val NOTIFICATION_ID = 42

    const val HASHTAG_PLACEHOLDER = "#ЖАРАFM"

    /**
     * Seconds between metadata polls; the poller multiplies by 1000, so 5 gives delay(5000).
     */
    const val DEFAULT_REFRESH_PERIOD_SEC = 5
}

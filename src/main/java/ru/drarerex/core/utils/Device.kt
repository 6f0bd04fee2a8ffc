package ru.drarerex.core.utils

import android.os.Build

/** The device model as the support chat reports it, e.g. "Google Pixel 7". */
val device: String
    get() = "${Build.MANUFACTURER} ${Build.MODEL}"

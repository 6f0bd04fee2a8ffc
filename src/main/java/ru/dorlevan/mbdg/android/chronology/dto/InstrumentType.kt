/*
 * Instrument kinds for records, with NONE as the fallback value; kept by @Keep.
 */
package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep

@Keep
enum class InstrumentType {
    CARD, ACCOUNT, NONE;

    companion object
}

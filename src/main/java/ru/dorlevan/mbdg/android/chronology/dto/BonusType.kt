/*
 * Bonus kinds with NONE fallback; @Keep retains the constants through code shrinking.
 */
package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep

@Keep
enum class BonusType {
    TM, CB, ICB, NONE;

    companion object
}

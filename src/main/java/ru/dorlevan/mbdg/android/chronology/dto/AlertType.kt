/*
 * Alert kinds with NONE for absence; the empty companion allows extension functions.
 */
package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep

@Keep
enum class AlertType {
    INFO, ERROR, WARN, CONFIRMATION, NONE;

    companion object
}

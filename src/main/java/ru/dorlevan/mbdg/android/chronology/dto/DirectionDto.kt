/*
 * Direction values for chronology records, parsed leniently by fromName.
 */
package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep

@Keep
enum class DirectionDto {
    IN, OUT, INTERNAL, NONE;

    companion object {

        /**
         * Exact, case-sensitive name match; any other string, including "in", yields NONE rather
         * than throwing.
         */
        fun fromName(name: String): DirectionDto {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return NONE
        }
    }
}

/*
 * Chronology action kinds, NONE meaning no action; the companion hosts extension functions.
 */
package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep

@Keep
enum class ChronologyActionType {
    CREATE_TEMPLATE, REPEAT, SEND_RECEIPT, CONTEST, CARD_STATEMENT, NONE;

    companion object
}

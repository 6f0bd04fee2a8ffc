/*
 * LoginMethod variant holding a card number string, compared by value as data.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep

@Keep
data class CardNumber(
    val cardNumber: String
) : LoginMethod

/*
 * LoginMethod variant holding a partner card number, compared by value as data.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep

@Keep
data class PartnerCard(
    val cardNumber: String
) : LoginMethod

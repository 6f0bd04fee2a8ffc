/*
 * LoginMethod variant holding an account number string, compared by value as data.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep

@Keep
data class AccountNumber(
    val accountNumber: String
) : LoginMethod

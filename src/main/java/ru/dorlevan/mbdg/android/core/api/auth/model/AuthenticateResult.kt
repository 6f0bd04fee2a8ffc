package ru.dorlevan.mbdg.android.core.api.auth.model

/** Outcome of bank authentication: the phone the SMS code went to and the delay before a resend; missing from the tree. */
interface AuthenticateResult {
    val phone: String
    val smsResendDelay: Long
}

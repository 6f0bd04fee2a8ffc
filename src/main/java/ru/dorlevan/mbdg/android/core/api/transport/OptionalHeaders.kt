package ru.dorlevan.mbdg.android.core.api.transport

/** Headers the app adds to bank API calls, read anew for each call (missing from the tree). */
interface OptionalHeaders {
    fun partnerUserId(): () -> String
}

package ru.dorlevan.mbdg.android.core.api.auth.model

/** Outcome of exchanging the SMS code for a token (SuccessTokenRequest, PendingRegistration, SuccessRegistration); missing from the tree. */
interface TokenResult

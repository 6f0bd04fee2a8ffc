package ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model

/** The SMS resend delay the server sent with the access code, 0 when it sent none; missing from the tree. */
fun AuthCodeError.delayOf(): Long = data?.resendOtpDelay?.toLong() ?: 0L

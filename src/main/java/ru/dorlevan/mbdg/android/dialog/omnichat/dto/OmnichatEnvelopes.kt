package ru.dorlevan.mbdg.android.dialog.omnichat.dto

import androidx.annotation.Keep

/** The bank's answer with the chat's settings (missing from the tree). */
@Keep
data class ChatSettingsEnvelopeDto(val settings: SettingsDto?)

/** The bank's answer with the one-step secret the chat's backend exchanges for its token (missing from the tree). */
@Keep
data class OmniTokenEnvelopeDto(val data: OmniTokenDto?)

@Keep
data class OmniTokenDto(val token: String?)

package ru.dorlevan.mbdg.android.dialog.omnichat.dto

import androidx.annotation.Keep
import java.io.Serializable

/** The bank chat's settings: where its chat backend authenticates (missing from the tree). */
@Keep
data class ChatSettings(val authUrl: String) : Serializable

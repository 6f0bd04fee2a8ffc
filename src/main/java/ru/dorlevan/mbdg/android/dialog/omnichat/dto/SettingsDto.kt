package ru.dorlevan.mbdg.android.dialog.omnichat.dto

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The bank chat's settings: where its chat backend authenticates, answers its queries and keeps its
 * socket, and where attachments go up and come down (missing from the tree).
 */
@Keep
data class SettingsDto(
    val authUrl: String,
    val mainUrl: String,
    val socketUrl: String?,
    val uploadAttachmentUrl: String?,
    val downloadAttachmentUrl: String?,
) : Serializable

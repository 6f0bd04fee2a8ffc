/*
 * Combines fields metadata with a micro notification, and neither one may be null.
 */
package ru.drarerex.core.model.network

data class ProfileEditProfileResponse(
    val metadata: ProfileFieldsMetadata,
    val microalert: MicroNotification,
)

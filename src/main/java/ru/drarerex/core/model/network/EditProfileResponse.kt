/*
 * Wraps one nullable ProfileResponse in a var, so it can be reassigned after creation.
 */
package ru.drarerex.core.model.network

data class EditProfileResponse(
    var user: ProfileResponse?
)

/*
 * Extends BaseResponse with an optional token, user profile and next step.
 */
package ru.drarerex.core.model.network

data class AuthPassword(
    val token: String?,
    val user: ProfileResponse?,
    val nextStep: AuthNextScreenType?
) : BaseResponse()

/*
 * Wraps a next step that, unlike in its sibling models, is non-null.
 */
package ru.drarerex.core.model.network

data class AuthPhone(
    val nextStep: AuthNextScreenType
)

/*
 * One-shot effects the optional-fields sign-up screen emits: a navigation action, a toast whose
 * text may be null, or region names to pick from.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import ru.drarerex.auth.model.SignUpNavigationAction

sealed class OptionalFieldsSideEffect {
    data class OnNavigationAction(val action: SignUpNavigationAction) : OptionalFieldsSideEffect()
    data class ShowToast(val text: String?) : OptionalFieldsSideEffect()
    data class ShowRegionsSelector(val regions: List<String>) : OptionalFieldsSideEffect()
}

/*
 * Immutable state of the phone sign-in screen; every field except screenState has a default, so a
 * caller must supply only that one.
 */
package ru.drarerex.auth.ui.sign_in.phone

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ResultModal

/**
 * The not-exist modal's content and its visibility are separate fields, so the content can be set
 * while the flag stays false.
 */
internal data class PhoneScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val phoneNumberInput: InputTextFieldState = InputTextFieldState(),
    val actionAvailability: Boolean = false,
    val errorMsg: String? = null,
    val phoneNotExistModal: ResultModal? = null,
    val phoneNotExistVisibility: Boolean = false,
)

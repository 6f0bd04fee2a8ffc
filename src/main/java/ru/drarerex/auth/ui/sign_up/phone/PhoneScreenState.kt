/*
 * Describes the whole sign-up phone screen as one immutable value; as a data class it gets equals
 * and copy, so each change yields a new instance.
 */
package ru.drarerex.auth.ui.sign_up.phone

import ru.drarerex.auth.model.SignUpAgreement
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ResultModal

/**
 * Only screenState is required; the other fields default to empty text, false, an empty list or
 * null.
 */
data class PhoneScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val btnLabel: String = "",
    val phoneNumberInput: InputTextFieldState = InputTextFieldState(),
    val errorDescriptorVisible: Boolean = false,
    val phoneFieldAvailability: Boolean = false,
    val animation: Boolean = false,
    val actionAvailability: Boolean = false,
    val agreements: List<SignUpAgreement> = listOf(),
    val phoneAlreadyExistModal: ResultModal? = null,
    val phoneAlreadyExistVisibility: Boolean = false
)

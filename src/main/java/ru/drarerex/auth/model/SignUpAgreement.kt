/*
 * Holds one sign-up agreement; type is the only mutable field, changeable after construction.
 */
package ru.drarerex.auth.model

import ru.drarerex.core.model.entity.CheckBoxType
import ru.drarerex.core.model.network.AuthAgreementLinks

data class SignUpAgreement(
    val name: String?,
    val body: String?,
    val links: List<AuthAgreementLinks>?,
    val required: Boolean?,
    var type: CheckBoxType
)

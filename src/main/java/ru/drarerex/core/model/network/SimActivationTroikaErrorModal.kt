/*
 * Holds a modal's title, icon, body, action button and cancel-button label.
 */
package ru.drarerex.core.model.network

data class SimActivationTroikaErrorModal(
    val title: String?,
    val icon: String?,
    val body: String?,
    val button: SimActivationTroikaErrorButton?,
    val cancelBtnLabel: String?,
)

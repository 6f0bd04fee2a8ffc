/*
 * Button model with a label, an optional disabled flag and a nullable link.
 */
package ru.drarerex.core.model.network

data class TroikaButton(
    val label: String?,
    val disabled: Boolean?,
    val link: Link?
)

/*
 * A cart button's label and disabled flag, either of which may be null.
 */
package ru.drarerex.core.model.network

data class SaveTimeCartButton(

    val label: String?,

    val disabled: Boolean?

)

/*
 * One input of the cheque form, with two labels, a type and a name.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The form's field list can be parcelled only because this class is Parcelable.
 */
@Parcelize
data class GoodsChequeFormField(
    val label: String?,
    val label2: String?,
    val type: GoodsChequeFormFieldType?,
    val name: String?,
) : Parcelable

/*
 * Parcelable cheque form holding a title, example icon, input fields and button label, all
 * nullable.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so the form can travel in a Bundle.
 */
@Parcelize
data class GoodsChequeForm(
    val title: String?,
    val chequeExampleIcon: String?,
    val fields: List<GoodsChequeFormField>?,
    val btnLabel: String?,
) : Parcelable

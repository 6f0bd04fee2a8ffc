/*
 * Holds the rating dialog's title, subtitle and two button labels, all nullable.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RatingDialog(
    val subtitle: String?,
    val rateBtnLabel: String?,
    val title: String?,
    val postponeBtnLabel: String?,
) : Parcelable

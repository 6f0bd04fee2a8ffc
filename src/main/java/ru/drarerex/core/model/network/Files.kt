/*
 * Parcelable holder of an optional rules string.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Files (
    val rules: String?
) : Parcelable

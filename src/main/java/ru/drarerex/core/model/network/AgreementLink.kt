/*
 * Parcelable pairing of a key with a Link, used in Agreement link lists.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementLink(
    val key: String?,
    val link: Link?,
): Parcelable

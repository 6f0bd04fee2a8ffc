/*
 * Parcelable response holding a mutable, nullable list of About elements.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FAQResponse (
        var elements: ArrayList<About>?
) : Parcelable

/*
 * Parcelable response holding a mutable, nullable list of AboutCategory elements.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FAQCategoriesResponse (
        var elements: ArrayList<AboutCategory>?
) : Parcelable

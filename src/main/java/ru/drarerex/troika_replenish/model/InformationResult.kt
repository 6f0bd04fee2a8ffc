/*
 * Parcelable result pairing optional information logic and link type with a failure flag, so it
 * can be passed through Bundles.
 */
package ru.drarerex.troika_replenish.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.drarerex.core.model.network.InformationLogic
import ru.drarerex.core.model.network.LinkType

@Parcelize
data class InformationResult(
    val logic: InformationLogic?,
    val linkType: LinkType?,
    val isFailure: Boolean
) : Parcelable

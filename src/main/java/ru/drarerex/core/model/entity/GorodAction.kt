/*
 * Describes an action as a Parcelable value: a deep link, push payload, widget link, NFC uid, or
 * nothing.
 */
package ru.drarerex.core.model.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core.model.network.WidgetLink

sealed class GorodAction : Parcelable {
    @Parcelize
    data class DeepLink(val url: Uri?) : GorodAction()

    @Parcelize
    data class Push(val bodyLink: BodyLink?, val messageUid: String?, val ping: Int?) : GorodAction()

    @Parcelize
    data class WidgetAction(val link: WidgetLink?, val objectId: Long? = null) : GorodAction()

    @Parcelize
    data class Nfc(val uid: String) : GorodAction()

    @Parcelize
    data object None : GorodAction()
}

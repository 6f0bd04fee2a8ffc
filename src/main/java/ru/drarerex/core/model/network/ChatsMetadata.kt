package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the web chat needs before it opens: its address and the agreement the user must accept. */
data class ChatsMetadata(
    val url: String?,
    val agreement: ChatsMetadataAgreement?,
    val kycCompleted: Boolean? = null,
)

data class ChatsMetadataAgreement(
    val page: ChatsMetadataAgreementPage?,
    val accepted: Boolean?,
)

@Parcelize
data class ChatsMetadataAgreementPage(
    val name: String?,
    val body: String?,
) : Parcelable

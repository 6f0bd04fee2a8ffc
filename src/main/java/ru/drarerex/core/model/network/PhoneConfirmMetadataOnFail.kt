/*
 * Groups resend delay, channel type, channels and a button label, all nullable, with the delay
 * kept as a String.
 */
package ru.drarerex.core.model.network

data class PhoneConfirmMetadataOnFail(
    val resendAfter: String?,
    val resendChannelType: ResendChanelType?,
    val resendChannels: ResendChannels?,
    val btnLabel: String?,
)

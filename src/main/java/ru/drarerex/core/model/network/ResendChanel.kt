/*
 * Describes one resend channel as an image string, a name and a ResendChanelType, all non-null.
 */
package ru.drarerex.core.model.network

data class ResendChanel(
    val image: String,
    val name: String,
    val type: ResendChanelType,
)

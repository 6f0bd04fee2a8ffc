/*
 * Plain data holder for a phone card, with every field nullable, so readers must handle absent
 * values.
 */
package ru.drarerex.core.model.network

data class PhoneCard(
    val logo: String?,
    val images: CardImage?,
    val paymentToken: QrPaymentToken?,
    val number: String?,
    val brief: String?,
    val feedback: CardFeedBack?,
    val cornerBtnColor: String?,
)

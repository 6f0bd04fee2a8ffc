/*
 * Carries the data for a rouble top-up screen: card, amount, cashback, contacts, payment methods,
 * agreements, rouble and bonus amounts, and banners. Only services and bannerMetadata are non-null
 * lists; every other field may be null.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishRoublesMetadata(
    val title: String?, 
    val troika: TroikaReplenishTroika?, 
    val amountValue: String?, 
    val cashback: TroikaReplenishCashback?, 
    val phone: TroikaReplenishPhone?, 
    val email: TroikaReplenishEmail?, 
    val paymentMethods: List<TroikaReplenishPaymentMethod>?, 
    val services: List<TroikaPaymentService>, 
    val description: String?, 
    val agreementToSavePaymentMethod: Agreement?, 
    val agreement: String?, 
    val roubles: TroikaReplenishAmount?, 
    val bonuses: TroikaReplenishAmount?, 
    val btnLabel: String?, 
    val image: String?,
    val bannerMetadata: List<BannerMetadata>,
)

/*
 * Regulation documents with tags privacy and oferta; OFFER's tag is oferta, not offer.
 */
package ru.drarerex.core.model

enum class RegulationType(val tag: String) {
    PRIVACY("privacy"),
    OFFER("oferta")
}

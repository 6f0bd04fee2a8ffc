/*
 * Defines two close outcomes, ACTIVATE and CLOSE, with no attached data.
 */
package ru.drarerex.promo_codes.model

enum class PromoCodeCloseType {
    ACTIVATE,
    CLOSE
}

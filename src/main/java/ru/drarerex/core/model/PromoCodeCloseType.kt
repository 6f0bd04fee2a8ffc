/*
 * Two ways a promo code view closes: activate or plain close.
 */
package ru.drarerex.core.model

enum class PromoCodeCloseType {
    ACTIVATE, CLOSE;
}

/*
 * Five slider kinds, including amount, coupon, percent and QR payment.
 */
package ru.drarerex.core.model

enum class SliderType {
    AMOUNT, COUPON, PERCENT, QR_PAYMENT, MAGNIT;
}

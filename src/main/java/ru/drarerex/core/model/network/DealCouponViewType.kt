package ru.drarerex.core.model.network

import oj.c_2

/**
 * DealCoupon parcels these by Kotlin name through valueOf, not by the c_2 string.
 */
enum class DealCouponViewType {
    @c_2("text")
    TEXT,
    @c_2("qrcode")
    QR_CODE,
    @c_2("barcode")
    BAR_CODE,
}

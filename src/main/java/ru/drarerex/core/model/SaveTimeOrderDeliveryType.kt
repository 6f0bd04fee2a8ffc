/*
 * Delivery options holding string codes in type: regular or express.
 */
package ru.drarerex.core.model

enum class SaveTimeOrderDeliveryType(val type: String) {
    REGULAR("regular"), EXPRESS("express");
}

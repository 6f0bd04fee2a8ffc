/*
 * Two constants, PRODUCT and COUPON, the values a map type can take.
 */
package ru.drarerex.market.model;

public enum MapType {
    PRODUCT,
    COUPON,
}

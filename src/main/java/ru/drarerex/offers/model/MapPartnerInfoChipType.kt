/*
 * Lists three info chip kinds: route, call and info.
 */
package ru.drarerex.offers.model

enum class MapPartnerInfoChipType {
    ROUTE,
    CALL,
    INFO,
}

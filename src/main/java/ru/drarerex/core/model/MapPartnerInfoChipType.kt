/*
 * Chip actions for partner info: route, call or info, no data.
 */
package ru.drarerex.core.model

enum class MapPartnerInfoChipType {
    ROUTE, CALL, INFO
}

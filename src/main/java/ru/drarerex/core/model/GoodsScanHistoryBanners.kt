/*
 * Two banner positions, TOP and BOTTOM, with no attached values.
 */
package ru.drarerex.core.model

enum class GoodsScanHistoryBanners {
    TOP, BOTTOM
}

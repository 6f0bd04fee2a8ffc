/*
 * Lists the kinds of block a dashboard can be built from.
 */
package ru.drarerex.market.model

enum class DashboardBlockType {
    BANNERS,
    TITLE,
    PRODUCTS_SLIDER,
    PRODUCTS_GRID,
    SERVICES_SLIDER,
    SERVICES_GRID,
    BUTTON,
}

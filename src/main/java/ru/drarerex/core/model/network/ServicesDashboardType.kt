package ru.drarerex.core.model.network

import oj.c_2

enum class ServicesDashboardType {
    /**
     * Each constant's annotation holds a lowercase, underscored string that differs from the
     * constant's name. Renaming a constant leaves that string unchanged.
     */
    @c_2("banners")
    BANNERS,

    @c_2("banners_grid")
    BANNERS_GRID,

    @c_2("button")
    BUTTON,
}

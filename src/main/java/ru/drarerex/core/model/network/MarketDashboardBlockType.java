package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Shares the "banners" string with HomeDashboardBlockType but is a separate type.
 */
public enum MarketDashboardBlockType {
    @c_2("banners") BANNERS,
    @c_2("shop_services") SHOP_SERVICES
}

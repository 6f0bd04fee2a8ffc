package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * PARTNERS here is separate from HomeDashboardBlockType.PARTNERS despite carrying the same string.
 */
public enum ShopMetadataMenuItemType {
    @c_2("dashboard") DASHBOARD,
    @c_2("products") PRODUCTS,
    @c_2("partners") PARTNERS
}
